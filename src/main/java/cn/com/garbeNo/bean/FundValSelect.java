package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class FundValSelect {
	
	public FundValSelect$Body body;

	@Override
	public String toString() {
		return "QueryNetvalue [body=" + body + "]";
	}
	
}
