/*
 * Holds a response whose Body carries a single QiriNianhuaShouyi record rather than a list, along
 * with total_records as text. The record is a flat set of String fund fields.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;

public class QueryQrnhsylBean {

	public Body body;

	@Override
	public String toString() {
		return "DictBean [body=" + body + "]";
	}

	public static class Body {
		public QiriNianhuaShouyi qiri_nianhua_shouyi;
		public String total_records;

		@Override
		public String toString() {
			return "Body [qiri_nianhua_shouyi=" + qiri_nianhua_shouyi + ", total_records=" + total_records + "]";
		}

	}

	/**
	 * Has no toString of its own, so printing Body shows this record in Java's default
	 * class-and-hash form.
	 */
	public static class QiriNianhuaShouyi implements Serializable {
		private static final long serialVersionUID = 1L;
		public String businflag;
		public String withdrawstate;
		public String fundstate;
		public String dayinc;
		public String fundrisklevel;
		public String fundstateName;
		public String sharetype;
		public String pernetvalue;
		public String fundtype;
		public String multiple;
		public String fundtypeName;
		public String valuagrstate;
		public String minshare;
		public String fundname;
		public String incomeratio;
		/**
		 * The capital S differs from the other lowercase fields, so callers must use this name
		 * exactly as spelled.
		 */
		public String Sharetypename;
		public String hfincomeratio;
		public String navdate;

	}
}
