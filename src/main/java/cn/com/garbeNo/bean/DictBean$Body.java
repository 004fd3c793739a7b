package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class DictBean$Body{
	/**
	 * dict_nary may be null, and toString then prints null for it.
	 */
	public ArrayList<DictBean$Dictionary> dict_nary;
	public String total_records;
	@Override
	public String toString() {
		return "Body [dict_nary=" + dict_nary + ", total_records=" + total_records + "]";
	}
	
}
