/*
 * Drives line-by-line decoding for subclasses. decodeBuffer wraps the input in a
 * PushbackInputStream and calls decodeLineStart once. For each line it gets the length from
 * readLineLength, decodes the line in getAtomSize pieces through decodeAtom, then calls
 * decodeTrailer. The loop has no end test of its own: it stops only when a StopException escapes,
 * after which decodeLineEnd runs, and any other IOException propagates. decodeString runs the same
 * path over a string.
 */
package cn.com.garbeNo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * 字符解码器基类，子类通过decodeAtom方法进行解码。
 */
public abstract class CharDecoder
{
	/**
	 * 从输入流读取非缓冲字节，流已结束且未读到数据时返回-1
	 */
	protected int readBytes(InputStream inStream, byte[] buf, int offset,
	        int len) throws IOException
	{
		// Fills buf from offset one byte at a time until len bytes are stored or the stream ends.
		// Returns the count, -1 if nothing was read, or len itself when len is zero or negative.
		int lenRead = -1;
		int i = 0;
		
		if (i < len)
		{
			// 读取流一个一个byte
			int read;
			while ((read = inStream.read()) != -1)
			{
				buf[i + offset] = (byte) read;
				i++;
				if (i >= len)
				{
					break;
				}
			}
			// 读到了数据则返回读取的字节数
			if (i != 0)
			{
				lenRead = i;
			}
		}
		else
		{
			lenRead = len;
		}
		
		return lenRead;
	}
	
	protected abstract int getAtomSize();
	
	/**
	 * 读取行的长度。
	 */
	protected int readLineLength(PushbackInputStream inStream,
	        OutputStream outStream)
	{
		return getLineSize();
	}
	
	protected void decodeLineStart(PushbackInputStream inStream,
	        OutputStream outStream)
	{
		
	}
	
	/**
	 * 解码一个非缓冲字节块。依此类推直到文件结束。
	 */
	public void decodeBuffer(InputStream inStream, OutputStream outStream)
	        throws IOException
	{
		int totalOut = 0;
		PushbackInputStream newStream = new PushbackInputStream(inStream);
		decodeLineStart(newStream, outStream);
		
		try
		{
			while (true)
			{
				int lineLength = readLineLength(newStream, outStream);
				int index = 0;
				
				while (index + getAtomSize() < lineLength)
				{
					// 每次获取getAtomSize()个字节转化解码
					decodeAtom(newStream, outStream, getAtomSize());
					// 累积解码字节数
					totalOut += getAtomSize();
					index += getAtomSize();
				}
				// Decode last (or only) atom of a full line
				if (index + getAtomSize() == lineLength)
				{
					decodeAtom(newStream, outStream, getAtomSize());
					totalOut += getAtomSize();
				}
				else
				{// 最后一部分解码
				// Decode last (or only) atom of a partial line
					decodeAtom(newStream, outStream, lineLength - index);
					totalOut += lineLength - index;
				}
				decodeTrailer(newStream, outStream);
			}
		}
		catch (StopException stopexception)
		{
			decodeLineEnd(newStream, outStream);
			return;
		}
	}
	
	/**
	 * 每解码完一行后调用。
	 */
	protected void decodeTrailer(PushbackInputStream inStream,
	        OutputStream outStream)
	{
	}
	
	/**
	 * 解码结束时调用。
	 */
	protected void decodeLineEnd(PushbackInputStream inStream,
	        OutputStream outStream)
	{
	}
	
	/**
	 * 规定每行能解码的字节数(粒度).只为readLineLength .
	 */
	protected abstract int getLineSize();
	
	/**
	 * 解码一块数据。默认抛出StopException以结束解码。
	 */
	protected void decodeAtom(PushbackInputStream inStream,
	        OutputStream outStream, int byteToDecode) throws IOException
	{
		throw new StopException();
	}
	
	/**
	 * 解码字符串到一个byte数组
	 */
	public byte[] decodeString(String pString) throws IOException
	{
		byte[] bytes = new byte[pString.length()];
		// This getBytes form keeps only the low 8 bits of each char, so characters above U+00FF
		// lose their high byte.
		pString.getBytes(0, pString.length(), bytes, 0);
		ByteArrayInputStream inStream = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream outStram = new ByteArrayOutputStream();
		this.decodeBuffer(inStream, outStram);
		
		return outStram.toByteArray();
	}
}
