/*
 * Models a list of bank-card payment records: the outer object holds a Body with an ArrayList of
 * ChinaPayDetail entries and a record count kept as text. Each ChinaPayDetail holds sixteen String
 * fields and implements Android Parcelable, so a list element can be handed between components.
 * Its Parcel constructor and writeToParcel keep the fields in one shared order. The layout matches
 * the single-record wrapper of the add-bank query, except that the two identity fields are named
 * identity_type and identityno.
 */
package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class QueryChinaPayBean {

	public Body body;

	public static class Body {
		/**
		 * Null until assigned; Body.toString prints each element through ChinaPayDetail.toString.
		 */
		public ArrayList<ChinaPayDetail> creditpaymentss;
		public String total_records;

		@Override
		public String toString() {
			return "Body [creditpaymentss=" + creditpaymentss + ",total_records="+total_records+"]";
		}
	}

	public static class ChinaPayDetail implements Parcelable{

		public String accoreqserial;    //申请流水号
		public String yinliancdcard;        //银联开户凭证
		public String bankacco;    //银行卡号
		public String bankserial;    //银行卡开户流水号
		public String bankname;    //开户银行
		
		public String identity_type;      //证件类型
		public String identityno;   //证件号码
		public String customerappellation;    //客户名称
		public String branchbank;   //分支银行代码
		public String cpflag;    //银联通道标识

		public String custstat;   //客户开户状态
		public String custcardstat;    //开户点开户状态
		public String orderid;      //ms_order_id
		public String capitalmode;     //capitalmode
		public String custtype;    //客户类型
		public String detailcapitalmode;      //detailcapitalmode


		public ChinaPayDetail() {
		}

		/**
		 * Restores fields by position, each readString taking the next value, so this sequence
		 * must stay identical to writeToParcel. For example, the sixth read fills identity_type
		 * because the sixth write is identity_type.
		 */
		public ChinaPayDetail(Parcel parcel) {
			accoreqserial=parcel.readString();
			yinliancdcard=parcel.readString();
			bankacco=parcel.readString();
			bankserial=parcel.readString();
			bankname=parcel.readString();
			identity_type=parcel.readString();
			identityno=parcel.readString();
			customerappellation=parcel.readString();
			branchbank=parcel.readString();
			cpflag=parcel.readString();
			custstat=parcel.readString();
			custcardstat=parcel.readString();
			orderid=parcel.readString();
			capitalmode=parcel.readString();
			custtype=parcel.readString();
			detailcapitalmode=parcel.readString();
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so no special content flags are reported.
			return 0;
		}
		@Override
		public String toString() {
			return "ChinaPayDetail [accoreqserial=" + accoreqserial + ", " +
					"yinliancdcard=" + yinliancdcard + ", bankacco=" + bankacco + ", " +
					"bankserial=" + bankserial + ", bankname=" + bankname + ", " +
					"identity_type=" + identity_type + ", "
					+ "identityno=" + identityno + ", customerappellation=" + customerappellation + ", " +
					"branchbank=" + branchbank + ", " +
					"cpflag=" + cpflag + ", " +
					"custstat=" + custstat + ", custcardstat=" + custcardstat +  ", " +
					"orderid=" + orderid + ", " +
					"capitalmode=" + capitalmode + ", " +
					"custtype=" + custtype + ",detailcapitalmode="+detailcapitalmode+"]";
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Writes the fields in the fixed order the Parcel constructor reads them; flags are
			// not consulted because every value is a plain string.
			parcel.writeString(accoreqserial);
			parcel.writeString(yinliancdcard);
			parcel.writeString(bankacco);
			parcel.writeString(bankserial);
			parcel.writeString(bankname);
			parcel.writeString(identity_type);
			parcel.writeString(identityno);
			parcel.writeString(customerappellation);
			parcel.writeString(branchbank);
			parcel.writeString(cpflag);
			parcel.writeString(custstat);
			parcel.writeString(custcardstat);
			parcel.writeString(orderid);
			parcel.writeString(capitalmode);
			parcel.writeString(custtype);
			parcel.writeString(detailcapitalmode);
		}

		/**
		 * Required by the Parcelable contract: Android reads this static field by name to recreate
		 * entries, for example when a list of them is read back from a Parcel.
		 */
		public static final Creator<ChinaPayDetail> CREATOR = new Creator<ChinaPayDetail>() {
			@Override
			public ChinaPayDetail createFromParcel(Parcel in) {
				return new ChinaPayDetail(in);
			}

			@Override
			public ChinaPayDetail[] newArray(int size) {
				return new ChinaPayDetail[size];
			}
		};
	}

	@Override
	public String toString() {
		return "QueryChinaPayBean [body=" + body + "]";
	}
}
