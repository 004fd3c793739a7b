/*
 * Holds a fee query response: Body carries one TargetFare, whose fees list holds Fees entries each
 * with a single feerate string. A rate is read as body.target_fare.fees.get(i).feerate, and any
 * link in that chain may be null.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeFareQueryBean {

	public Body body;

	@Override
	public String toString() {
		return "TradeFareQueryBean [body=" + body + "]";
	}

	public static class Body {

		public TargetFare target_fare;
		public String total_records;

		@Override
		public String toString() {
			return "Body [target_fare=" + target_fare + ", total_records="
					+ total_records + "]";
		}



	}

	/**
	 * Has no toString, so Body prints this object in Java's default class-and-hash form.
	 */
	public static class TargetFare {

		public ArrayList<Fees> fees;

	}

	public static class Fees implements Serializable {

		private static final long serialVersionUID = 1L;

		public String feerate;

		@Override
		public String toString() {
			return "Fees [feerate=" + feerate + "]";
		}

	}

}
