package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class OpenAccoBean$Body{
	/**
	 * XmlStrDetail is Parcelable, but this Body that holds the list is not.
	 */
	public ArrayList<OpenAccoBean$XmlStrDetail> chinapay;
	public String total_records;
	
	@Override
	public String toString() {
		return "Body [chinapay=" + chinapay + ",total_records=" + total_records + "]";
	}
	
}
