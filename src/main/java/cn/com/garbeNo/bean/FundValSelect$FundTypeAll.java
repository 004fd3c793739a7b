package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundValSelect$FundTypeAll implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String type;
	/**
	 * FundTypeList must stay Serializable for this nested list to serialize.
	 */
	public ArrayList<FundValSelect$FundTypeList> fundTypeList;
	
}
