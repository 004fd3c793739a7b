package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class DictBean {

	public DictBean$Body body;

	@Override
	public String toString() {
		return "DictBean [body=" + body + "]";
	}
	

}
