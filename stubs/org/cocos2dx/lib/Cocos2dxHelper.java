/*
 * Stand-in for the cocos2d-x engine's helper (the engine is not in this repository): keeps the
 * activity that Cocos2dxActivity hands it and stores the game's settings in the app's
 * SharedPreferences, in one file of the engine's.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
	public static final String PREFS_NAME = "Cocos2dxPrefsFile";
	private static Activity sActivity;

	/**
	 * Only stores the activity; real cocos2d-x init also sets up assets and the native context.
	 */
	public static void init(Activity activity) {
		sActivity = activity;
	}

	private static SharedPreferences.Editor edit() {
		return sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
	}

	public static void setBoolForKey(String key, boolean value) {
		edit().putBoolean(key, value).commit();
	}

	public static void setIntegerForKey(String key, int value) {
		edit().putInt(key, value).commit();
	}

	public static void setStringForKey(String key, String value) {
		edit().putString(key, value).commit();
	}
}
