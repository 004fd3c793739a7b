package cn.com.garbeNo.bean;

/**
 * Wraps one body; detail comes from Body's own toString.
 */
public class BankListBean {
	public BankListBean$Body body;

	@Override
	public String toString() {
		return "BankListBean [body=" + body + "]";
	}
}
