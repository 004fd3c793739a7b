package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class FlagSuportBankBean$Body{
	public String total_records;
	/**
	 * Neither this class nor its list elements are Serializable or override toString.
	 */
	public ArrayList<FlagSuportBankBean$UpdateRiskInfo> update_risk_info;
}
