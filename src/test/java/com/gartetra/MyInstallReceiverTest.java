/*
 * Robolectric tests of the install-referrer receiver: each sends an INSTALL_REFERRER broadcast and
 * idles the main looper, so the receiver has run before the TEST log is read.
 */
package com.gartetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyInstallReceiverTest {
	private void send(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void referrerIsLogged() {
		send(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=share"));
		// Another TEST line comes first, so the referrer message is at index 1.
		assertEquals("Referrer is: utm_source=share", ShadowLog.getLogsForTag("TEST").get(1).msg);
	}

	@Test
	public void broadcastWithoutExtrasLogsNothing() {
		send(new Intent("com.android.vending.INSTALL_REFERRER"));
		// With no extras, nothing at all is logged under TEST, not even that first line.
		assertTrue(ShadowLog.getLogsForTag("TEST").isEmpty());
	}
}
