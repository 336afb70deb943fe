/* Stand-in for the game's native library: MutantsPlayServices' native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsPlayServices_onSignInCallback(JNIEnv *env, jclass c) {
    record(env, "MutantsPlayServices.onSignInCallback", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsPlayServices_onSignOutCallback(JNIEnv *env, jclass c) {
    record(env, "MutantsPlayServices.onSignOutCallback", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsPlayServices_onErrorCallback(JNIEnv *env, jclass c, jint code, jstring message) {
    jobject a[] = {box_int(env, code), message};
    record(env, "MutantsPlayServices.onErrorCallback", 2, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsPlayServices_onAchievementsLoadedCallback(JNIEnv *env, jclass c, jobjectArray infos) {
    jobject a[] = {infos};
    record(env, "MutantsPlayServices.onAchievementsLoadedCallback", 1, a);
}
