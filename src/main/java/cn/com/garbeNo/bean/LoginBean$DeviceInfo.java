package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape.
 */
public class LoginBean$DeviceInfo implements Serializable{
	public String uuid;
	public String platform;
	@Override
	public String toString() {
		return "DeviceInfo [uuid=" + uuid + ", platform=" + platform + "]";
	}
	
}
