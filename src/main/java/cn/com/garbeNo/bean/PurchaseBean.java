/*
 * Models a trade listing as nested public fields: the outer object holds a Body, the Body a list
 * of FundTrade entries and a record count kept as text, and each FundTrade may carry a list of
 * key/value Form pairs. Nothing here sets or checks a field. Calling toString on the outer object
 * descends into Body, whose list prints each entry with that entry's own toString.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseBean {
	public Body body;

	public static class Body {
		public ArrayList<FundTrade> fund_trade;
		public String total_records;

		@Override
		public String toString() {
			return "Body [fund_trade=" + fund_trade + ", total_records="
					+ total_records + "]";
		}
	}

	public static class FundTrade implements Serializable{
		private static final long serialVersionUID = 1L;
		public String fundcode; // 基金代码
		public String fundname; // 基金名称
		public String capitalmode; //支付渠道
		public String applydate; // 申请日期
		public String applytime; // 申请时间
		public String applyserial; // 申请批号/申请流水号
		public String applysum; // 投资总额
		public String chinapaycode; //银联凭证
		public String message;
		public String code;
		public String bankurl;
		public String merOrderId;
		public String merId;
		public String merOrderTime;
		public String xmlStr;
		public String sign;
		public String currentWorkdate; //交易日出
		public String kkstat; //狂款状态
		public String kkstatName; //狂款状态
		public String accepttime; //受理时间
		public String charactercode; //编码
		public String chinapaymessage; //银联错误信息

		/**
		 * Key/value pairs in list order, each pair a Form with two Strings; null until assigned.
		 */
		public ArrayList<Form> form;

	}
	
	public static class Form implements Serializable{
		private static final long serialVersionUID = 1L;
		public String key;
		public String value;
	}

	@Override
	public String toString() {
		return "PurchaseBean [body=" + body + "]";
	}
}
