/*
 * Reverses ByteEncoder: decode passes the string to the base class's decodeString, and decodeAtom
 * turns four Base64 characters into one to three bytes, using each character's index in
 * ByteEncoder.CHARS.
 */
package cn.com.garbeNo.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64解码器：每4个字符解码为最多3个字节，跳过换行。
 */
public class ByteDecoder extends CharDecoder
{
	protected int getAtomSize()
	{
		return 4;
	}
	
	protected int getLineSize()
	{
		return 72;
	}
	
	/**
	 * 解码字符串为字节
	 */
	public byte[] decode(String str) throws IOException
	{
		return decodeString(str);
	}
	
	/**
	 * 解码一个4字符的单元，输入结束时抛出StopException
	 */
	protected void decodeAtom(PushbackInputStream inStream,
	        OutputStream outStream, int byteToDecode) throws IOException
	{
		int first;
		// 跳过行尾的换行符
		do
		{
			first = inStream.read();
			if (first == -1)
			{
				throw new StopException();
			}
		}
		while (first == '\n' || first == '\r');
		
		byte[] buf = new byte[4];
		buf[0] = (byte) first;
		if (readBytes(inStream, buf, 1, 3) != 3)
		{
			throw new StopException();
		}
		int[] v = new int[4];
		int count = 4;
		for (int i = 0; i < 4; i++)
		{
			// Padding counts only in the third or fourth place; count becomes the first padding
			// position, so QQ== gives count 2 and one output byte.
			if (buf[i] == '=' && i >= 2)
			{
				count = Math.min(count, i);
				continue;
			}
			v[i] = indexOf((char) buf[i]);
		}
		// QQ== maps to v0 = v1 = 16, so the first byte is 16 << 2 | 16 >>> 4 = 65.
		outStream.write((v[0] << 2) | (v[1] >>> 4));
		if (count > 2)
		{
			outStream.write(((v[1] << 4) & 0xf0) | (v[2] >>> 2));
		}
		if (count > 3)
		{
			outStream.write(((v[2] << 6) & 0xc0) | v[3]);
		}
	}
	
	private static int indexOf(char c) throws CodecException
	{
		for (int i = 0; i < ByteEncoder.CHARS.length; i++)
		{
			if (ByteEncoder.CHARS[i] == c)
			{
				return i;
			}
		}
		// Any character outside CHARS, including = in the first two places, ends decoding with a
		// CodecException.
		throw new CodecException("非法的Base64字符: " + c);
	}
}
