/* Stand-in for the game's native library: MutantsGame's native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsGame_onTextBoxSubmitted(JNIEnv *env, jclass c, jstring text) {
    jobject a[] = {text};
    record(env, "MutantsGame.onTextBoxSubmitted", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsGame_onNotificationTokenReceived(JNIEnv *env, jclass c, jstring token) {
    jobject a[] = {token};
    record(env, "MutantsGame.onNotificationTokenReceived", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsGame_setNetworkAvailability(JNIEnv *env, jclass c, jboolean available) {
    jobject a[] = {box_bool(env, available)};
    record(env, "MutantsGame.setNetworkAvailability", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsGame_prepareSignalHandlers(JNIEnv *env, jclass c) {
    record(env, "MutantsGame.prepareSignalHandlers", 0, NULL);
}
