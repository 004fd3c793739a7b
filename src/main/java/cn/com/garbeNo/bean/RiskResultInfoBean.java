/*
 * Holds a risk assessment result. Body lists RiskResultInfo entries, each with questionpoint,
 * riskability and riskabilityName alongside a code and a message.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 多只查询响应数据
 *
 */
public class RiskResultInfoBean {

	public Body body;

	@Override
	public String toString() {
		return "RiskResultInfoBean [body=" + body + "]";
	}

	public static class Body {
		public ArrayList<RiskResultInfo> riskinfo;
		public String total_records;

		@Override
		public String toString() {
			return "Body [riskinfo=" + riskinfo + ", total_records=" + total_records + "]";
		}
	}

	public static class RiskResultInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		public String questionpoint;
		public String code;
		public String riskability;
		public String message;
		public String riskabilityName;

		/**
		 * riskabilityName is not included in the printed form, so logs show only the riskability
		 * code.
		 */
		@Override
		public String toString() {
			return "RiskResultInfo [message=" + message + ", questionpoint="
					+ questionpoint + ", code=" + code + ", riskability="
					+ riskability + "]";
		}
	}
}
