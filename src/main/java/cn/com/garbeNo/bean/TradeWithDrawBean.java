/*
 * Holds a withdraw response: Body lists TradeWithDrawModel entries with totalRecords kept as text.
 * Each entry holds a bankurl, an applyserial and a capitalmode string. The count field here is
 * camelCase totalRecords, not total_records.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeWithDrawBean {

	public Body body;

	@Override
	public String toString() {
		return "BankListBean [body=" + body + "]";
	}

	public static class Body {

		public ArrayList<TradeWithDrawModel> tradeWithdrawModel;

		public String totalRecords;

		@Override
		public String toString() {
			return "Body [tradeWithdrawModel=" + tradeWithdrawModel
					+ ",totalRecords="+totalRecords+"]";
		}

	}

	/**
	 * Has no toString, so Body's output shows each element in Java's default object form.
	 */
	public static class TradeWithDrawModel implements Serializable {

		private static final long serialVersionUID = 1L;

		public String bankurl;
		public String applyserial;
		  public String capitalmode;

	}

}
