/*
 * Wraps a single bank-card account record: the outer object holds a Body, whose MerOpentradeacco
 * entry carries sixteen String fields, next to a record count held as text. MerOpentradeacco
 * implements Android Parcelable so it can be passed between components. Its Parcel constructor and
 * writeToParcel must list the same fields in the same order, because a Parcel is read back by
 * position, not by name.
 */
package cn.com.garbeNo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryChinaPayAddBankBean {

	public Body body;

	public static class Body {
		public MerOpentradeacco merOpentradeacco;
		/**
		 * Held as text, not a number, and null until assigned.
		 */
		public String totalRecords;

		@Override
		public String toString() {
			return "Body [merOpentradeacco=" + merOpentradeacco + ",totalRecords="+totalRecords+"]";
		}
	}

	public static class MerOpentradeacco implements Parcelable{
		public String accoreqserial;    //申请流水号
		public String yinliancdcard;        //银联开户凭证
		public String bankacco;    //银行卡号
		public String bankserial;    //银行卡开户流水号
		public String bankname;    //开户银行
		
		public String identitytypebank;      //证件类型
		public String identitynobank;   //证件号码
		public String customerappellation;    //客户名称
		public String branchbank;   //分支银行代码
		public String cpflag;    //银联通道标识

		public String custstat;   //客户开户状态
		public String custcardstat;    //开户点开户状态
		public String orderid;      //ms_order_id
		public String capitalmode;     //capitalmode
		public String custtype;    //客户类型
		public String detailcapitalmode;      //detailcapitalmode


		/**
		 * Leaves every field null so an instance can be filled in field by field.
		 */
		public MerOpentradeacco() {
		}

		/**
		 * Reads the sixteen strings in exactly the order writeToParcel writes them. Reading one
		 * out of order would shift every later value into the wrong field, and since all values
		 * are strings nothing would signal the mismatch.
		 */
		public MerOpentradeacco(Parcel parcel) {
			accoreqserial=parcel.readString();
			yinliancdcard=parcel.readString();
			bankacco=parcel.readString();
			bankserial=parcel.readString();
			bankname=parcel.readString();
			identitytypebank=parcel.readString();
			identitynobank=parcel.readString();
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
			// Zero means the parcel holds no file descriptors, which holds here because only
			// strings are written.
			return 0;
		}
		@Override
		public String toString() {
			return "ChinaPayDetail [accoreqserial=" + accoreqserial + ", " +
					"yinliancdcard=" + yinliancdcard + ", bankacco=" + bankacco + ", " +
					"bankserial=" + bankserial + ", bankname=" + bankname + ", " +
					"identitytypebank=" + identitytypebank + ", "
					+ "identitynobank=" + identitynobank + ", customerappellation=" + customerappellation + ", " +
					"branchbank=" + branchbank + ", " +
					"cpflag=" + cpflag + ", " +
					"custstat=" + custstat + ", custcardstat=" + custcardstat +  ", " +
					"orderid=" + orderid + ", " +
					"capitalmode=" + capitalmode + ", " +
					"custtype=" + custtype + ",detailcapitalmode="+detailcapitalmode+"]";
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// This write order is the read order of the Parcel constructor. A new field has to go
			// in at the same position in both methods, or every field after it is restored into
			// the wrong slot.
			parcel.writeString(accoreqserial);
			parcel.writeString(yinliancdcard);
			parcel.writeString(bankacco);
			parcel.writeString(bankserial);
			parcel.writeString(bankname);
			parcel.writeString(identitytypebank);
			parcel.writeString(identitynobank);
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
		 * Android finds this public static CREATOR field by name to rebuild instances.
		 * createFromParcel delegates to the Parcel constructor, and newArray returns a typed array
		 * of the given size with every slot null.
		 */
		public static final Creator<MerOpentradeacco> CREATOR = new Creator<MerOpentradeacco>() {
			@Override
			public MerOpentradeacco createFromParcel(Parcel in) {
				return new MerOpentradeacco(in);
			}

			@Override
			public MerOpentradeacco[] newArray(int size) {
				return new MerOpentradeacco[size];
			}
		};
	}

	@Override
	public String toString() {
		return "QueryChinaPayBean [body=" + body + "]";
	}
}
