package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * Serializable with a fixed version id, so BankList can serialize its card list.
 */
public class BankListBean$CardList implements Serializable{
	private static final long serialVersionUID = 1L;
	public String bankserial;
	public String bankname;
	public String capitalmode;
	public String capitalmode_prefix;
	public String verifyType;
	public String alias;
	public String suprestpwd;
}
