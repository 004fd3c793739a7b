package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class BonusBean {
	
	public BonusBean$Body body;

	@Override
	public String toString() {
		return "BonusBean [body=" + body + "]";
	}
	

}
