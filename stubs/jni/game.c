/*
 * Stand-in for the game's native library (its C++ scenes on the cocos2d-x engine are not in this
 * repository): each call from Java writes its name and values to the Android log, tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_gartetra_jni_JniHelper_nativeUpdateAlertCount(JNIEnv *env, jclass cls, jint alertCount) {
	char text[64];
	snprintf(text, sizeof text, "nativeUpdateAlertCount(%d)", alertCount);
	logCall(env, text);
}

JNIEXPORT void JNICALL Java_com_gartetra_jni_JniHelper_nativeUpdateGameScene(JNIEnv *env, jclass cls, jint actionNo, jint points, jint animalNo) {
	char text[96];
	snprintf(text, sizeof text, "nativeUpdateGameScene(%d, %d, %d)", actionNo, points, animalNo);
	logCall(env, text);
}
