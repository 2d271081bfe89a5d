/*
 * Stand-in for the ad SDK's log (the ad SDK is not in this repository): writes to the Android log.
 */
package com.gartetra.ads;

import android.util.Log;

public class AdLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
