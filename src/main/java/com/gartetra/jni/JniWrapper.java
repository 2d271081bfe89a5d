/*
 * Gives native code static hooks into the Android side: device-derived identifiers, hex encoding,
 * a periodic ad trigger and a loading dialog. getDeviceID and getUUIDKey both read the platform
 * ANDROID_ID; the latter hashes it into a name-based UUID and hex-encodes it through bytesToHex.
 * The loading dialog is shared through a static field that showProgressIntermediate sets and
 * hideProgressIntermediate dismisses, both posted to the main activity's UI thread so they run in
 * posting order.
 */
package com.gartetra.jni;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.provider.Settings.Secure;
import android.util.Log;

import com.gartetra.GarteTraActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class JniWrapper {
	
	/**
	 * Lookup table indexed by a nibble value 0 to 15, giving uppercase hex digits.
	 */
	protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
	public static ProgressDialog progressDialog = null;
	/**
	 * Read and written only through hasClickID and setClickID.
	 */
	static boolean clickID = false;

	public static boolean hasClickID() {
		return clickID;
	}
	public static void setClickID(boolean clickID) {
		JniWrapper.clickID = clickID;
	}

	public static void purchase(final String sku, final float price, final String currencyCode, final String reference, boolean withClick) {
	}

	public static void event(final String eventID, final int value, final String reference, boolean withClick) {
	}

	public static void showAd(int count) {
		// Matches counts 1, 6, 11 and so on; a negative count never matches because Java's
		// remainder keeps the sign of the dividend.
		if (count % 5 == 1) {
			Log.d("TEST", "show ad here...");
		}
	}

	public static void showStoreAnimalView(int numberOfVirtualGoods, int numberOfActions) {
	}
	
	public static void showMemInfo() {
		ActivityManager activityManager = (ActivityManager) GarteTraActivity.sharedActivity().getSystemService(Activity.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
	}
	public static void launch(int url) {
	}
	
	public static String getDeviceID() {
		String android_id = Secure.getString(GarteTraActivity.sharedActivity().getContentResolver(), Secure.ANDROID_ID);
		// An ID that is null or not exactly 16 characters is replaced by a fixed fallback, so
		// callers always get a 16-character string.
		if (android_id == null || android_id.length() != 16) {
			android_id = "9774d56d682e549c";
		}
		return android_id;
	}
	
	public static String getUUIDKey() {
		String android_id = Secure.getString(GarteTraActivity.sharedActivity().getContentResolver(), Secure.ANDROID_ID);
		String hexUUID;
		// Unlike getDeviceID, only null is replaced here; a value of any length is hashed.
		if (android_id == null) {
			android_id = "9774d56d682e549c";
		}
		try {
			// nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same ANDROID_ID always
			// yields the same key.
			UUID uuid = UUID.nameUUIDFromBytes(android_id.getBytes("utf8"));
			byte[] bytes = new byte[16];
			ByteBuffer bb = ByteBuffer.wrap(bytes);
			// Each 64-bit half is written low byte first, so the hex string does not follow the
			// digit order of UUID.toString.
			bb.order(ByteOrder.LITTLE_ENDIAN);     
		    bb.putLong(uuid.getMostSignificantBits());     
		    bb.putLong(uuid.getLeastSignificantBits());
		    bb.flip();
		    hexUUID = bytesToHex(bytes);
		} catch (Exception e) {
			// Reached if UTF-8 encoding fails; the key then comes from a fixed string's bytes in
			// the platform default charset.
			hexUUID = bytesToHex("tiJ8e+8Fb^21xd|5".getBytes());
		}
		return hexUUID;
	}
		
	/**
	 * Two uppercase hex characters per byte, high nibble first; for example bytes {0x0A, 0xFF}
	 * give "0AFF", and an empty array gives an empty string.
	 */
	public static String bytesToHex(byte[] bytes) {
	    char[] hexChars = new char[bytes.length * 2];
	    int v;
	    for ( int j = 0; j < bytes.length; j++ ) {
	        // Masking with 0xFF turns a negative byte such as -1 into 255, so the shift below
	        // yields index 15 rather than a negative index.
	        v = bytes[j] & 0xFF;
	        hexChars[j * 2] = hexArray[v >>> 4];
	        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
	    }
	    return new String(hexChars);
	}
	
	public static void showProgressIntermediate() {
		GarteTraActivity.g_MainActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Log.i("TAG", "showProgressIntermediate");
				// Replaces the shared reference on each call; hideProgressIntermediate dismisses
				// only the dialog most recently stored here.
				JniWrapper.progressDialog = ProgressDialog.show(GarteTraActivity.g_MainActivity, "", "Loading...", true);
			}
		});
	}

	public static void hideProgressIntermediate() {
		GarteTraActivity.g_MainActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Log.i("TAG", "hideProgressIntermediate");
				// Covers a hide that is posted before any show has run.
				if (JniWrapper.progressDialog != null) {
					Log.i("TAG", "bbb");
					JniWrapper.progressDialog.dismiss();
				}
			}
		});
	}
}
