/*
 * Stops shake-ad detection and resets its state when run, so a scheduled timer can end a shake-ad
 * window; the controller argument is not kept.
 */
package com.gartetra.ads;

final class ShakeExpiryTask implements Runnable {

    private ShakeDetector detector;

    ShakeExpiryTask(final ShakeDetector detector, AdController controller) {
        this.detector = detector;
    }

    @Override
    public final void run() {
        AdLog.i("LBAdController", "shake ad detection expires");
        detector.stopDetection();
        detector.resetDetection();
    }
}
