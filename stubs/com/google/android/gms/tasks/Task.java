// Stand-in for Google Play services' Task: a result or an exception that arrives once; success
// listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();

    /** Completes the task once; later calls return false and change nothing. */
    boolean complete(TResult value, Exception error) {
        List<OnSuccessListener<? super TResult>> listeners;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            notifyAll();
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        if (error == null) {
            for (OnSuccessListener<? super TResult> listener : listeners) {
                post(listener);
            }
        }
        return true;
    }

    synchronized void waitForCompletion() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failure comes out as a plain RuntimeException wrapping it; Play services throws
            // its subclass RuntimeExecutionException, so a catch of that type does not match here.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Throws the failure itself when it is of the given type. */
    public synchronized <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return getResult();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
            if (exception != null) {
                return this;
            }
        }
        post(listener);
        return this;
    }

    private void post(OnSuccessListener<? super TResult> listener) {
        TResult value = result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(value));
    }
}
