/*
 * Holds a sale response made of three parts: a StatusBean with the return code, a Body listing
 * FundSale entries with an apply serial and times, and a top-level lastsum string. Every class
 * here is Serializable, StatusBean included, so the whole tree can be serialized.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.List;

public class SaleBean implements Serializable  {
	private static final long serialVersionUID = 1L;

	public StatusBean status;
	public Body body;
	public String lastsum;

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		public String totalRecords;
		public List<FundSale> fund_sale;

		public static class FundSale implements Serializable {
			private static final long serialVersionUID = 1L;

			public String applyserial;
			public String applytime;
			public String currentWorkdate;
		}
	}

}
