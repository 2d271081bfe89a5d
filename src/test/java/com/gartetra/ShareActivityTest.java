package com.gartetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.gartetra.jni.JniWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	private ShareActivity open(String link) {
		// Clears the static click-ID flag, which JniWrapper keeps across tests.
		JniWrapper.setClickID(false);
		// Only create() is run, so the forward and the finish must happen in onCreate.
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GarteTraActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void shareLinkHandsOnTheClickId() {
		open("gartetra://smji?smcid=abc123");
		assertEquals("share link clicked with clickID:abc123", ShadowToast.getTextOfLatestToast());
		assertTrue(JniWrapper.hasClickID());
	}

	@Test
	public void linkOfAnotherHostHasNoClick() {
		// Same query on another host: the game is still started, but there is no toast and no
		// click ID.
		open("gartetra://other?smcid=abc123");
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(JniWrapper.hasClickID());
	}
}
