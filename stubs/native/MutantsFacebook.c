/* Stand-in for the game's native library: MutantsFacebook's native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFacebook_facebookLoginCallback(JNIEnv *env, jclass c, jboolean ok) {
    jobject a[] = {box_bool(env, ok)};
    record(env, "MutantsFacebook.facebookLoginCallback", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFacebook_facebookReauthorizeCallback(JNIEnv *env, jclass c, jboolean ok) {
    jobject a[] = {box_bool(env, ok)};
    record(env, "MutantsFacebook.facebookReauthorizeCallback", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFacebook_facebookGameRequestCallback(JNIEnv *env, jclass c, jint code) {
    jobject a[] = {box_int(env, code)};
    record(env, "MutantsFacebook.facebookGameRequestCallback", 1, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsFacebook_facebookShareLinkCallback(JNIEnv *env, jclass c, jint code) {
    jobject a[] = {box_int(env, code)};
    record(env, "MutantsFacebook.facebookShareLinkCallback", 1, a);
}
