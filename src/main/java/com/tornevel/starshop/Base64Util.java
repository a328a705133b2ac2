/*
 * Converts between byte arrays and Base64 text in the A-Z, a-z, 0-9, plus, slash alphabet with
 * equals padding, through the two lookup tables built in the static block. Encoding packs each
 * three bytes into four characters with no line breaks; decoding strips whitespace in place, needs
 * a multiple of four characters and returns null on any invalid input.
 */
package com.tornevel.starshop;

public final class Base64Util {

	/**
	 * Compacts non-whitespace characters to the front of the array in place and returns their
	 * count; characters past that count are leftovers. Null gives zero.
	 */
	private static int stripWhitespace(char data[]) {
		if (data == null)
			return 0;
		int bytes = 0;
		int len = data.length;
		int i = 0;
		while (i < len) {
			if (!isWhitespace(data[i]))
				data[bytes++] = data[i];
			i++;
		}
		return bytes;
	}

	private static boolean isWhitespace(char ch) {
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	private static boolean isPadding(char ch) {
		return ch == '=';
	}
	
	private static boolean isBase64Char(char ch) {
		// If the character value is more than the size of array, or if the array
		// index is -1, then it is not a valid Base64 character.
		return ch < decodeTable.length && decodeTable[ch] != IGNORE;
	}
	
	/**
	 * Null gives null and an empty array gives an empty string. Four characters are produced per
	 * started three-byte group: 4 bytes are 32 bits, one complete block plus 8 remainder bits, so
	 * 8 characters ending in two equals signs.
	 */
	public static String encode(byte data[]) {
		if (data == null)
			return null;
		int lengthInBits = data.length * 8;
		if (lengthInBits == 0)
			return "";
		int remainderBits = lengthInBits % 24;
		int completeBlocks = lengthInBits / 24;
		int totalBlocks = remainderBits != 0 ? completeBlocks + 1
				: completeBlocks;
		char encoded[] = new char[totalBlocks * 4];
		int dataIndex = 0;
		int encodedIndex = 0;
		for (int block = 0; block < completeBlocks; block++) {
			byte oct1 = data[dataIndex++];
			byte oct2 = data[dataIndex++];
			byte oct3 = data[dataIndex++];
			byte lowerFour2ndOct = (byte) (oct2 & 0xf);
			byte lower2TopOct = (byte) (oct1 & 0x3);
			// Byte shifts are arithmetic, so for a negative byte the XOR clears the copied sign
			// bits: 0xFF >> 2 is still all ones, and XOR 192 leaves 0x3F, a valid index.
			byte upper6ByteInt0 = (oct1 & 0x80) != 0 ? (byte) ((oct1 >> 2)
					^ (byte) 192) : (byte) (oct1 >> 2);
			byte upper4ByteInt1 = (oct2 & 0x80) != 0 ? (byte) ((oct2 >> 4)
					^ (byte) 240) : (byte) (oct2 >> 4);
			byte upper2ByteInt2 = (oct3 & 0x80) != 0 ? (byte) ((oct3 >> 6)
					^ (byte) 252) : (byte) (oct3 >> 6);
			encoded[encodedIndex++] = encodeTable[upper6ByteInt0];
			// The first byte's low two bits go above the second byte's top four bits to make the
			// second index.
			encoded[encodedIndex++] = encodeTable[upper4ByteInt1
					| (lower2TopOct << 4)];
			encoded[encodedIndex++] = encodeTable[upper2ByteInt2
					| (lowerFour2ndOct << 2)];
			encoded[encodedIndex++] = encodeTable[oct3 & I_ZCHAR];
		}

		int left = dataIndex;
		// One leftover byte gives two characters and two padding signs.
		if (remainderBits == 8) {
			byte oct1 = data[left];
			byte lowerTwoBits = (byte) (oct1 & 0x3);
			byte upperSixBits = (oct1 & 0x80) != 0 ? (byte) ((oct1 >> 2)
					^ (byte) 192) : (byte) (oct1 >> 2);
			encoded[encodedIndex++] = encodeTable[upperSixBits];
			encoded[encodedIndex++] = encodeTable[lowerTwoBits << 4];
			encoded[encodedIndex++] = EQUALS;
			encoded[encodedIndex++] = EQUALS;
		} else if (remainderBits == 16) {
			// Two leftover bytes give three characters and one padding sign.
			byte oct1 = data[left];
			byte oct2 = data[left + 1];
			byte lowerFourBits = (byte) (oct2 & 0xf);
			byte lowerTwoBits = (byte) (oct1 & 0x3);
			byte upperSixBits = (oct1 & 0x80) != 0 ? (byte) ((oct1 >> 2)
					^ (byte) 192) : (byte) (oct1 >> 2);
			byte upperFourBits = (oct2 & 0x80) != 0 ? (byte) ((oct2 >> 4)
					^ (byte) 240) : (byte) (oct2 >> 4);
			encoded[encodedIndex++] = encodeTable[upperSixBits];
			encoded[encodedIndex++] = encodeTable[upperFourBits
					| (lowerTwoBits << 4)];
			encoded[encodedIndex++] = encodeTable[lowerFourBits << 2];
			encoded[encodedIndex++] = EQUALS;
		}
		return new String(encoded);
	}
	
	/**
	 * Null gives null and whitespace-only text gives an empty array. The loop decodes all
	 * quadruples but the last, since only the last may be padded.
	 */
	public static byte[] decode(String encoded) {
		if (encoded == null)
			return null;
		char chars[] = encoded.toCharArray();
		int len = stripWhitespace(chars);
		if (len % 4 != 0) {
			return null;
		}
		int numberQuadruple = len / 4;
		if (numberQuadruple == 0)
			return new byte[0];
		byte decodedData[] = null;
		int encodedIndex[] = { 0 };
		int dataIndex[] = { 0 };
		// Sized for three bytes per quadruple, and replaced by a shorter copy when the end is
		// padded.
		decodedData = new byte[numberQuadruple * 3];
		for (int i = 0; i < numberQuadruple - 1; i++) {
			char d1, d2, d3, d4;
			d1 = chars[encodedIndex[0]++];
			d2 = chars[encodedIndex[0]++];
			d3 = chars[encodedIndex[0]++];
			d4 = chars[encodedIndex[0]++];
			if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3)
					|| !isBase64Char(d4)) {
				return null;
			}
			byte b1, b2, b3, b4;
			b1 = decodeTable[d1];
			b2 = decodeTable[d2];
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];
			// Four 6-bit values regroup into three bytes of 6+2, 4+4 and 2+6 bits.
			decodedData[dataIndex[0]++] = (byte) ((b1 << 2) | (b2 >> 4));
			decodedData[dataIndex[0]++] = (byte) (((b2 & I_LBITS) << 4)
					| ((b3 >> 2) & I_LBITS) & 0xff);
			decodedData[dataIndex[0]++] = (byte) ((b3 << 6) | b4);
		}
		char d1 = chars[encodedIndex[0]++];
		char d2 = chars[encodedIndex[0]++];
		if (!isBase64Char(d1) || !isBase64Char(d2)) {
			return null;
		}
		char d3, d4;
		/*
		 * the padding character should be found in d3 and d4
		 */
		d3 = chars[encodedIndex[0]++];
		d4 = chars[encodedIndex[0]++];
		// Outside the alphabet only two patterns pass: two equals signs, or an equals sign in the
		// last place; anything else returns null.
		if (!isBase64Char(d3) || !isBase64Char(d4)) {
			if (isPadding(d3) && isPadding(d4)) {
				byte b1 = decodeTable[d1];
				byte b2 = decodeTable[d2];
				// Here only the second value's top two bits belong to the output, so nonzero low
				// bits are rejected; eight characters ending in two equals signs give (2-1)*3+1 =
				// 4 bytes.
				if ((b2 & I_LBITS) != 0) {
					return null;
				} else {
					byte tmp[] = new byte[(numberQuadruple - 1) * 3 + 1];
					System.arraycopy(decodedData, 0, tmp, 0,
							(numberQuadruple - 1) * 3);
					decodedData = tmp;
					decodedData[dataIndex[0]] = (byte) ((b1 << 2) | (b2 >> 4));
					return decodedData;
				}
			}
			if (!isPadding(d3) && isPadding(d4)) {
				byte b1 = decodeTable[d1];
				byte b2 = decodeTable[d2];
				byte b3 = decodeTable[d3];
				// One padding sign keeps only the third value's top four bits, so its low two bits
				// must be zero; the result gets two final bytes.
				if ((b3 & I_MBITS) != 0) {
					return null;
				} else {
					byte tmp[] = new byte[(numberQuadruple - 1) * 3 + 2];
					System.arraycopy(decodedData, 0, tmp, 0,
							(numberQuadruple - 1) * 3);
					decodedData = tmp;
					decodedData[dataIndex[0]++] = (byte) ((b1 << 2) | (b2 >> 4));
					decodedData[dataIndex[0]] = (byte) (((b2 & I_LBITS) << 4)
							| ((b3 >> 2) & I_LBITS) & 0xff);
					return decodedData;
				}
			} else {
				return null;
			}
		}
		byte b1, b2, b3, b4;
		b1 = decodeTable[d1];
		b2 = decodeTable[d2];
		b3 = decodeTable[d3];
		b4 = decodeTable[d4];
		decodedData[dataIndex[0]++] = (byte) ((b1 << 2) | (b2 >> 4));
		decodedData[dataIndex[0]++] = (byte) (((b2 & I_LBITS) << 4)
				| ((b3 >> 2) & I_LBITS) & 0xff);
		decodedData[dataIndex[0]++] = (byte) ((b3 << 6) | b4);
		return decodedData;
	}

	private static final int A_ACHAR = 'A';
	private static final int A_ZCHAR = 'Z';
	private static final int a_ACHAR = 'a';
	private static final int a_ZCHAR = 'z';
	private static final int A_ZERO = '0';
	private static final int A_NINE = '9';
	private static final int I_ZCHAR = 0x3f;
	private static final int I_LBITS = 0xf;
	private static final int I_MBITS = 0x3;
	private static final char PLUS = '+';
	private static final char SLASH = '/';
	private static final char EQUALS = '=';
	private static final byte IGNORE = -1;
	private static final char encodeTable[];
	private static final byte decodeTable[];
	static {
		decodeTable = new byte[128];
		encodeTable = new char[64];
		for (int idx = 0; idx < decodeTable.length; idx++) {
			decodeTable[idx] = IGNORE;
		}
		int chr;
		for (chr = A_ZCHAR; chr >= A_ACHAR; chr--) {
			decodeTable[chr] = (byte) (chr - A_ACHAR);
		}
		for (chr = a_ZCHAR; chr >= a_ACHAR; chr--) {
			decodeTable[chr] = (byte) (chr - a_ACHAR + 26);
		}
		for (chr = A_NINE; chr >= A_ZERO; chr--) {
			decodeTable[chr] = (byte) (chr - A_ZERO + 52);
		}
		decodeTable[PLUS] = 62;
		decodeTable[SLASH] = 63;
		byte idx = 0;
		for (chr = A_ACHAR; chr <= A_ZCHAR; chr++) {
			encodeTable[idx++] = (char) chr;
		}
		for (chr = a_ACHAR; chr <= a_ZCHAR; chr++) {
			encodeTable[idx++] = (char) chr;
		}
		for (chr = A_ZERO; chr <= A_NINE; chr++) {
			encodeTable[idx++] = (char) chr;
		}

		encodeTable[idx++] = PLUS;
		encodeTable[idx++] = SLASH;
	}
}
