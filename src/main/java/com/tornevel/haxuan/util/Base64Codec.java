/*
 * Converts between bytes and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+', '/' with
 * '=' padding. The static block fills the 64-entry encode table and a 128-entry reverse table,
 * which encode and decode then use for lookups.
 */
package com.tornevel.haxuan.util;

public class Base64Codec {

    private static char[] ENCODE_TABLE;
    private static byte[] DECODE_TABLE;
    
    static {
    	ENCODE_TABLE = new char[64];
        int idx = 65;
        int tableIdx = 0;
        while (idx <= 90) {
        	ENCODE_TABLE[tableIdx++] =  (char)(idx++);
        }
        idx = 97;
        while (idx <= 122) {
        	ENCODE_TABLE[tableIdx++] =  (char)(idx++);
        }
        idx = 48;
        while (idx <= 57) {
        	ENCODE_TABLE[tableIdx++] =  (char)(idx++);
        }
        ENCODE_TABLE[tableIdx++] = '+';
        ENCODE_TABLE[tableIdx++] = '/'; 
        // The reverse lookup covers ASCII only, and every slot outside the alphabet holds -1 so
        // that decode can reject it.
        DECODE_TABLE = new byte[128];
        for(int i = 0; i < DECODE_TABLE.length; i++) {
        	DECODE_TABLE[i] = -1;
        }
        for(int i = 0; i < 64; i++) {
        	DECODE_TABLE[ENCODE_TABLE[i]] = (byte)i;
        }
    }

	public static byte[] decode(String encoded) {
		return decode(encoded.toCharArray());
	}
	
	public static byte[] decode(char[] encoded) {
		int len = encoded.length;
		if (len % 4 != 0) {
			throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
		}
		while(len > 0 && encoded[len - 1] == '=') len--;
		int len2 = len * 3 / 4;
		byte[] out = new byte[len2];
		int inIndex = 0;
		int outIndex = 0;

		while(inIndex < len)
		{
			char cc1 = encoded[inIndex++];
			char cc2 = encoded[inIndex++];
			// A missing third or fourth char in the final group is read as 'A' (value 0), and the
			// outIndex checks below then skip the bytes it would produce.
			char cc3 = inIndex < len?encoded[inIndex++]:'A';
			char cc4 = inIndex < len?encoded[inIndex++]:'A';
			// The <= 127 check keeps the table index in range before the lookup; anything else,
			// including an '=' inside the data, ends in an IllegalArgumentException.
			if(cc1 <= 127 && cc2 <= 127 && cc3 <= 127 && cc4 <= 127) {
				byte c1 = DECODE_TABLE[cc1];
				byte c2 = DECODE_TABLE[cc2];
				byte c3 = DECODE_TABLE[cc3];
				byte c4 = DECODE_TABLE[cc4];
				if(c1 >= 0 && c2 >= 0 && c3 >= 0 && c4 >= 0) {
					int b1 = c2 & 0xf;
					b1 <<= 4;
					int b11 = c3 >>> 2;
					b11 |= b1;
					int b12 = c3 & 0x3;
					b12 <<= 6;
					b12 |= c4;
					b1 = c1 & 0xff;
					b1 <<= 2;
					int b2 = c2 >>> 4;
					b1 |= b2;
					out[outIndex++] = (byte)b1;
					if(outIndex < len2) {
						out[outIndex++] = (byte)b11;
					}
					if(outIndex < len2) {
						out[outIndex++] = (byte)b12;
					}
				} else {
					throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
				}
			} else {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
		}
		return out;
	}
	
	public static char[] encode(byte[] data) {
		return encode(data, data.length);
	}
	
	public static char[] encode(byte[] data, int length) {
		// This is the count of real Base64 chars, while the array is padded to whole 4-char
		// groups. For 4 bytes that means 6 real chars in an 8-char result, so the last two become
		// '='.
		int destBufferLength = (length * 4 + 2) / 3;
		char[] result = new char[(length + 2) / 3 * 4];
		int i = 0;
		int outIndex = 0;
		while (i < length) {
			int current = data[i++] & 0xff;
			int next1 = 0;
			int next2 = 0;
			// Bytes past length are read as 0, so a short final group still yields four indexes.
			if (i < length) {
				next1 = data[i++] & 0xff;
			}
			if (i < length) {
				next2 = data[i++] & 0xff;
			}
			int b1 = current >>> 2; 
			int b2 = (current & 0x3) << 4 | next1 >>> 4; 
			int b3 = (next1 & 0xF) << 2 | next2 >>> 6;
			int b4 = next2 & 0x3F; 

			result[outIndex++] = ENCODE_TABLE[b1];
			result[outIndex++] = ENCODE_TABLE[b2];
			// positions past the encoded data length are padding
			result[outIndex] = outIndex < destBufferLength ? ENCODE_TABLE[b3] : '=';
			outIndex++;
			result[outIndex] = outIndex < destBufferLength ? ENCODE_TABLE[b4] : '=';
			outIndex++;
		}
		return result;
	}
	
}
