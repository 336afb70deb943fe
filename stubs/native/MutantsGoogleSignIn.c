/* Stand-in for the game's native library: MutantsGoogleSignIn's native method, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsGoogleSignIn_googleLoginCallback(JNIEnv *env, jclass c, jstring token) {
    jobject a[] = {token};
    record(env, "MutantsGoogleSignIn.googleLoginCallback", 1, a);
}
