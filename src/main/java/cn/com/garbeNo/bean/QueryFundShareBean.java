/*
 * Models a holdings query: the outer object holds a Body with a list of FundShare entries and a
 * count kept as text. Each FundShare splits holdings into four lists, named total, direct, BaoCash
 * and consignment, whose element classes have identical fields: a code and message, two capital
 * figures, a latest date and a list of ReturnList rows. Every nested class except Body is
 * Serializable with a fixed version id. All their list fields are ArrayLists of Serializable
 * types, so a whole FundShare can go through Java serialization.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryFundShareBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryFundShareBean [body=" + body + "]";
	}

	public static class Body {
		public ArrayList<FundShare> fund_share;
		public String total_records;

		@Override
		public String toString() {
			return "Body [fund_share=" + fund_share + ", total_records="
					+ total_records + "]";
		}
	}

	public static class FundShare implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * The four lists are independent fields of the same shape, so each may be null on its own
		 * and needs its own check.
		 */
		public ArrayList<TotalShareList> totalShareList; 
		public ArrayList<DirechtShareList> direchtShareList; 
		public ArrayList<BaoCashShareList> baoCashShareList; 
		public ArrayList<ConsignmentShareList> consignmentShareList; 
	}
	
	/**
	 * Its fields match the three classes below, but they are separate types, so code written for
	 * one cannot take another without copying fields across.
	 */
	public static class TotalShareList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String message;
		/**
		 * Money amounts are held as Strings, so any arithmetic needs parsing first, and no format
		 * is enforced here.
		 */
		public String totalcapital;
		public String unconfirmcapital;
		public String latestDate;
		public ArrayList<ReturnList> returnlist; 
	}
	
	public static class DirechtShareList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String message;
		public String totalcapital;
		public String unconfirmcapital;
		public String latestDate;
		public ArrayList<ReturnList> returnlist; 
	}
	
	public static class BaoCashShareList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String message;
		public String totalcapital;
		public String unconfirmcapital;
		public String latestDate;
		public ArrayList<ReturnList> returnlist; 
	}
	
	public static class ConsignmentShareList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String message;
		public String totalcapital;
		public String unconfirmcapital;
		public String latestDate;
		public ArrayList<ReturnList> returnlist; 
	}

	/**
	 * One holding row of thirty-three String fields. Amounts, share counts and dates are all text,
	 * and nothing in this class validates or parses them.
	 */
	public static class ReturnList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String tradeacco; // 交易账号
		public String fundacco; // 基金账号
		public String fundcode; // 基金代码
		public String fundname; // 基金名称
		public String sharetype;
		public String sharetypeName; // 确认份额类型
		public String usableremainshare; // 可用余额（份额）
		public String freezeremainshare;
		public String melonmethod;
		public String tfreezeremainshare; // 权益登记中（份额）
		public String unpaidincome; // 待付收益
		public String pernetvalue; // 单位净值
		public String marketvalue; // 总市值
		public String bankacco; // 银行账号
		public String bankname; // 银行名称
		public String agencytype;
		public String navdate; // 净值日期
		public String agencyno; 
		public String expireshares;
		public String sharekind;
		public String ftmaxsharelimit;
		public String totalcapital;
		public String currentremainshare;
		public String bankcustomname;
		public String dayincome; // 昨日收益
		public String fundtype; // 基金类型
		public String totalincome; // 累计收益
		public String fundstate; // 基金状态
		public String ifbigsell;
		public String selltype;
		public String capitalmode; // 支付渠道
		public String sellnumber;
		public String bankSerial;

		@Override
		public String toString() {
			return "ReturnList [tradeacco=" + tradeacco + ", fundacco="
					+ fundacco + ", fundcode=" + fundcode + ", fundname="
					+ fundname + ", sharetype=" + sharetype
					+ ", sharetypeName=" + sharetypeName
					+ ", usableRemainshare=" + usableremainshare
					+ ", freezeRemainshare=" + freezeremainshare
					+ ", melonmethod=" + melonmethod+ ", tfreezeRemainshare=" + tfreezeremainshare + 
					", unpaidincome=" + unpaidincome + ", pernetvalue=" + pernetvalue + ", marketvalue=" + marketvalue + 
					", bankacco=" + bankacco + ", bankname=" + bankname + ", agencytype=" + agencytype + 
					", navdate=" + navdate + ", agencyno=" + agencyno  + ", expireshares=" + expireshares + 
					", sharekind=" + sharekind + ", ftmaxsharelimit=" + ftmaxsharelimit+ ", totalcapital=" + totalcapital + 
					", currentremainshare=" + currentremainshare + ", bankcustomname=" + bankcustomname + 
					", dayincome=" + dayincome + ", fundtype=" + fundtype+ ", totalincome=" + totalincome + 
					", fundstate=" + fundstate+ "]";
		}
	}
}
