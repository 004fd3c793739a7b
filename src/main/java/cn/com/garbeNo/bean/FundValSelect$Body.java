package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class FundValSelect$Body{
	
	/**
	 * FundTypeAll has no toString, so entries in this list print as references.
	 */
	public ArrayList<FundValSelect$FundTypeAll> fund_type_all;
	public String total_records;
	@Override
	public String toString() {
		return "Body [fund_type_all=" + fund_type_all + ", total_records=" + total_records + "]";
	}
	
}
