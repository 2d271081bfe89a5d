/*
 * Stand-in for the ad SDK's shake detector (the ad SDK is not in this repository): no sensor is
 * read; each call is logged.
 */
package com.gartetra.ads;

public class ShakeDetector {
    public void stopDetection() {
        AdLog.i("ShakeDetector", "stopDetection");
    }

    public void resetDetection() {
        AdLog.i("ShakeDetector", "resetDetection");
    }
}
