package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * Figures like fundnav, rate and upratio are strings; parse them before any arithmetic or
 * comparison.
 */
public class FundValSelect$FundTypeList implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String fundnav;
	public String totalvalue;
	public String rate;
	public String fundcode;
	public String fundtype;
	public String addupnav;
	public String upratio;
	public String fundstate;
	public String fdate;
	public String fundstatename;
	public String fundname;
	public String fundtypename;
	
}
