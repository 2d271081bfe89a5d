/*
 * Broadcast receiver that reads the "referrer" string extra from the delivered intent and logs it
 * under the TEST tag; any exception is printed rather than rethrown.
 */
package com.gartetra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyInstallReceiver extends BroadcastReceiver {

	
    @Override
    public void onReceive(Context context, Intent intent) {
         
         try {
                // getExtras() returns null when the intent has no extras, and the resulting
                // NullPointerException lands in the catch below.
                String referrer = intent.getExtras().getString("referrer");
                 
                 Log.e("TEST", "App is getting installed first time..");
                 Log.w("TEST", "Referrer is: " +referrer);                  
                 
             } catch (Exception e) {
                 e.printStackTrace();
             }
     }
     
}
