package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class GetAnnouncementBean$Announ{
	public String announcementType;
	/**
	 * Plain list holder. Announcement is Parcelable, but this wrapper is not.
	 */
	public ArrayList<GetAnnouncementBean$Announcement> announcements;
}
