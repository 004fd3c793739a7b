/*
 * Holds a response whose Body lists TargetFund entries. Each entry names a fund by code and name,
 * with its risk level, share type and min and max values. These values are unvalidated Strings
 * that may be null, so callers must parse maxvalue and minvalue themselves.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TargetFundsBean {
	public Body body;

	@Override
	public String toString() {
		return "TargetFundsBean [body=" + body + "]";
	}

	public static class Body {
		public ArrayList<TargetFund> target_fund;
		public String total_records;
		@Override
		public String toString() {
			return "Body [target_fund=" + target_fund + ",total_records="+total_records+"]";
		}
	}

	/**
	 * Has no toString, so Body prints each element in Java's default form.
	 */
	public static class TargetFund implements Serializable{


		private static final long serialVersionUID = 1L;
		public String businflag;
		public String fundcode;
		public String fundname;
		public String fundrisklevel;
		public String fundrisklevelName;
		public String maxvalue;
		public String minvalue;
		public String sharetype;
		public String sharetypeName;
	}

}
