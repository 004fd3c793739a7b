/*
 * Holds a Body with a text count and a list of TradeAccount entries. Each entry carries only four
 * fields: tradeacco, bankserial, bankacco and capitalmode.
 */
package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class OpenTradeAccoBean {
	
	public Body body;
	@Override
	public String toString() {
		return "OpenTradeAccoBean [body=" + body + "]";
	}
	
	

	public static class Body{
		public ArrayList<TradeAccount> trade_acco;
		public String total_records;
		@Override
		public String toString() {
			return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
		}

	}

	/**
	 * This TradeAccount is a separate class from MyBankBean.TradeAccount despite the same simple
	 * name. It is not Serializable.
	 */
	public static class TradeAccount{
		public String bankacco;
		public String bankserial;
		public String tradeacco;
		public String capitalmode;
		@Override
		public String toString() {
			return "Market [tradeacco=" + tradeacco + ", bankserial=" + bankserial + ", bankacco=" + bankacco + ", capitalmode=" + capitalmode + "]";
		}

	}
}
