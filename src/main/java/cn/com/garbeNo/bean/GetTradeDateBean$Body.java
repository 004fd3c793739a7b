package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class GetTradeDateBean$Body{
	/**
	 * total_records is a string, so counting needs parsing and a null check.
	 */
	public ArrayList<GetTradeDateBean$TradeDate> get_trade_date;
	public String total_records;
	@Override
	public String toString() {
		return "Body [trade_date=" + get_trade_date + ", total_records=" + total_records + "]";
	}
	
}
