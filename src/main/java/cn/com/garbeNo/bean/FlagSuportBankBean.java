/*
 * Holds a Body with a text count and a list of entries, each entry made of a flg string and a
 * messages string.
 */
package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class FlagSuportBankBean {
	public Body body;
	@Override
	public String toString() {
		return "FlagSuportBankBean [body=" + body + "]";
	}
	

	/**
	 * Body has no toString, so printing the outer bean shows Body's default Object string.
	 */
	public static class Body{
		public String total_records;
		public ArrayList<UpdateRiskInfo> update_risk_info;
	}

	public static class UpdateRiskInfo{
		public String flg;
		public String messages;
	}
}
