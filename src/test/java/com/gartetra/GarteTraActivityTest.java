/*
 * Robolectric tests of the preference conversion that runs when GarteTraActivity starts. A test
 * may first write GarteTraPreference.xml directly, then it starts the activity from the app's
 * launch intent and reads the engine's Cocos2dxPrefsFile preferences. The tests check that the
 * source file is deleted, that values move across under PreferenceManager's keys, that points and
 * owned animals stay encrypted with the device key, and that defaults are written when the launch
 * flag is missing.
 */
package com.gartetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GarteTraActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The ANDROID_ID stays the same within a test, so this key matches the one the activity
	 * derives during start().
	 */
	private final byte[] key = AppEncryption.getKey(app);
	/**
	 * The XML file behind the SharedPreferences named GarteTraPreference, in shared_prefs beside
	 * the files directory.
	 */
	private final File oldFile = new File(app.getFilesDir().getParent() + "/shared_prefs/GarteTraPreference.xml");

	// The old file as an earlier version of the app left it on disk.
	private void writeOldFile(String entries) throws IOException {
		oldFile.getParentFile().mkdirs();
		// Wraps the entries in the header and <map> root that SharedPreferences XML files use.
		Files.write(oldFile.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" + entries + "</map>\n").getBytes(StandardCharsets.UTF_8));
	}

	private SharedPreferences start() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Confirms that the manifest's launcher is GarteTraActivity, so the test starts what the
		// system would start.
		assertEquals(GarteTraActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume, so the conversion in onCreate has finished before
		// any preference is read.
		GarteTraActivity activity = Robolectric.buildActivity(GarteTraActivity.class, launch).setup().get();
		assertSame(activity, GarteTraActivity.g_MainActivity);
		assertSame(activity, GarteTraActivity.sharedActivity());
		return app.getSharedPreferences(Cocos2dxHelper.PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void startMigratesTheOldPreferences() throws IOException {
		// Points and animals go into the source file already encrypted, as encryptText output.
		writeOldFile("<boolean name=\"Launch Application\" value=\"true\" />\n<boolean name=\"Sound Setting\" value=\"false\" />\n"
				+ "<long name=\"gartetra_highscore1\" value=\"10\" />\n<long name=\"gartetra_highscore2\" value=\"20\" />\n"
				+ "<long name=\"gartetra_highscore3\" value=\"30\" />\n"
				+ "<string name=\"gartetra_points\">" + AppEncryption.encryptText(key, "250") + "</string>\n"
				+ "<string name=\"gartetra_animals_owned\">" + AppEncryption.encryptText(key, "0,3") + "</string>\n");

		SharedPreferences engine = start();
		assertFalse(oldFile.exists());
		assertFalse(engine.getBoolean(PreferenceManager.SETTINGS_KEY_SOUND, true));
		// The highscores are longs in the source file but are read back as ints here.
		assertEquals(10, engine.getInt(PreferenceManager.SETTINGS_KEY_HIGHSCORE1, -1));
		assertEquals(20, engine.getInt(PreferenceManager.SETTINGS_KEY_HIGHSCORE2, -1));
		assertEquals(30, engine.getInt(PreferenceManager.SETTINGS_KEY_HIGHSCORE3, -1));
		// The stored string has to decrypt with the device key to the original text.
		assertEquals("250", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_POINTS, null)));
		assertEquals("0,3", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_ANIMALS_OWNED, null)));
	}

	@Test
	public void startWithoutOldFileWritesNothing() {
		// Without a source file nothing is converted: the engine file stays empty and is not
		// filled with defaults.
		assertTrue(start().getAll().isEmpty());
	}

	@Test
	public void oldFileWithoutLaunchFlagWritesTheDefaults() throws IOException {
		// Without the Launch Application flag the file's values are not used: the test expects
		// sound true and highscore 0, although the file holds false and 10.
		writeOldFile("<boolean name=\"Sound Setting\" value=\"false\" />\n<long name=\"gartetra_highscore1\" value=\"10\" />\n");

		SharedPreferences engine = start();
		assertFalse(oldFile.exists());
		assertTrue(engine.getBoolean(PreferenceManager.SETTINGS_KEY_SOUND, false));
		assertEquals(0, engine.getInt(PreferenceManager.SETTINGS_KEY_HIGHSCORE1, -1));
		assertEquals("0", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_POINTS, null)));
		assertEquals("", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_ANIMALS_OWNED, null)));
	}

	@Test
	public void missingPointsAndAnimalsReadAsZeroAndEmpty() throws IOException {
		// Only the launch flag is present, so points and animals fall back to encrypted "0" and
		// "".
		writeOldFile("<boolean name=\"Launch Application\" value=\"true\" />\n");

		SharedPreferences engine = start();
		assertEquals("0", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_POINTS, null)));
		assertEquals("", AppEncryption.decryptText(key, engine.getString(PreferenceManager.SETTINGS_KEY_ANIMALS_OWNED, null)));
	}
}
