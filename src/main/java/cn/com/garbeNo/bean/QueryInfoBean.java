/*
 * Holds one transaction entry in nine private Strings with plain getters and setters that store
 * and return values unchanged, null included. The timestamp is split across two fields, dateYear
 * for the date and dateHour for hour and minute, so a caller needing one date-time value must join
 * them. Serializable with a fixed version id.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;

public class QueryInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String status; // 业务状态
	private String fundNum; // 基金代码
	private String fundName; // 基金名称
	private String fundNumChange; // 转换后不可用在代码
	private String fundNameChange; // 转换后不可用在名称
	/**
	 * The amount is kept as text, and the setter enforces no numeric format.
	 */
	private String price; //交易金额
	private String method; //方式
	private String dateHour;    //时分
	private String dateYear;   //年月日
	
	public String getDateHour() {
		return dateHour;
	}

	public String getDateYear() {
		return dateYear;
	}

	public String getFundName() {
		return fundName;
	}

	public String getFundNameChange() {
		return fundNameChange;
	}

	public String getFundNum() {
		return fundNum;
	}

	public String getFundNumChange() {
		return fundNumChange;
	}

	public String getMethod() {
		return method;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public void setDateHour(String dateHour) {
		this.dateHour = dateHour;
	}

	public void setDateYear(String dateYear) {
		this.dateYear = dateYear;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public void setFundNameChange(String fundNameChange) {
		this.fundNameChange = fundNameChange;
	}

	public void setFundNum(String fundNum) {
		this.fundNum = fundNum;
	}

	public void setFundNumChange(String fundNumChange) {
		this.fundNumChange = fundNumChange;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
