/*
 * Holds a status and an empty Body, so no data is carried beyond the status.
 */
package cn.com.garbeNo.bean;

public class MobileSendBean {
	
	public StatusBean status;
	public Body body;

	public static class Body{
	}
}
