/*
 * Computes HMAC-SHA256 over the UTF-8 bytes of data, keyed by the UTF-8 bytes of key, and returns
 * the 32-byte digest as 64 lowercase hex characters.
 */
package com.android.haocai.utils;

import org.apache.commons.codec.binary.Hex;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed digest (HMAC-SHA256, hex) of request strings and passwords. sign and encrypt are one
 * operation under two names, so a password hashed by one screen matches the other's.
 */
public class SignUtils {

	public static String sign(String data, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
			return new String(Hex.encodeHex(mac.doFinal(data.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encrypt(String data, String key) {
		return sign(data, key);
	}
}
