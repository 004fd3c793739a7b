package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change makes earlier serialized copies unreadable.
 */
public class LoginBean$UserInfo implements Serializable{
	public String fundacco;
	public String idType;
	public String sex;
	public String riskexpired;
	public String idno;
	public String all_fundacco;
	public String mobiletrust;
	public String customerAppellation;
	/**
	 * Money figures such as totalcapital and yest_income are strings; parse them before
	 * arithmetic.
	 */
	public String totalcapital;
	public String yest_income;
	public String telephone;
	public String total_income;
	public String riskFlag;
	public String riskability;
	@Override
	public String toString() {
		// riskFlag and riskability are not included in this string.
		return "UserInfo [fundacco=" + fundacco + ", idType=" + idType + ", sex=" + sex + ", riskexpired=" + riskexpired + ", idno=" + idno + ", all_fundacco="
				+ all_fundacco + ", mobiletrust=" + mobiletrust + ", customerAppellation=" + customerAppellation + ", totalcapital=" + totalcapital
				+ ", yest_income=" + yest_income + ", telephone=" + telephone + ", total_income=" + total_income + "]";
	}
	
	
}
