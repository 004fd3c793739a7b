package cn.com.garbeNo.bean;

/**
 * flg and messages are plain strings, and no value check happens here.
 */
public class FlagSuportBankBean$UpdateRiskInfo{
	public String flg;
	public String messages;
}
