package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class MyBankBean$Body{
	/**
	 * Each entry wraps a list of accounts along with its own code and message.
	 */
	public ArrayList<MyBankBean$TradeAccountList> trade_acco;
	public String total_records;
	@Override
	public String toString() {
		return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
	}
	
}
