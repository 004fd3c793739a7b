package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class AutoFundTradeBean$Body{
	public ArrayList<AutoFundTradeBean$AutoFundTrade> auto_fund_trade;
	/**
	 * total_records is a string, so counting needs parsing and a null check.
	 */
	public String total_records;
	@Override
	public String toString() {
		return "Body [auto_fund_trade=" + auto_fund_trade + ", total_records=" + total_records + "]";
	}
	
}
