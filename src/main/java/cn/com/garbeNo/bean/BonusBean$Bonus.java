package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * Dates and serial are plain strings; no format is checked here.
 */
public class BonusBean$Bonus implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String workdate;
	public String applytime;
	public String applyserial;
	
}
