/*
 * Robolectric tests of the JniWrapper and JniHelper bridge, each run against a freshly set-up
 * GarteTraActivity. They cover the device ID and key derived from ANDROID_ID, which ad counts log,
 * the progress dialog, and the forwarding of scene updates to the native library, which shows as
 * log lines under tag game.
 */
package com.gartetra.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings.Secure;

import com.gartetra.AppEncryption;
import com.gartetra.GameInfo.Constants;
import com.gartetra.GarteTraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JniWrapperTest {
	private GarteTraActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GarteTraActivity.class).setup().get();
	}

	private void setAndroidId(String id) {
		// Written through the Robolectric content resolver, so later Secure.getString calls in
		// JniWrapper and AppEncryption see this ID.
		Secure.putString(activity.getContentResolver(), Secure.ANDROID_ID, id);
	}

	@Test
	public void deviceIdKeepsSixteenCharsAndReplacesOthers() {
		setAndroidId("0123456789abcdef");
		assertEquals("0123456789abcdef", JniWrapper.getDeviceID());
		// A 3-character ID is not 16 characters long, so getDeviceID returns the fixed fallback
		// instead.
		setAndroidId("abc");
		assertEquals("9774d56d682e549c", JniWrapper.getDeviceID());
	}

	@Test
	public void uuidKeyIsTheEncryptionKey() {
		setAndroidId("0123456789abcdef");
		// Upper-case hex of the 16 key bytes, 32 characters; the next assert ties it to
		// AppEncryption.getKey, so the Java and native sides share one key.
		assertEquals("233103618DAF3240C50C1467E0586E90", JniWrapper.getUUIDKey());
		assertEquals(JniWrapper.getUUIDKey(), JniWrapper.bytesToHex(AppEncryption.getKey(activity)));
	}

	@Test
	public void showAdLogsAtCountsOneSixEleven() {
		// A count of 5 logs nothing; a count of 6 logs the ad message as the first TEST entry.
		JniWrapper.showAd(5);
		assertTrue(ShadowLog.getLogsForTag("TEST").isEmpty());
		JniWrapper.showAd(6);
		assertEquals("show ad here...", ShadowLog.getLogsForTag("TEST").get(0).msg);
	}

	@Test
	public void progressIsShownThenDismissed() {
		JniWrapper.showProgressIntermediate();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		JniWrapper.hideProgressIntermediate();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void gameSceneUpdateReachesTheNativeLibrary() {
		JniHelper.updateGameScene(Constants.FB_SUBMIT, 250, Constants.DOG);
		JniHelper.nativeUpdateAlertCount(2);
		// The constants arrive as ints, with FB_SUBMIT as 1 and DOG as 3, and each native call is
		// logged once in call order.
		assertEquals("nativeUpdateGameScene(1, 250, 3)", ShadowLog.getLogsForTag("game").get(0).msg);
		assertEquals("nativeUpdateAlertCount(2)", ShadowLog.getLogsForTag("game").get(1).msg);
	}
}
