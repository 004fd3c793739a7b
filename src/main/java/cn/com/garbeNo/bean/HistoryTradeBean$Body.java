package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class HistoryTradeBean$Body{
	/**
	 * This totalRecords is separate from each HistoryTrade's own totalrecords string.
	 */
	public String totalRecords;
	public ArrayList<HistoryTradeBean$HistoryTrade> history_trade;
	@Override
	public String toString() {
		return "Body [history_trade=" + history_trade + ", totalRecords=" + totalRecords + "]";
	}
	
}
