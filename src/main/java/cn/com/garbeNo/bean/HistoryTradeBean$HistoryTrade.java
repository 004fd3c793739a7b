package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryTradeBean$HistoryTrade implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String totalrecords;
	public ArrayList<HistoryTradeBean$ReturnList> returnlist;
	public String code;
	public String message;
	@Override
	public String toString() {
		// returnlist is left out of this string, so individual records never appear in it.
		return "HistoryTrade [message=" + message + ", code=" + code + ",totalrecords" + totalrecords + "]";
	}
	
}
