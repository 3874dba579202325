/*
 * Stand-in for the app's native MyLibrary (not available). TestNDK's two natives return the JSON
 * held in the Java system properties "standin.ndk" and "standin.api", which the stand-in server
 * (stubs/java/standin/server) sets to its own loopback addresses when it starts.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_zalvezo_earnrealmoney_TestNDK_getNDKString(JNIEnv *env, jobject self) {
    return property(env, "standin.ndk");
}

JNIEXPORT jstring JNICALL Java_com_zalvezo_earnrealmoney_TestNDK_getAPIString(JNIEnv *env, jobject self) {
    return property(env, "standin.api");
}
