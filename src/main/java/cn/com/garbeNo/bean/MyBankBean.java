/*
 * Models trade accounts in nested levels. Body holds a list of TradeAccountList results, and each
 * result carries a code, a message and its own list of TradeAccount records. TradeAccount is
 * Serializable with a fixed id, but TradeAccountList is not, so only single accounts can be
 * serialized directly.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyBankBean {
	
	public Body body;
	@Override
	public String toString() {
		return "MyBankBean [body=" + body + "]";
	}
	
	

	public static class Body{
		public ArrayList<TradeAccountList> trade_acco;
		public String total_records;
		@Override
		public String toString() {
			return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
		}

	}

	/**
	 * Holds about thirty account fields as strings. Paired values such as capitalmode and
	 * capitalmodeName, or state and stateName, are stored independently.
	 */
	public static class TradeAccount implements Serializable{
		private static final long serialVersionUID = 1L;
		public String bankacco;
		public String bankserial;
		public String stateName;
		public String usertype;
		public String bankname;
		public String sourcetradeacco;
		public String fundaccostate;
		public String idtype;
		public String remitno;
		public String maintradeacco;
		public String bankfullname;
		public String idno;
		public String cityno;
		public String tradeacco;
		public String state;
		public String opendate;
		public String capitalmode;
		public String bankidno;
		public String tacode;
		public String accousage;
		public String netmodifybankacco;
		public String interfacetype;
		public String subcapitalmode;
		public String fundacco;
		public String capitalmodeName;
		public String backflag;
		public String preuserflag;
		public String bankacconame;
		public String provincecode;
		public String yinliancdcard;
		public String mobilPay;
		@Override
		public String toString() {
			// Prints only eight of the fields, so the others, including the identity and bank
			// full-name fields, are absent from logs.
			return "Market [tradeacco=" + tradeacco + ", state=" + state + ", bankserial=" + bankserial + ", bankacco=" + bankacco + ", bankname=" + bankname
					+ ", capitalmode=" + capitalmode + ", subcapitalmode=" + subcapitalmode + ", fundacco=" + fundacco + "]";
		}

	}

	public static class TradeAccountList{
		public String message;
		public String code;
		public ArrayList<TradeAccount> tradeaccolist;
		@Override
		public String toString() {
			return "TradeAccountList [tradeaccolist=" + tradeaccolist + ", message=" + message + ", code=" + code + "]";
		}

	}
}
