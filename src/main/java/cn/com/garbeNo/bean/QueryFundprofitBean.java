/*
 * Holds one profit summary: the outer object's Body carries a record count as text and a single
 * Fundprofit with eight String figures for income, rates, annualized rates and total cost. Nothing
 * here computes or checks them.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;

public class QueryFundprofitBean {
	public Body body;

	public static class Body {
		public String totalRecords;
		public Fundprofit quan_cheng_shou_yi;
	}
	
	public static class Fundprofit implements Serializable {
		private static final long serialVersionUID = 1L;
		public String  totalIncome; //当前累计收益
		public String  entireIncome; //整体收益
		public String  entireIncomeRate; //整体收益率 整体收益(钱)/总成本(钱)
		public String  duringIncome; //区间收益
		public String  duringIncomeRate; //区间收益率
		public String  duringIncomeRateAnnualized; //区间年化收益率
		public String  entireIncomeRateAnnualized; //整体年化收益率
		public String  totalCost; //总成本
		
	}

	@Override
	public String toString() {
		return "QueryFundprofitBean [body=" + body + "]";
	}
	
}
