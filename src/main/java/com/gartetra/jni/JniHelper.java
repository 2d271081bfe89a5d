/*
 * Lets Java code push game-scene updates and alert counts into native code through two native
 * entry points.
 */
package com.gartetra.jni;

public class JniHelper {
	public static void updateGameScene(int actionNo, int points, int animalNo) {
		nativeUpdateGameScene(actionNo, points, animalNo);		
	}
	public static native void nativeUpdateAlertCount(int alertCount);
	private static native void nativeUpdateGameScene(int actionNo, int points, int animalNo);
}
