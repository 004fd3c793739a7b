package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class OpenTradeAccoBean {
	
	public OpenTradeAccoBean$Body body;
	@Override
	public String toString() {
		return "OpenTradeAccoBean [body=" + body + "]";
	}
	
	
}
