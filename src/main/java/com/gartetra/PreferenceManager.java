/*
 * Moves settings from an older SharedPreferences XML file into the Cocos2d-x key-value store, then
 * deletes the old file. convertPreference reads the sound flag, three high scores, and the
 * encrypted points and owned-animals strings. It decrypts the last two and re-encrypts them with
 * the same AppEncryption key, then writes everything under the gartetra_ keys. It acts only when
 * the old file exists, so a call after a successful delete does nothing.
 */
package com.gartetra;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PreferenceManager
{
	//Keys for Preference manager in Local java side
	public final static String keyForPreferencesInLocal = "GarteTraPreference";

	//Keys for Preference manager in cocos
	public final static String SETTINGS_KEY_SOUND = "gartetra_sound";
	public final static String SETTINGS_KEY_HIGHSCORE1 = "gartetra_highscore1";
	public final static String SETTINGS_KEY_HIGHSCORE2 = "gartetra_highscore2";
	public final static String SETTINGS_KEY_HIGHSCORE3 = "gartetra_highscore3";
	public final static String SETTINGS_KEY_POINTS = "gartetra_points";
	public final static String SETTINGS_KEY_ANIMALS_OWNED = "gartetra_animals_owned";
	
	
	
	public static void convertPreference(Context ctx)
	{
		//Check the old preference local xml file, if it exist then convert it how cocos will like it.
		boolean m_bSound = true;
		long m_nHighScoreOfLevel1 = 0;
		long m_nHighScoreOfLevel2 = 0;
		long m_nHighScoreOfLevel3 = 0;
		long m_nPoints = 0;
		String animalstring = "";
		
		//Old preferences file
		File file = new File(ctx.getFilesDir().getParent() + "/shared_prefs/GarteTraPreference.xml");
		// When the file is absent, nothing is written, so existing Cocos values are left as they
		// are.
		if (file.exists())
		{
			SharedPreferences mySharedPreferenceRead = ctx.getSharedPreferences(keyForPreferencesInLocal, Context.MODE_WORLD_READABLE);
			byte key[] = AppEncryption.getKey(ctx);
			boolean bInstalled  = mySharedPreferenceRead.getBoolean("Launch Application",false);
			// If the "Launch Application" flag is false or missing, the defaults above (sound on,
			// zero scores and points, empty animal string) are still written below, replacing any
			// Cocos values.
			if (bInstalled)
			{
				m_bSound = mySharedPreferenceRead.getBoolean("Sound Setting",true);
				m_nHighScoreOfLevel1 = mySharedPreferenceRead.getLong("gartetra_highscore1",0);
				m_nHighScoreOfLevel2 = mySharedPreferenceRead.getLong("gartetra_highscore2",0);
				m_nHighScoreOfLevel3 = mySharedPreferenceRead.getLong("gartetra_highscore3",0);
				m_nPoints = AppEncryption.decryptTextToLong(key, mySharedPreferenceRead.getString("gartetra_points","0"));
				animalstring = AppEncryption.decryptText(key, mySharedPreferenceRead.getString("gartetra_animals_owned",""));
			}
			
			//Cocos preference
			Cocos2dxHelper.setBoolForKey(SETTINGS_KEY_SOUND, m_bSound);
			// The stored longs are narrowed to int, so values above Integer.MAX_VALUE wrap; for
			// example, 2147483648 becomes -2147483648.
			Cocos2dxHelper.setIntegerForKey(SETTINGS_KEY_HIGHSCORE1, (int)m_nHighScoreOfLevel1);
			Cocos2dxHelper.setIntegerForKey(SETTINGS_KEY_HIGHSCORE2, (int)m_nHighScoreOfLevel2);
			Cocos2dxHelper.setIntegerForKey(SETTINGS_KEY_HIGHSCORE3, (int)m_nHighScoreOfLevel3);
			// Points are turned back into a decimal string before encryption; for example, 1500
			// becomes "1500".
			Cocos2dxHelper.setStringForKey(SETTINGS_KEY_POINTS, AppEncryption.encryptText(key, ""+m_nPoints));
			Cocos2dxHelper.setStringForKey(SETTINGS_KEY_ANIMALS_OWNED, AppEncryption.encryptText(key, animalstring));
	
			//Wait half a second before deleting the old file.
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				
			}
			
			// The delete result is not checked; if it returns false, the file stays and the
			// migration runs again on the next call.
			file.delete();
		}
	}
}
