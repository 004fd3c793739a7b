/*
 * Holds a response whose Body lists PrepareOrder entries, each with a code, a message and a list
 * of Items describing bank accounts, limits and capital modes. An Items entry may also carry
 * detailCapitalmode key/value pairs. All values are Strings, with no parsing or validation here.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多只查询响应数据
 */
public class QueryPrepareOrderBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryPrepareOrderBean [body=" + body + "]";
	}

	public static class Body {
		public ArrayList<PrepareOrder> prepare_order;
		public String total_records;

		@Override
		public String toString() {
			return "Body [prepare_order=" + prepare_order + ", total_records="
					+ total_records + "]";
		}
	}

	public static class PrepareOrder {

		/**
		 * Items elements are Serializable, but PrepareOrder and Body are not.
		 */
		public ArrayList<Items> items;
		public String message;
		public String code;
		public String moneycapBusinFlag;// 是否支持货币基金宝业务（7：支持货币基金宝业务 其他不支持）
		public String issupmoneyfund;// 是否为货币基金 0非货币基金 1是货币基金
									// 只有在issupmoneyfund=0的情况下，DetailCapitalmode字段才有值

		@Override
		public String toString() {
			return "PrepareOrder [items=" + items + ", message=" + message
					+ ", code=" + code + "]";
		}
	}

	public static class Items implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * 银行账号
		 */
		public String bankacco;
		/**
		 * 银行名称
		 */
		public String bankname;
		/**
		 * 银行序号
		 */
		public String bankserial;
		/**
		 * 资金方式
		 */
		public String capicalmode;
		/**
		 * 资金方式名称
		 */
		public String capicalmodeName;
		/**
		 * 银行每日限额
		 */
		public String dailyremain;
		/**
		 * 银行每月限额
		 */
		public String monthlyremain;
		public String maxapplysum;
		/**
		 * 最低申请金额
		 */
		public String minapplysum;
		/**
		 * 手机银行标识
		 */
		public String mobilPay;
		/**
		 * 资金帐号
		 */
		public String tradeacco;
		public String usableremainshare;
		public String sharetype;
		public String sharetypeName;
		public String nextWorkDate;
		/**
		 * No lookup is done here: callers scan this list for the entry whose key equals
		 * capicalmode. The list may be null or empty, so check it before scanning.
		 */
		public ArrayList<DetailCapitalmode> detailCapitalmode;// 格式如：
																// "detailCapitalmode": [
																// {"value": "...","key": "5300"},
																// {"value": "...","key": "7101"}]
																// 如果
																// capicalmode=5300表中资金方式为直销系统划拨，需要使用detailCapitalmode
																// 中的5300对应的字段值
	}

	/**
	 * Holds one pair: key is a capital-mode code such as the 5300 noted above, and value is the
	 * string paired with that code.
	 */
	public static class DetailCapitalmode implements Serializable {

		private static final long serialVersionUID = 1L;
		public String value;
		public String key;

	}

}
