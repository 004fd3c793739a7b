package cn.com.garbeNo.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Obscures a string by XOR with a key and hex encoding, then passes the result through
 * ByteEncoder. encrypt URL-encodes the message and the key and XORs them character by character
 * over the shorter length. The message's remaining characters are appended without XOR, every
 * character is hex-encoded, and those bytes go through codec. The isDecrypt branch of xorCipher
 * undoes the hex and XOR steps.
 */
public class HexXorCodec {
	private static ByteEncoder codec;
	private static String HEX_CHARS = "0123456789abcdef";

	static {
		codec = new ByteEncoder();
	}

	/**
	 * Emits two lowercase hex digits per byte of the default-charset encoding, high nibble first,
	 * so "A" becomes "41".
	 */
	private static String toHex(String arg) {
		byte[] binaryData = arg.getBytes();

		StringBuilder hexBuilder = new StringBuilder(2 * binaryData.length);
		for (int i = 0; i < binaryData.length; i++) {
			hexBuilder.append(HEX_CHARS.charAt((binaryData[i] & 0xF0) >> 4))
					.append(HEX_CHARS.charAt((binaryData[i] & 0x0F) >> 0));
		}

		return hexBuilder.toString();
	}

	// 加密
	public static String encrypt(String enc, String k) {
		// Returns "" for a null or empty message without using the key. Otherwise the hex text
		// from xorCipher is turned into bytes, encoded by codec, and passed through a UTF-8 round
		// trip.
		String m = "";
		if (enc == null || "".equals(enc))
			return m;
		
		try {
			m = xorCipher(enc, k, false);
			byte[] b = m.getBytes();
			m = codec.encode(b);
			m = new String(m.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * Exceptions are printed, and whatever has been built so far is returned.
	 */
	private static String xorCipher(String msg, String k, boolean isDecrypt)
			 {
		StringBuffer sb = new StringBuffer();
		try {
			if (isDecrypt) {
				ByteDecoder decoder = new ByteDecoder();
				String s = new String(decoder.decode(msg), "UTF-8");
				// The key is hex-encoded so that it lines up with s, which holds two hex digits
				// per original character.
				String key = toHex(URLEncoder.encode(k, "UTF-8"));
				int index = 0;
				if (s.length() < key.length()) {
					index = s.length();
				}
				if (index > 0) {
					key = key.substring(0, index);
				}

				String max = s.length() > key.length() ? s : key;
				String min = key.length() > s.length() ? s : key;

				// After the cut above, the key is never longer than s, so mod is the part of s
				// past the key and is decoded straight from hex.
				String mod = max.substring(min.length(), max.length());
				// Steps two hex digits at a time and XORs one byte of s with the matching byte of
				// the key.
				for (int i = 0; i < min.length() - 1; i+=2) {
					char c1 = (char) Integer.parseInt(
							String.valueOf(s.charAt(i)) + 
							String.valueOf(s.charAt(i+1)), 16);
					char c2 = (char) Integer.parseInt(
							String.valueOf(key.charAt(i))
							+ String.valueOf(key.charAt(i+1)), 16);

					sb.append(String.valueOf((char) (c1 ^ c2)));
				}
				
				String mod2 = fromHex(mod);
				sb.append(mod2);
				
			} else {
				// Both sides are URL-encoded first, so every character is ASCII and each XOR
				// result fits in one byte, which is two hex digits.
				String enc = URLEncoder.encode(k, "UTF-8");
				String mm = URLEncoder.encode(msg, "UTF-8");

				// A key longer than the message is cut to the message's length, while a shorter
				// key covers only the first characters. For example, message "abcd" with key "xy"
				// gives a^x=0x19 and b^y=0x1b, then "cd" as "6364", so the result is "191b6364".
				int index = 0;
				if (mm.length() < enc.length()) {
					index = mm.length();
				}
				if (index > 0) {
					enc = enc.substring(0, index);
				}

				String max = mm.length() > enc.length() ? mm : enc;
				String min = enc.length() > mm.length() ? mm : enc;

				String mod = max.substring(min.length(), max.length());
				for (int i = 0; i < min.length(); i++) {
					// 加密方式为先异或加密，再转hex
					char c = (char) (mm.charAt(i) ^ enc.charAt(i));
					sb.append(toHex(String.valueOf(c)));
				}
				
				for (int i = 0; i < mod.length(); i++){
					char c = mod.charAt(i);
					String t = String.valueOf(c);
					sb.append(toHex(t));
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	
	/**
	 * Expects an even-length string of lowercase hex digits like those toHex produces, and decodes
	 * the bytes with the default charset.
	 */
	private static String fromHex(String hex) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((HEX_CHARS.indexOf(hex.charAt(i)) << 4 | HEX_CHARS.indexOf(hex.charAt(i + 1))));
        }
        return new String(baos.toByteArray());
    }
	
}
