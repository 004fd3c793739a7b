/*
 * Encodes bytes to Base64: encode hands the array to the base class's encodeBytes, and encodeAtom
 * writes four characters from CHARS for each group of up to three bytes.
 */
package cn.com.garbeNo.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64编码器：每3个字节编码为4个字符，每行57个字节。
 */
public class ByteEncoder extends CharEncoder
{
	/**
	 * A character's position equals its 6-bit value; ByteDecoder searches this array to reverse
	 * the mapping.
	 */
	static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
	        .toCharArray();
	
	protected int getAtomSize()
	{
		return 3;
	}
	
	protected int getLineSize()
	{
		return 57;
	}
	
	/**
	 * 编码字节为字符串
	 */
	public String encode(byte[] buf)
	{
		return encodeBytes(buf);
	}
	
	/**
	 * 编码1到3个字节，不足3个字节时用'='补足4个字符
	 */
	protected void encodeAtom(OutputStream outStream, byte[] data, int offset,
	        int len) throws IOException
	{
		int b0 = data[offset] & 0xff;
		int b1 = len > 1 ? data[offset + 1] & 0xff : 0;
		int b2 = len > 2 ? data[offset + 2] & 0xff : 0;
		// The single byte 0x41 gives indices 16 and 16, so the output is QQ followed by two =
		// pads.
		outStream.write(CHARS[b0 >>> 2]);
		outStream.write(CHARS[((b0 << 4) & 0x30) | (b1 >>> 4)]);
		outStream.write(len > 1 ? CHARS[((b1 << 2) & 0x3c) | (b2 >>> 6)] : '=');
		outStream.write(len > 2 ? CHARS[b2 & 0x3f] : '=');
	}
}
