/*
 * The ad unit ids that AdConstants reads at class load. The original ids are not part of this
 * source, so each function returns an empty string and the ad stand-in serves nothing.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lanletec_smartdocscanner_utility_AdConstants_strADBANNER(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_lanletec_smartdocscanner_utility_AdConstants_strADFULL(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_lanletec_smartdocscanner_utility_AdConstants_strADNative(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}
