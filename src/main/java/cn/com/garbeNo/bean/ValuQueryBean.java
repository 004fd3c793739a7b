/*
 * Holds a response whose Body lists ValuBean records. Each record is a flat set of account, fund,
 * amount and date strings such as bankacco, fundcode, applysum and nextdate.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ValuQueryBean {

	public Body body;

	@Override
	public String toString() {
		return "ValuQueryBean [body=" + body + "]";
	}

	public static class Body {

		public ArrayList<ValuBean> valuBean;
		public String total_records;

		@Override
		public String toString() {
			return "Body [valuBean=" + valuBean + ", total_records="
					+ total_records + "]";
		}

	}

	/**
	 * Serializable but has no toString, so Body prints each element in Java's default form. Dates
	 * and amounts such as nextdate and totalcfmmoney are strings in no fixed format, so callers
	 * must parse them.
	 */
	public static class ValuBean implements Serializable {

		private static final long serialVersionUID = 1L;


		public String bankacco;
		public String bankname;
		public String cycleunit;
		public String xyh;
		  public String fundacco;
		  public String fundname;
		  public String tradeacco;
		  public String fundcode;
		  public String maxsuccessnum;
		  public String state;
		  public String zzrq;
		  public String jyrq;
		  public String applysum;
		  public String jyzq;
		  public String nextdate;
		  public String totalcfmmoney;

	}

}
