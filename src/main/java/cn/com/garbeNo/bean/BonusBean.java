/*
 * Holds bonus records. The outer object carries one Body, which pairs a list of Bonus entries with
 * a record count kept as a string.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BonusBean {
	
	public Body body;

	@Override
	public String toString() {
		return "BonusBean [body=" + body + "]";
	}
	

	public static class Body{

		public ArrayList<Bonus> bonus;
		public String total_records;
		@Override
		public String toString() {
			return "Body [bonus=" + bonus + ",total_records=" + total_records + "]";
		}

	}

	/**
	 * Bonus is Serializable with a fixed id, so single entries can be serialized on their own.
	 */
	public static class Bonus implements Serializable{

		private static final long serialVersionUID = 1L;

		public String workdate;
		public String applytime;
		public String applyserial;

	}
}
