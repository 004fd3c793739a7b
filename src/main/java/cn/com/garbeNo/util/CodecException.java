/*
 * An IOException subtype for codec errors that carries only a message.
 */
package cn.com.garbeNo.util;

import java.io.IOException;

@SuppressWarnings("serial")
public class CodecException extends IOException
{
	public CodecException(String mess)
	{
		super(mess);
	}
}
