/*
 * Holds a response made of a StatusBean and a Body whose Contents carries a single result string.
 */
package cn.com.garbeNo.bean;

public class SendMSGBean {

	public StatusBean status;
	public Body body;

	public static class Body {
		public String totalRecords;
		public Contents contents;
	}

	public static class Contents {
		public String result;
	}

}
