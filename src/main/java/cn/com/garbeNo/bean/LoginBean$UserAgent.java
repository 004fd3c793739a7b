package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * userInfo and deviceInfo must stay Serializable too, or serializing this object fails.
 */
public class LoginBean$UserAgent implements Serializable{
	public String merchantId;
	public String channel;
	public String userType;
	public String signmode;
	public String signmsg;
	public String sessionkey;
	public String version;
	public LoginBean$UserInfo userInfo;
	public LoginBean$DeviceInfo deviceInfo;
	@Override
	public String toString() {
		// Every field goes into the string, and nested objects use their own toString.
		return "UserAgent [merchantId=" + merchantId + ", channel=" + channel + ", userType=" + userType + ", signmode=" + signmode + ", signmsg=" + signmsg
				+ ", sessionkey=" + sessionkey + ", version=" + version + ", userInfo=" + userInfo + ", deviceInfo=" + deviceInfo + "]";
	}
	
	
}
