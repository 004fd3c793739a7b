package cn.com.garbeNo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The request encoding every form value goes through (FormHttpClient): URL-encode value and key,
 * XOR them char by char, hex the result plus the rest of the longer one, then Base64 with a line
 * break after each 57 bytes. The expected texts were worked out by hand-written Python, apart from
 * this code.
 */
public class HexXorCodecTest {

	private static final String KEY = "XOR_KEY_PLACEHOLDER";

	@Test
	public void encryptsAsciiChineseAndLongValues() {
		assertEquals("Njk3ZDYxNmI3ZTcz", HexXorCodec.encrypt("123456", KEY));
		assertEquals("N2QwYTY3N2EwOTA2N2MxZTYwNjkwNDc3NjAwYTc3Njk3Yzdj", HexXorCodec.encrypt("张三", KEY));
		assertEquals("Njk3YzZhNmY3Yjc0NmE2NzYwN2M3MTY4MjMzZDIxMjg2MTcxNjI2NTc4NjE2ZDcwNmM2NTJlNjM2\nZjZk",
				HexXorCodec.encrypt("13800138000 fund@example.com", KEY));
	}

	@Test
	public void emptyValueStaysEmpty() {
		assertEquals("", HexXorCodec.encrypt("", KEY));
		assertEquals("", HexXorCodec.encrypt(null, KEY));
	}
}
