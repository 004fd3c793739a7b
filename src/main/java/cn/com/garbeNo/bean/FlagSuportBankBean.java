package cn.com.garbeNo.bean;

public class FlagSuportBankBean {
	public FlagSuportBankBean$Body body;
	@Override
	public String toString() {
		// Body has no toString, so this shows only an object reference.
		return "FlagSuportBankBean [body=" + body + "]";
	}
	
}
