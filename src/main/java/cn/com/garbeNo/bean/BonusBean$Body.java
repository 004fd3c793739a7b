package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class BonusBean$Body{
	
	public ArrayList<BonusBean$Bonus> bonus;
	public String total_records;
	@Override
	public String toString() {
		// Bonus has no toString, so list entries print as object references.
		return "Body [bonus=" + bonus + ",total_records=" + total_records + "]";
	}
	
}
