/* Stand-in for the game's native library: MutantsFyber's native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFyber_fyberRequestVideoCallback(JNIEnv *env, jclass c, jboolean result) {
    jobject a[] = {box_bool(env, result)};
    record(env, "MutantsFyber.fyberRequestVideoCallback", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFyber_fyberPlayVideoCallback(JNIEnv *env, jclass c, jboolean result) {
    jobject a[] = {box_bool(env, result)};
    record(env, "MutantsFyber.fyberPlayVideoCallback", 1, a);
}
