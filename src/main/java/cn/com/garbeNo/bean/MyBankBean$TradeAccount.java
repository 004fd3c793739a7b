package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * A fixed serialVersionUID means fields added later read back as null from older streams.
 */
public class MyBankBean$TradeAccount implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Account, id and code fields are all strings, so any leading zeros are kept as given.
	 */
	public String bankacco;
	public String bankserial;
	public String stateName;
	public String usertype;
	public String bankname;
	public String sourcetradeacco;
	public String fundaccostate;
	public String idtype;
	public String remitno;
	public String maintradeacco;
	public String bankfullname;
	public String idno;
	public String cityno;
	public String tradeacco;
	public String state;
	public String opendate;
	public String capitalmode;
	public String bankidno;
	public String tacode;
	public String accousage;
	public String netmodifybankacco;
	public String interfacetype;
	public String subcapitalmode;
	public String fundacco;
	public String capitalmodeName;
	public String backflag;
	public String preuserflag;
	public String bankacconame;
	public String provincecode;
	public String yinliancdcard;
	public String mobilPay;
	@Override
	public String toString() {
		// Prints only a subset of fields, under the label Market. The other fields are left out.
		return "Market [tradeacco=" + tradeacco + ", state=" + state + ", bankserial=" + bankserial + ", bankacco=" + bankacco + ", bankname=" + bankname
				+ ", capitalmode=" + capitalmode + ", subcapitalmode=" + subcapitalmode + ", fundacco=" + fundacco + "]";
	}
	
}
