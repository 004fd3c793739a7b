package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class LoginBean {
	
	public LoginBean$Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}
	
}
