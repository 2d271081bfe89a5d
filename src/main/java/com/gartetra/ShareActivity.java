/*
 * Activity that handles incoming links. If the launching intent uses the gartetra scheme with host
 * smji and has an smcid parameter, it shows a toast and sets the click flag through JniWrapper. It
 * then starts the package's launcher activity in a new task and finishes itself.
 */
package com.gartetra;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.gartetra.jni.JniWrapper;

public class ShareActivity extends Activity {
	private static final String scheme = "gartetra";
	private static final String host = "smji";
	Handler mHandler;
	
	// Returns the "smcid" query parameter of a matching link, or null
	public static String getClickID(Intent it, String scheme, String host) {
		// The scheme and host must match exactly; equals is called on the constant, so a null
		// scheme or host from the intent gives null rather than an exception.
		if (it==null || !scheme.equals(it.getScheme())) {
			return null;
		}
		Uri uri = it.getData();
		if (uri==null || !host.equals(uri.getHost())) return null;
		return uri.getQueryParameter("smcid");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String clickID = getClickID(getIntent(), scheme, host);
		if (clickID != null) {
			Toast toast = Toast.makeText(this, "share link clicked with clickID:"+clickID, Toast.LENGTH_LONG);
			toast.show();
			JniWrapper.setClickID(true);
		}
		String mainActivityName = null;
		// getLaunchIntentForPackage returns null when the package declares no launcher activity;
		// then nothing is started and this activity just finishes.
		Intent mIntent = getPackageManager().getLaunchIntentForPackage(getApplicationInfo().packageName);
		if (mIntent != null && mIntent.getComponent() != null) {
			mainActivityName = mIntent.getComponent().getClassName();
		}

		if (mainActivityName != null) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(new ComponentName(getApplicationInfo().packageName, mainActivityName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		// finish runs on every path, whether or not a click ID was found or the main activity was
		// launched.
		finish();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("SHAREMOJI","onNewIntent");
		super.onNewIntent(intent);
	}
}
