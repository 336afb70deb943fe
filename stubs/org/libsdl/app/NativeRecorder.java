/*
 * Stand-in for the game's native library, Java half: the C stand-in in stubs/native hands every
 * native call of the project here, so a run prints and a test reads what the native game was told.
 */
package org.libsdl.app;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativeRecorder {
    /** One native call: "Class.method" and its arguments, primitives boxed. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.deepToString(args);
        }
    }

    private static final List<Call> calls = new ArrayList<>();

    private NativeRecorder() {
    }

    /** Called from C for every native method. */
    public static synchronized void record(String name, Object[] args) {
        Call call = new Call(name, args);
        calls.add(call);
        Log.i("NativeStandIn", call.toString());
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The calls made to one native method, oldest first. */
    public static synchronized List<Call> calls(String name) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
