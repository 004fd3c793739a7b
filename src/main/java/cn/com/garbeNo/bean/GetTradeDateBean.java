/*
 * Models trade dates. Body holds a list of TradeDate entries and a text count. Each entry carries
 * the current workday and the three following workdays as strings, plus a supportFastTrade flag
 * and a message.
 */
package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class GetTradeDateBean {
	
	public Body body;

	@Override
	public String toString() {
		return "GetTradeDateBean [body=" + body + "]";
	}
	

	public static class Body{
		public ArrayList<TradeDate> get_trade_date;
		public String total_records;
		@Override
		public String toString() {
			return "Body [trade_date=" + get_trade_date + ", total_records=" + total_records + "]";
		}

	}

	public static class TradeDate{
		public String supportFastTrade;
		public String currentWorkdate;
		public String nextWorkdate;
		public String nextNextWorkdate;
		public String nextNextNextWorkdate;
		public String message;
		@Override
		public String toString() {
			// Prints only the current and next workdays. nextNextWorkdate and nextNextNextWorkdate
			// are left out of the output.
			return "TradeDate [supportFastTrade=" + supportFastTrade + ", currentWorkdate=" + currentWorkdate + ", nextWorkdate=" + nextWorkdate + ", message="
					+ message + "]";
		}

	}
}
