/*
 * Holds a response that keeps its StatusBean and has an empty Body with no fields.
 */
package cn.com.garbeNo.bean;

public class SendMessageBean {

	public StatusBean status;
	public Body body;

	public static class Body {
	}

}
