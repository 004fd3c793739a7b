/*
 * Models login data. Body holds a list of UserAgent entries, and each entry carries session and
 * signing fields plus a nested UserInfo and DeviceInfo. Printing the outer bean walks down through
 * every level, because each class shown overrides toString to include its children.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginBean {
	
	public Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}
	

	public static class Body{
		public ArrayList<UserAgent> user_agent;
		@Override
		public String toString() {
			return "Body [user_agent=" + user_agent + "]";
		}

	}

	/**
	 * DeviceInfo, UserAgent and UserInfo are Serializable without a declared serialVersionUID.
	 * Java therefore derives the id from the class shape, and adding or removing fields stops
	 * older serialized copies from reading back.
	 */
	public static class DeviceInfo implements Serializable{
		public String uuid;
		public String platform;
		@Override
		public String toString() {
			return "DeviceInfo [uuid=" + uuid + ", platform=" + platform + "]";
		}

	}

	public static class UserAgent implements Serializable{
		public String merchantId;
		public String channel;
		public String userType;
		public String signmode;
		public String signmsg;
		public String sessionkey;
		public String version;
		public UserInfo userInfo;
		public DeviceInfo deviceInfo;
		@Override
		public String toString() {
			// Includes userInfo and deviceInfo through their own toString methods, so the output
			// also contains identity and contact fields from UserInfo.
			return "UserAgent [merchantId=" + merchantId + ", channel=" + channel + ", userType=" + userType + ", signmode=" + signmode + ", signmsg=" + signmsg
					+ ", sessionkey=" + sessionkey + ", version=" + version + ", userInfo=" + userInfo + ", deviceInfo=" + deviceInfo + "]";
		}


	}

	/**
	 * Every field is a string, including the amounts and the risk values.
	 */
	public static class UserInfo implements Serializable{
		public String fundacco;
		public String idType;
		public String sex;
		public String riskexpired;
		public String idno;
		public String all_fundacco;
		public String mobiletrust;
		public String customerAppellation;
		public String totalcapital;
		public String yest_income;
		public String telephone;
		public String total_income;
		public String riskFlag;
		public String riskability;
		@Override
		public String toString() {
			// Lists most fields but leaves out riskFlag and riskability.
			return "UserInfo [fundacco=" + fundacco + ", idType=" + idType + ", sex=" + sex + ", riskexpired=" + riskexpired + ", idno=" + idno + ", all_fundacco="
					+ all_fundacco + ", mobiletrust=" + mobiletrust + ", customerAppellation=" + customerAppellation + ", totalcapital=" + totalcapital
					+ ", yest_income=" + yest_income + ", telephone=" + telephone + ", total_income=" + total_income + "]";
		}


	}
}
