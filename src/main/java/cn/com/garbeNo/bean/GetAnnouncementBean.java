/*
 * Models announcements along with a status. Body holds a text total and a list of Announ groups,
 * and each group pairs a type with its Announcement items. Announcement implements Android
 * Parcelable, so the items can travel between components. AnnouncementCreator rebuilds them
 * through the Parcel constructor.
 */
package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class GetAnnouncementBean {
	public StatusBean status;
	public Body body;
	@Override
	public String toString() {
		return "GetAnnouncementBean [body=" + body + "]";
	}

	public static class Announ{
		public String announcementType;
		public ArrayList<Announcement> announcements;
	}

	/**
	 * Parcel creator for {@link Announcement}.
	 */
	static class AnnouncementCreator implements Parcelable.Creator<Announcement> {

	    /**
	     * Delegates to the Parcel constructor, which must read the fields in the same order that
	     * writeToParcel writes them.
	     */
	    public Announcement createFromParcel(Parcel source) {
	        return new Announcement(source);
	    }

	    public Announcement[] newArray(int size) {
	        return new Announcement[size];
	    }
	}

	/**
	 * The only constructor takes a Parcel, so the code shown builds an Announcement only by
	 * reading one back.
	 */
	public static class Announcement implements Parcelable{
		public String announcementId;
		public String title;
		public String content;
		public String createtime;
		public String announcementType;
		public boolean isReaded;

		/**
		 * Reads five strings in the same order writeToParcel writes them. isReaded is not part of
		 * the parcel, so a rebuilt object has it false.
		 */
		public Announcement(Parcel in){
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
		 * Android looks up this static CREATOR field to unparcel the type. It must stay public
		 * static final and keep this name.
		 */
		public static final Parcelable.Creator<Announcement> CREATOR = new AnnouncementCreator();
	}

	public static class Body{
		public String totalRecords;
		public ArrayList<Announ> announs;
		@Override
		public String toString() {
			return "Body [announs=" + announs + "]";
		}
	}
}
