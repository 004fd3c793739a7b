package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class OpenTradeAccoBean$Body{
	/**
	 * total_records is a string, so counting needs parsing and a null check.
	 */
	public ArrayList<OpenTradeAccoBean$TradeAccount> trade_acco;
	public String total_records;
	@Override
	public String toString() {
		return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
	}
	
}
