/*
 * Launch activity of the game: it loads the native library when the class loads, keeps the last
 * created instance in a static for sharedActivity(), and converts stored preferences on every
 * onCreate.
 */
package com.gartetra;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GarteTraActivity extends Cocos2dxActivity {
	public static GarteTraActivity g_MainActivity = null;

	static {
		// The game's native library, which jni/JniHelper calls into.
		System.loadLibrary("game");
	}

	public static GarteTraActivity sharedActivity() {
		return g_MainActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g_MainActivity = this;
		PreferenceManager.convertPreference(this);
	}
}
