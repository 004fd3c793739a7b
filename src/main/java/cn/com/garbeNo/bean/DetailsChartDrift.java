package cn.com.garbeNo.bean;

/**
 * Holds three text values, pd, val_1 and val_2, each with its own getter and setter. Every field
 * stays null until its setter is called.
 */
public class DetailsChartDrift {
	private String pd;
	private String val_1;
	private String val_2;
	
	public String getPd() {
		return pd;
	}
	public String getVal_1() {
		return val_1;
	}
	public String getVal_2() {
		return val_2;
	}
	public void setPd(String pd) {
		this.pd = pd;
	}
	public void setVal_1(String val_1) {
		this.val_1 = val_1;
	}
	public void setVal_2(String val_2) {
		this.val_2 = val_2;
	}
}
