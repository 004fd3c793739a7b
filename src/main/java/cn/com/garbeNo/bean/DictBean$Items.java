package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * Serializable so Dictionary, which holds a list of these, can serialize.
 */
public class DictBean$Items implements Serializable{
	private static final long serialVersionUID = 1L;
	public String value;
	public String key;
	@Override
	public String toString() {
		return "Items [value=" + value + ", key=" + key + "]";
	}
	
}
