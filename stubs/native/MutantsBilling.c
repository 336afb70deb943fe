/* Stand-in for the game's native library: MutantsBilling's native methods, recorded. */
#include "recorder.h"

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsBilling_onPurchaseCallback(JNIEnv *env, jclass c, jint code, jstring message, jobject purchase) {
    jobject a[] = {box_int(env, code), message, purchase};
    record(env, "MutantsBilling.onPurchaseCallback", 3, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsBilling_onListProductsCallback(JNIEnv *env, jclass c, jint code, jstring message, jobjectArray items) {
    jobject a[] = {box_int(env, code), message, items};
    record(env, "MutantsBilling.onListProductsCallback", 3, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsBilling_onRestoreCallback(JNIEnv *env, jclass c, jint code, jstring message, jobjectArray purchases) {
    jobject a[] = {box_int(env, code), message, purchases};
    record(env, "MutantsBilling.onRestoreCallback", 3, a);
}

JNIEXPORT void JNICALL Java_com_misavex_mutants_MutantsBilling_onConsumeCallback(JNIEnv *env, jclass c, jint code, jstring message) {
    jobject a[] = {box_int(env, code), message};
    record(env, "MutantsBilling.onConsumeCallback", 2, a);
}
