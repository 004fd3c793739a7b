package cn.com.garbeNo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DictBean$Dictionary implements Serializable{
	private static final long serialVersionUID = 1L;
	public String message;
	public String code;
	public String version;
	public ArrayList<DictBean$Items> items;
	@Override
	public String toString() {
		// The items list is left out of this string, so entries never appear in it.
		return "Dictionary [message=" + message + ", code=" + code + ",version" + version + "]";
	}
	
}
