/*
 * Holds the code, message and timestamp returned by an interface call, with a nested field of the
 * same type.
 */
package cn.com.garbeNo.bean;

import java.io.Serializable;

/**
 * 访问接口，返回码
 *
 */
public class StatusBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String resp_timestamp;// 返回时间戳
	public String resp_msg;// 返回码说明
	public String resp_code;// 返回码，0000为成功，其他根据具体情况分析成功失败
	/**
	 * This self-typed field lets one status object sit inside another. toString does not print it.
	 */
	public StatusBean status;

	@Override
	public String toString() {
		return "StatusBean [resp_code=" + resp_code + ", resp_msg=" + resp_msg
				+ ", resp_timestamp=" + resp_timestamp + "]";
	}
}
