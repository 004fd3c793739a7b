package cn.com.garbeNo.bean;

/**
 * Body declares no fields, so status is the only member holding values.
 */
public class MobileSendBean {
	
	public StatusBean status;
	public MobileSendBean$Body body;
}
