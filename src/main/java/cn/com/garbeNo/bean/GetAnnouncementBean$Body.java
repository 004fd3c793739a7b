package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class GetAnnouncementBean$Body{
	public String totalRecords;
	public ArrayList<GetAnnouncementBean$Announ> announs;
	@Override
	public String toString() {
		// totalRecords is left out; only the announs list is printed.
		return "Body [announs=" + announs + "]";
	}
}
