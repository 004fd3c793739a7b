package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for {@link GetAnnouncementBean$Announcement}.
 */
class AnnouncementCreator implements Parcelable.Creator<GetAnnouncementBean$Announcement> {

    /**
     * Delegates to the Parcel constructor, which reads the five strings in writeToParcel's order.
     */
    public GetAnnouncementBean$Announcement createFromParcel(Parcel source) {
        return new GetAnnouncementBean$Announcement(source);
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    public GetAnnouncementBean$Announcement[] newArray(int size) {
        return new GetAnnouncementBean$Announcement[size];
    }
}
