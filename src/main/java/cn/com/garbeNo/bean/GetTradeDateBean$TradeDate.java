package cn.com.garbeNo.bean;

public class GetTradeDateBean$TradeDate{
	public String supportFastTrade;
	public String currentWorkdate;
	public String nextWorkdate;
	public String nextNextWorkdate;
	public String nextNextNextWorkdate;
	public String message;
	@Override
	public String toString() {
		// nextNextWorkdate and nextNextNextWorkdate exist as fields but are left out of this
		// string.
		return "TradeDate [supportFastTrade=" + supportFastTrade + ", currentWorkdate=" + currentWorkdate + ", nextWorkdate=" + nextWorkdate + ", message="
				+ message + "]";
	}
	
}
