/*
 * Stand-in for the game's native library (libmain): every JNI function of the project hands its
 * call, with its arguments, to the Java recorder org.libsdl.app.NativeRecorder.
 */
#ifndef MUTANTS_RECORDER_H
#define MUTANTS_RECORDER_H

#include <jni.h>
#include <stdio.h>

static jobject box(JNIEnv *env, const char *cls, const char *sig, jvalue v) {
    jclass c = (*env)->FindClass(env, cls);
    char valueOf[64];
    snprintf(valueOf, sizeof valueOf, "(%s)L%s;", sig, cls);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "valueOf", valueOf);
    return (*env)->CallStaticObjectMethodA(env, c, m, &v);
}

static jobject box_bool(JNIEnv *env, jboolean b) { jvalue v; v.z = b; return box(env, "java/lang/Boolean", "Z", v); }
static jobject box_int(JNIEnv *env, jint n) { jvalue v; v.i = n; return box(env, "java/lang/Integer", "I", v); }

/* Records the call `name` with `count` arguments, already objects. */
static void record(JNIEnv *env, const char *name, int count, jobject *args) {
    jclass object = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray array = (*env)->NewObjectArray(env, count, object, NULL);
    for (int i = 0; i < count; i++) (*env)->SetObjectArrayElement(env, array, i, args[i]);
    jclass recorder = (*env)->FindClass(env, "org/libsdl/app/NativeRecorder");
    jmethodID m = (*env)->GetStaticMethodID(env, recorder, "record", "(Ljava/lang/String;[Ljava/lang/Object;)V");
    (*env)->CallStaticVoidMethod(env, recorder, m, (*env)->NewStringUTF(env, name), array);
}

#endif
