/*
 * Models payment order details. Body holds a list of XmlStrDetail entries and a text count.
 * XmlStrDetail implements Android Parcelable so each entry can be passed between components, and
 * XmlStrDetailCreator rebuilds entries through the Parcel constructor.
 */
package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class OpenAccoBean {
	
	public Body body;

	@Override
	public String toString() {
		return "OpenAccoBean [body=" + body + "]";
	}
	

	public static class Body{
		public ArrayList<XmlStrDetail> chinapay;
		public String total_records;

		@Override
		public String toString() {
			return "Body [chinapay=" + chinapay + ",total_records=" + total_records + "]";
		}

	}

	/**
	 * Parcel creator for {@link XmlStrDetail}.
	 */
	static class XmlStrDetailCreator implements Parcelable.Creator<XmlStrDetail> {

	    /**
	     * Delegates to the Parcel constructor, which reads fields in the order writeToParcel
	     * writes them.
	     */
	    public XmlStrDetail createFromParcel(Parcel source) {
	        return new XmlStrDetail(source);
	    }

	    public XmlStrDetail[] newArray(int size) {
	        return new XmlStrDetail[size];
	    }
	}

	public static class XmlStrDetail implements Parcelable{

		public String xmlStr;
		public String merorderid;
		public String charactercode;
		public String merid;
		public String merordertime;
		public String sign;

		/**
		 * The empty constructor allows building an entry and filling its public fields directly,
		 * without a Parcel.
		 */
		public XmlStrDetail(){

		}

		/**
		 * Reads all six strings in exactly the order writeToParcel writes them. Adding a field
		 * means changing both methods in the same position.
		 */
		public XmlStrDetail(Parcel in){
			xmlStr = in.readString();
			merorderid = in.readString();
			charactercode = in.readString();
			merid = in.readString();
			merordertime = in.readString();
			sign = in.readString();
		}


		@Override
		public int describeContents() {

			return 0;
		}

		@Override 
		public String toString() {
			// Prints all six fields, including xmlStr and sign.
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
		 * Android finds this public static final CREATOR field by name when unparcelling.
		 */
		public static final Parcelable.Creator<XmlStrDetail> CREATOR = new XmlStrDetailCreator();

	}
}
