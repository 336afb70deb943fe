/* Stand-in for the game's native library: MutantsAdMob's native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsAdMob_adMobRequestVideoCallback(JNIEnv *env, jclass c, jboolean result) {
    jobject a[] = {box_bool(env, result)};
    record(env, "MutantsAdMob.adMobRequestVideoCallback", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsAdMob_adMobPlayVideoCallback(JNIEnv *env, jclass c, jboolean result) {
    jobject a[] = {box_bool(env, result)};
    record(env, "MutantsAdMob.adMobPlayVideoCallback", 1, a);
}
