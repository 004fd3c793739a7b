package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAnnouncementBean$Announcement implements Parcelable{
	public String announcementId;
	public String title;
	public String content;
	public String createtime;
	public String announcementType;
	/**
	 * isReaded is not written to the parcel, so an unparceled copy starts false.
	 */
	public boolean isReaded;
	
	/**
	 * This is the only constructor, so instances always come from a Parcel. Read order must match
	 * writeToParcel exactly.
	 */
	public GetAnnouncementBean$Announcement(Parcel in){
		announcementId = in.readString();
		title = in.readString();
		content = in.readString();
		createtime = in.readString();
		announcementType = in.readString();
	}

	@Override
	public int describeContents() {	return 0; }
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(announcementId);
		dest.writeString(title); 
		dest.writeString(content); 
		dest.writeString(createtime);
		dest.writeString(announcementType);
	}
	
	/**
	 * Android looks up this public static field by the name CREATOR to rebuild instances.
	 */
	public static final Parcelable.Creator<GetAnnouncementBean$Announcement> CREATOR = new AnnouncementCreator();
}
