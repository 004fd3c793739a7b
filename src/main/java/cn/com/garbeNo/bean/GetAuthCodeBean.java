package cn.com.garbeNo.bean;

/**
 * Body declares no fields, so status is the only member holding values.
 */
public class GetAuthCodeBean {
	
	public StatusBean status;
	public GetAuthCodeBean$Body body;
}
