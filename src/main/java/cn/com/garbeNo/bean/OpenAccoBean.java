package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class OpenAccoBean {
	
	public OpenAccoBean$Body body;

	@Override
	public String toString() {
		return "OpenAccoBean [body=" + body + "]";
	}
	
}
