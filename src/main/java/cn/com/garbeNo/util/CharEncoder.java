/*
 * Drives line-based encoding for subclasses. encodeBuffer reads up to getLineSize bytes per line,
 * calls encodeLinePrefix, then encodeAtom for each getAtomSize slice, and encodeLineSuffix after
 * each full line. encodeStart must run first because it creates the PrintStream the default suffix
 * writes to, and encodeEnd runs once at the end. encodeBytes runs the same path over a byte array.
 */
package cn.com.garbeNo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class CharEncoder
{
	protected PrintStream printStream;
	
	/**
	 * 编码字模块
	 */
	protected abstract void encodeAtom(OutputStream outStream, byte[] data,
	        int offset, int len) throws IOException;
	
	/**
	 * 每个编码单元的字节数
	 */
	protected abstract int getAtomSize();
	
	/**
	 * 从输入流读取一块数据，返回读取的字节数。
	 */
	protected int readBlock(InputStream inStream, byte[] buf) throws IOException
	{
		int i = 0;
		
		for (; i < buf.length; i++)
		{
			int read = inStream.read();
			// 若是读取到输入流最后了则结束
			if (read == -1)
			{
				break;
			}
			buf[i] = (byte) read;
		}
		
		return i;
	}
	
	/**
	 * 编码字节如字符串
	 */
	public String encodeBytes(byte[] buf)
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(buf);
		try
		{
			encodeBuffer(inStream, outStream);
			// ISO-8859-1 maps each output byte to one char. Any failure, including an IOException
			// from a subclass, becomes an Error.
			return outStream.toString("8859_1");
		}
		catch (Exception e)
		{
			throw new Error("CharacterEncoder.encode internal error");
		}
	}
	
	/**
	 * 开始编码，为输出流创建PrintStream。
	 */
	protected void encodeStart(OutputStream outStream)
	{
		printStream = new PrintStream(outStream);
	}
	
	/**
	 * 编码输入流数据至输出流。
	 */
	public void encodeBuffer(InputStream inStream, OutputStream outStream)
	        throws IOException
	{
		// 新获取的缓冲行大小
		byte[] tmpBuffer = new byte[getLineSize()];
		// 开头编码
		encodeStart(outStream);
		int tmpBufferLength;
		
		while (true)
		{
			// 编码每块数据
			tmpBufferLength = readBlock(inStream, tmpBuffer);
			// 没有读到数据则结束
			if (tmpBufferLength == 0)
			{
				break;
			}
			
			// 为编码每一行分配前缀
			encodeLinePrefix(outStream, tmpBufferLength);
			for (int offset = 0; offset < tmpBufferLength; offset += getAtomSize())
			{
				// 剩余数据是否足够一个编码单元
				if (offset + getAtomSize() <= tmpBufferLength)
				{
					encodeAtom(outStream, tmpBuffer, offset, getAtomSize());
				}
				else
				{
					// 编码所有剩余数据
					encodeAtom(outStream, tmpBuffer, offset, tmpBufferLength
					        - offset);
				}
			}
			if (tmpBufferLength < getLineSize())
			{
				break;
			}
			encodeLineSuffix(outStream);
		}
		encodeEnd(outStream);
	}
	
	/**
	 * 编码每行的尾部数据
	 */
	protected void encodeLineSuffix(OutputStream outStream)
	{
		printStream.println();
	}
	
	/**
	 * 编码每行的前缀
	 */
	protected void encodeLinePrefix(OutputStream outStream, int i)
	{
		
	}
	
	/**
	 * 编码结束时调用。
	 */
	protected void encodeEnd(OutputStream outStream)
	{
	}
	
	/**
	 * 规定每行编码的字节数。
	 */
	protected abstract int getLineSize();
}
