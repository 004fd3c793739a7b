package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for {@link OpenAccoBean$XmlStrDetail}.
 */
class XmlStrDetailCreator implements Parcelable.Creator<OpenAccoBean$XmlStrDetail> {

    /**
     * Builds the object through the Parcel constructor, which reads fields in writeToParcel's
     * order.
     */
    public OpenAccoBean$XmlStrDetail createFromParcel(Parcel source) {
        return new OpenAccoBean$XmlStrDetail(source);
    }

    /**
     * Returns an array of the given size with all slots null.
     */
    public OpenAccoBean$XmlStrDetail[] newArray(int size) {
        return new OpenAccoBean$XmlStrDetail[size];
    }
}
