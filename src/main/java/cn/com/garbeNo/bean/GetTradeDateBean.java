package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class GetTradeDateBean {
	
	public GetTradeDateBean$Body body;

	@Override
	public String toString() {
		return "GetTradeDateBean [body=" + body + "]";
	}
	

}
