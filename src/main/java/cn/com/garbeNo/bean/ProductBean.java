/*
 * Holds five text attributes of one product record. Each is a private String with a plain getter
 * and setter and no checks, so any value, null included, is stored and returned unchanged; the
 * class is Serializable with a fixed version id.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;

public class ProductBean implements Serializable{
	/**
	 * With this id fixed, objects written before a field is added can still be read back
	 * afterwards; changing the id makes earlier streams unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String name; //产品名称
	private String centerNum; //中心产品代码
	private String rightNum; //配号
	private String status; //业务状态
	private String date; //日期
	public String getCenterNum() {
		return centerNum;
	}
	public String getDate() {
		return date;
	}
	public String getName() {
		return name;
	}
	public String getRightNum() {
		return rightNum;
	}
	public String getStatus() {
		return status;
	}
	
	
	public void setCenterNum(String centerNum) {
		this.centerNum = centerNum;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRightNum(String rightNum) {
		this.rightNum = rightNum;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	
	
}
