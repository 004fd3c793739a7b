package cn.com.garbeNo.bean;

import java.util.ArrayList;

public class LoginBean$Body{
	/**
	 * user_agent may be null, and toString then prints null for it.
	 */
	public ArrayList<LoginBean$UserAgent> user_agent;
	@Override
	public String toString() {
		return "Body [user_agent=" + user_agent + "]";
	}
	
}
