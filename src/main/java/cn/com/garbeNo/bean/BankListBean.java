/*
 * Models a bank card list. The outer object holds a Body, the Body holds a text count and a single
 * BankList, and that BankList wraps the CardList entries, so cards sit two levels below Body.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankListBean {
	public Body body;

	@Override
	public String toString() {
		return "BankListBean [body=" + body + "]";
	}

	/**
	 * A BankList and its CardList entries are both Serializable with fixed version ids, so the
	 * whole card list can be serialized as one object.
	 */
	public static class BankList implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<CardList> cardlist;

	}

	public static class Body{
		public String total_records;
		public BankList bank_list;
		@Override
		public String toString() {
			// Prints bank_list through its default Object string, since BankList has no toString
			// of its own.
			return "Body [bank_list=" + bank_list + ",total_records=" + total_records + "]";
		}

	}

	public static class CardList implements Serializable{
		private static final long serialVersionUID = 1L;
		public String bankserial;
		public String bankname;
		public String capitalmode;
		public String capitalmode_prefix;
		public String verifyType;
		public String alias;
		public String suprestpwd;
	}
}
