/*
 * Holds a query response listing several funds. The outer object wraps a Body, whose fund_info
 * list carries one FundInfo per fund and whose total_records count is kept as text. Each FundInfo
 * pairs display names with two nested records: FundState for per-fund state and value fields, and
 * TradeList for trade-limit fields. A net value is therefore read as body, then a fund_info
 * element, then fundState.pernetvalue. Every field is a public String or nested object with no
 * logic and no initializer, so any of them may be null, and numbers arrive as text that callers
 * must parse.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多只查询响应数据
 */
public class QueryNetvalue {
	/**
	 * Stays null until assigned, because nothing in this class creates it.
	 */
	public Body body;

	/**
	 * Prints Body through its own toString. The list then prints each FundInfo in turn, so one
	 * call dumps the whole tree.
	 */
	@Override
	public String toString() {
		return "QueryNetvalue [body=" + body + "]";
	}

	public static class Body {
		/**
		 * Callers read this as body.fund_info, so renaming it breaks them.
		 */
		public ArrayList<FundInfo> fund_info;
		/**
		 * The count is a String, so parse it before doing any arithmetic with it.
		 */
		public String total_records;

		@Override
		public String toString() {
			return "Body [fund_info=" + fund_info + ", total_records="
					+ total_records + "]";
		}

	}

	public static class FundInfo implements Serializable {
		/**
		 * A fixed version id keeps serialized FundInfo data readable after compatible field
		 * changes. Its TradeList and FundState fields are Serializable too, so serializing a
		 * FundInfo does not fail on them.
		 */
		private static final long serialVersionUID = 1L;
		public TradeList tradeLimit;
		public String fundtypeName;
		public FundState fundState;
		public String sharetypeName;
		public String setbonustate;
		public String fundstateName;
		public String fundrisklevelName;

		@Override
		public String toString() {
			return "Netvalue [tradeLimit=" + tradeLimit + ", fundtypeName="
					+ fundtypeName + ", fundState=" + fundState
					+ ", sharetypeName=" + sharetypeName + ", setbonustate="
					+ setbonustate + ", fundstateName=" + fundstateName
					+ ", fundrisklevelName=" + fundrisklevelName + "]";
		}

	}

	public static class FundState implements Serializable {
		private static final long serialVersionUID = 1L;

		public String fundcode;
		public String subscribestate;
		public String valuagrstate;
		public String dayinc;
		public String hfincomeratio;
		public String managercode;
		public String incomeratio;
		public String pernetvalue;
		public String minshare;
		public String sharetype;
		public String fundrisklevel;
		public String fundtype;
		public String navdate;
		public String fundstate;
		public String declarestate;
		public String trendstate;
		public String hopedeclarestate;
		public String tacode;
		public String withdrawstate;
		public String totalnetvalue;
		public String fundname;

		@Override
		public String toString() {
			return "FundState [fundcode=" + fundcode + ", subscribestate="
					+ subscribestate + ", valuagrstate=" + valuagrstate
					+ ", dayinc=" + dayinc + ", hfincomeratio=" + hfincomeratio
					+ ", managercode=" + managercode + ", incomeratio="
					+ incomeratio + ", pernetvalue=" + pernetvalue
					+ ", minshare=" + minshare + ", sharetype=" + sharetype
					+ ", fundrisklevel=" + fundrisklevel + ", fundtype="
					+ fundtype + ", navdate=" + navdate + ", fundstate="
					+ fundstate + ", declarestate=" + declarestate
					+ ", trendstate=" + trendstate + ", hopedeclarestate="
					+ hopedeclarestate + ", tacode=" + tacode
					+ ", withdrawstate=" + withdrawstate + ", totalnetvalue="
					+ totalnetvalue + ", fundname=" + fundname + "]";
		}

	}

	/**
	 * Holds one flat record rather than a collection. FundInfo reaches it through tradeLimit, and
	 * its min and max values are text.
	 */
	public static class TradeList implements Serializable {
		private static final long serialVersionUID = 1L;
		public String custKind;
		public String flag;
		public String capitalMode;
		public String auditNo;
		public String bankNo;
		public String sndMinValue;
		public String otherFundCode;
		public String fundCode;
		public String minValue;
		public String operatorNo;
		public String shareType;
		public String priFlag;
		public String forbidFlag;
		public String custType;
		public String trust;
		public String lastDate;
		public String businFlag;
		public String maxValue;

		/**
		 * Prints the fields in a different order from the one they are declared in.
		 */
		@Override
		public String toString() {
			return "TradeList [custKind=" + custKind + ", fundCode=" + fundCode
					+ ", trust=" + trust + ", minValue=" + minValue
					+ ", auditNo=" + auditNo + ", capitalMode=" + capitalMode
					+ ", lastDate=" + lastDate + ", operatorNo=" + operatorNo
					+ ", otherFundCode=" + otherFundCode + ", bankNo=" + bankNo
					+ ", flag=" + flag + ", sndMinValue=" + sndMinValue
					+ ", forbidFlag=" + forbidFlag + ", priFlag=" + priFlag
					+ ", businFlag=" + businFlag + ", shareType=" + shareType
					+ ", custType=" + custType + ", maxValue=" + maxValue + "]";
		}

	}

}
