/*
 * Converts between text and Base64 with Android's Base64 and the NO_WRAP flag, so encoded output
 * has no line breaks; string input is read as UTF-8 bytes, and decoded bytes are turned back into
 * UTF-8 text.
 */
package com.torrenix.wordsearchlib;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

	public static String encodeWord(String email) throws UnsupportedEncodingException {
        return Base64.encodeToString(email.getBytes("UTF-8"), Base64.NO_WRAP);
    }

	public static String encodeWord(byte[] email) {
		return Base64.encodeToString(email, Base64.NO_WRAP);
	}

	// Base64 解码
    public static String decodeWord(String email) throws UnsupportedEncodingException {
        return new String(Base64.decode(email, Base64.NO_WRAP),"UTF-8");
    }

	public static String decodeWord(byte[] email) throws UnsupportedEncodingException {
		return new String(Base64.decode(email, Base64.NO_WRAP),"UTF-8");
	}
}
