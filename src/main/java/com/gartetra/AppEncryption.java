/*
 * Derives a 16-byte AES key from the device's ANDROID_ID and uses it to turn strings into Base64
 * cipher text and back. Callers get the key from getKey first and pass it to the other methods.
 * Decryption never throws for bad input: wrong Base64, a wrong key or bad padding all give an
 * empty string, which decryptTextToLong reads as 0.
 */
package com.gartetra;

import android.content.Context;
import android.provider.Settings.Secure;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppEncryption {
	
	/**
	 * The device key: the bytes whose hex jni/JniWrapper.getUUIDKey() hands the native game, so
	 * that the game reads what is encrypted here.
	 */
	public static byte[] getKey(Context ctx) {
		String android_id = Secure.getString(ctx.getContentResolver(), Secure.ANDROID_ID);
		if (android_id == null) {
			// A null ID falls back to this fixed string, so every such device gets the same key
			// instead of failing on getBytes below.
			android_id = "9774d56d682e549c";
		}
		// Name-based (MD5, type 3) UUID of the ID's UTF-8 bytes, so the same ID always yields the
		// same key.
		UUID uuid = UUID.nameUUIDFromBytes(android_id.getBytes(StandardCharsets.UTF_8));
		// Each 64-bit half is written little-endian, so the bytes run reversed within each half
		// compared with the UUID's printed form; JniWrapperTest checks that JniWrapper.getUUIDKey
		// gives the hex of exactly these bytes.
		return ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
				.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
	}
	
	private static byte[] crypt(byte[] key, int mode, byte[] input) throws GeneralSecurityException {
		// PKCS5 padding rounds the output up to whole 16-byte blocks: the 3 bytes of "250" become
		// one block, and a 16-byte input becomes 32 bytes.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(input);
	}
	
	// AES with the key; the cipher text is carried as Base64 text.
	public static String encryptText(byte[] key, String text) {
		try {
			return Base64.encodeToString(crypt(key, Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Reached when the cipher cannot be built or the key is not a valid AES length; it is
			// wrapped unchecked so callers need no try.
			throw new IllegalStateException(e);
		}
	}
	
	// Text that is not cipher text of this key, such as the old file's defaults "0" and "", gives "".
	public static String decryptText(byte[] key, String text) {
		try {
			return new String(crypt(key, Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return "";
		}
	}
	
	public static long decryptTextToLong(byte[] key, String text) {
		String value = decryptText(key, text);
		// Text that cannot be decrypted reads as 0, but decrypted text that is not a number, or is
		// beyond long range, still throws NumberFormatException.
		return value.isEmpty() ? 0 : Long.parseLong(value);
	}
}
