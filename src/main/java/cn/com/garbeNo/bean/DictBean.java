/*
 * Models a dictionary payload in three levels. Body holds a list of Dictionary groups and a text
 * count, and each Dictionary carries a code, message and version plus its own list of key/value
 * Items.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DictBean {

	public Body body;

	@Override
	public String toString() {
		return "DictBean [body=" + body + "]";
	}
	

	public static class Body{
		public ArrayList<Dictionary> dict_nary;
		public String total_records;
		@Override
		public String toString() {
			return "Body [dict_nary=" + dict_nary + ", total_records=" + total_records + "]";
		}

	}

	public static class Dictionary implements Serializable{
		private static final long serialVersionUID = 1L;
		public String message;
		public String code;
		public String version;
		public ArrayList<Items> items;
		@Override
		public String toString() {
			// Prints message, code and version only. The items list is left out, so logged output
			// does not show the entries of a group.
			return "Dictionary [message=" + message + ", code=" + code + ",version" + version + "]";
		}

	}

	/**
	 * A single key/value pair, with both parts stored as strings.
	 */
	public static class Items implements Serializable{
		private static final long serialVersionUID = 1L;
		public String value;
		public String key;
		@Override
		public String toString() {
			return "Items [value=" + value + ", key=" + key + "]";
		}

	}
}
