package cn.com.garbeNo.bean;

/**
 * Holds one body; toString prints body=null when body is unset.
 */
public class AutoFundTradeBean {
	
	public AutoFundTradeBean$Body body;

	@Override
	public String toString() {
		return "DictBean [body=" + body + "]";
	}
	

}
