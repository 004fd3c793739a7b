package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class MyBankBean$TradeAccountList{
	public String message;
	public String code;
	/**
	 * This class is not Serializable, even though its elements are.
	 */
	public ArrayList<MyBankBean$TradeAccount> tradeaccolist;
	@Override
	public String toString() {
		return "TradeAccountList [tradeaccolist=" + tradeaccolist + ", message=" + message + ", code=" + code + "]";
	}
	
}
