package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenAccoBean$XmlStrDetail implements Parcelable{

	public String xmlStr;
	public String merorderid;
	public String charactercode;
	public String merid;
	public String merordertime;
	public String sign;
	
	/**
	 * The no-arg constructor lets callers fill an instance field by field, outside of parceling.
	 */
	public OpenAccoBean$XmlStrDetail(){
		
	}
	
	/**
	 * Read order must match writeToParcel. Swapping two lines would silently mix up the values.
	 */
	public OpenAccoBean$XmlStrDetail(Parcel in){
		xmlStr = in.readString();
		merorderid = in.readString();
		charactercode = in.readString();
		merid = in.readString();
		merordertime = in.readString();
		sign = in.readString();
	}
	
	
	/**
	 * Returning 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		
		return 0;
	}
	
	@Override 
	public String toString() {
		return "XmlStrDetail [xmlStr=" + xmlStr + ", merorderid=" + merorderid + ", charactercode=" + charactercode + ", merid=" + merid +
				", merordertime=" + merordertime + ", sign=" + sign + "]";
	}
	
	@Override 
	public void writeToParcel(Parcel dest, int flags) {
	
		dest.writeString(xmlStr);
		dest.writeString(merorderid); 
		dest.writeString(charactercode); 
		dest.writeString(merid); 
		dest.writeString(merordertime); 
		dest.writeString(sign);
		
	}
	
	/**
	 * Android requires this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<OpenAccoBean$XmlStrDetail> CREATOR = new XmlStrDetailCreator();
	
}
