/*
 * Models a market quote listing: the outer object holds a Body with an ArrayList of Market rows
 * and a count kept as text. Each Serializable Market row carries fourteen String fields describing
 * a fund's values and status, with no parsing or checks.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryMarket {
	public Body body;

	public static class Body {
		public ArrayList<Market> market;
		public String total_records;

		@Override
		public String toString() {
			return "Body [market=" + market + ", total_records="
					+ total_records + "]";
		}
	}

	public static class Market implements Serializable {
		private static final long serialVersionUID = 1L;

		public String fundcode; // 基金代码
		public String fundname; // 基金名称
		public String fundtotalshare; // 基金当日份额
		public String sharetype; // 类型编码
		public String sharetypeName; // 类型名称
		public String pernetvalue; // 基金单位净值
		public String navdate; // 净值日期
		public String totalnetvalue; // 累计净值
		public String valdate; // 预计日期
		public String income; // 每万投资收益
		public String incomeratio; // 七日年化
		public String fundstate; // 当日状态编码
		/**
		 * Capitalized unlike its siblings, so any code reading it must use this exact name.
		 */
		public String FundstateName; // 当日状态名称
		public String hf_incomeratio; // 预计年化

	}

	@Override
	public String toString() {
		return "QueryNetvalue [body=" + body + "]";
	}
}
