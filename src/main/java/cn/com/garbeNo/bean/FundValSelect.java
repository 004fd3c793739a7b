/*
 * Models fund values grouped by type. Body lists FundTypeAll groups, and each group pairs a type
 * string with its FundTypeList rows. Every value in a row, including rates, navs and dates, is
 * held as text, so callers must parse it themselves.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundValSelect {
	
	public Body body;

	@Override
	public String toString() {
		return "QueryNetvalue [body=" + body + "]";
	}
	

	public static class Body{

		public ArrayList<FundTypeAll> fund_type_all;
		public String total_records;
		@Override
		public String toString() {
			return "Body [fund_type_all=" + fund_type_all + ", total_records=" + total_records + "]";
		}

	}

	/**
	 * Neither FundTypeAll nor FundTypeList overrides toString, so printing Body shows only default
	 * object strings for the list elements.
	 */
	public static class FundTypeAll implements Serializable{

		private static final long serialVersionUID = 1L;
		public String type;
		public ArrayList<FundTypeList> fundTypeList;

	}

	public static class FundTypeList implements Serializable{

		private static final long serialVersionUID = 1L;
		public String fundnav;
		public String totalvalue;
		public String rate;
		public String fundcode;
		public String fundtype;
		public String addupnav;
		public String upratio;
		public String fundstate;
		public String fdate;
		public String fundstatename;
		public String fundname;
		public String fundtypename;

	}
}
