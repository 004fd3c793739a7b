/*
 * Thrown to end the loop in CharDecoder.decodeBuffer, which catches it to finish decoding.
 */
package cn.com.garbeNo.util;

import java.io.IOException;

/**
 * 用于终止解码循环的异常
 */
@SuppressWarnings("serial")
public class StopException extends IOException
{
	public StopException()
	{
	}
}
