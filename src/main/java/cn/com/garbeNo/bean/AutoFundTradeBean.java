/*
 * Holds a payload as plain public fields. The outer object carries one Body, which pairs a list of
 * AutoFundTrade records with a record count kept as text rather than a number.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoFundTradeBean {
	
	public Body body;

	@Override
	public String toString() {
		return "DictBean [body=" + body + "]";
	}
	

	/**
	 * Each record is Serializable with a fixed serialVersionUID, so it can go through Java
	 * serialization on its own.
	 */
	public static class AutoFundTrade implements Serializable{

		private static final long serialVersionUID = 1L;
		public String currentWorkdate;
		public String xyh;
		public String applyserial;
		public String applyTime;

	}

	public static class Body{
		public ArrayList<AutoFundTrade> auto_fund_trade;
		public String total_records;
		@Override
		public String toString() {
			return "Body [auto_fund_trade=" + auto_fund_trade + ", total_records=" + total_records + "]";
		}

	}
}
