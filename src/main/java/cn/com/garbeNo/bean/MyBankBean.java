package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class MyBankBean {
	
	public MyBankBean$Body body;
	@Override
	public String toString() {
		return "MyBankBean [body=" + body + "]";
	}
	
	
}
