package cn.com.garbeNo.bean;

/**
 * Holds one body; a null body prints as body=null without throwing.
 */
public class HistoryTradeBean {
	
	public HistoryTradeBean$Body body;

	@Override
	public String toString() {
		return "HistoryTradeBean [body=" + body + "]";
	}
	

}
