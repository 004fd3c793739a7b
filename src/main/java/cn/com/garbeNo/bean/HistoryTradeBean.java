/*
 * Models trade history in nested levels. Body holds a totalRecords string and a list of
 * HistoryTrade pages. Each page carries its own code, message, totalrecords and returnlist of
 * ReturnList rows. That gives two separate counts, one for Body and one for each page, and nothing
 * here keeps them in step.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryTradeBean {
	
	public Body body;

	@Override
	public String toString() {
		return "HistoryTradeBean [body=" + body + "]";
	}
	

	public static class Body{
		public String totalRecords;
		public ArrayList<HistoryTrade> history_trade;
		@Override
		public String toString() {
			return "Body [history_trade=" + history_trade + ", totalRecords=" + totalRecords + "]";
		}

	}

	public static class HistoryTrade implements Serializable{

		private static final long serialVersionUID = 1L;
		public String totalrecords;
		public ArrayList<ReturnList> returnlist;
		public String code;
		public String message;
		@Override
		public String toString() {
			// Prints message, code and totalrecords but not the returnlist rows.
			return "HistoryTrade [message=" + message + ", code=" + code + ",totalrecords" + totalrecords + "]";
		}

	}

	/**
	 * Holds one trade row with every field as text. Several fields come in pairs, such as
	 * confirmstat with confirmstatName and kkstat with kkstatName. Each member of a pair is stored
	 * separately, and nothing here keeps them consistent.
	 */
	public static class ReturnList implements Serializable{

		private static final long serialVersionUID = 1L;
		public String confirmstatName;
		public String bankname;
		public String kkstatName;
		public String sharetypeName;
		public String fundcode;
		public String targetfundname;
		public String targetfundcode;
		public String tradeacco;
		public String targetsharetype;
		public String applytime;
		public String sharetype;
		public String applyDate;
		public String targetsharetypeName;
		public String explain;
		public String applyserial;
		public String confirmstat;
		public String applysum;
		public String tradetypeName;
		public String currentworkdate;
		public String acceptTime;
		public String melonmethodName;
		public String kkstat;
		public String cxcz;
		public String applyshare;
		public String mintredeem;
		public String melonmethod;
		public String bankacco;
		public String capitalmode;
		public String fundname;
		public String tradeType;

	}
}
