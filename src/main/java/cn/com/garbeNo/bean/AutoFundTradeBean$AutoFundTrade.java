package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * A fixed serialVersionUID means fields added later read back as null from older streams.
 */
public class AutoFundTradeBean$AutoFundTrade implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String currentWorkdate;
	public String xyh;
	public String applyserial;
	public String applyTime;
	
}
