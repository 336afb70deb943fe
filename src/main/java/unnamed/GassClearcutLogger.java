/*
 * Logs events through a client that arrives later as a Task. create starts a
 * PairedDispatchRunnable of type 7 when logging is enabled, or a DispatchRunnable of type 3 when
 * it is off; the type 3 runnable completes the task at once with a disabled client holder. Each
 * log call builds a GassLogEvent right away and attaches the send as a continuation of that task
 * on the same executor, so events logged before the client is ready wait for it. When disabled, no
 * event is built and the returned task just ignores the client result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public class GassClearcutLogger {
    public final Context context;
    public final Executor executor;
    public final Task task;
    public final boolean enabled;
    /**
     * Static and volatile, so one value is shared by every logger. It is read once per event, and
     * a change applies to later events.
     */
    public static volatile int sourceId = 1;

    public GassClearcutLogger(Context context, Executor executor, Task task, boolean enabled) {
        this.context = context;
        this.executor = executor;
        this.task = task;
        this.enabled = enabled;
    }

    public static GassClearcutLogger create(final Context context, Executor executor, boolean enabled) {
        // The logger is returned before the runnable completes this source, so its task may still
        // be pending.
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        if (enabled) {
            executor.execute(new PairedDispatchRunnable(7, context, taskCompletionSource));
        } else {
            executor.execute(new DispatchRunnable(3, taskCompletionSource));
        }
        return new GassClearcutLogger(context, executor, taskCompletionSource.getTask(), enabled);
    }

    public void log(int eventCode, long value) {
        logInternal(eventCode, value, null, null, null);
    }

    public void logException(int eventCode, long value, Exception exception) {
        logInternal(eventCode, value, exception, null, null);
    }

    public void logMessage(int eventCode, String message) {
        logInternal(eventCode, 0L, null, null, message);
    }

    /**
     * The enabled flag fixed at creation decides both which runnable create started and whether an
     * event is built here.
     */
    public final Task logInternal(final int eventCode, final long value, final Exception exception, final String detail, final String message) {
        if (this.enabled) {
            final Context context = this.context;
            ClientCallbackBase builder = GassLogEvent.newBuilder();
            String packageName = context.getPackageName();
            // Every setter call is preceded by copyOnWrite on the builder; keep that pairing when
            // adding fields.
            builder.copyOnWrite();
            ((GassLogEvent) builder.instance).setPackageName(packageName);
            builder.copyOnWrite();
            ((GassLogEvent) builder.instance).setValue(value);
            int source = sourceId;
            builder.copyOnWrite();
            ((GassLogEvent) builder.instance).setSourceId(source);
            // The full stack trace is captured as text by printing it into a StringWriter, along
            // with the exception's class name.
            if (exception != null) {
                Object marker = StackTraces.marker;
                StringWriter stringWriter = new StringWriter();
                exception.printStackTrace(new PrintWriter(stringWriter));
                String stackTrace = stringWriter.toString();
                builder.copyOnWrite();
                ((GassLogEvent) builder.instance).setStackTrace(stackTrace);
                String name = exception.getClass().getName();
                builder.copyOnWrite();
                ((GassLogEvent) builder.instance).setExceptionClass(name);
            }
            if (message != null) {
                builder.copyOnWrite();
                ((GassLogEvent) builder.instance).setMessage(message);
            }
            if (detail != null) {
                builder.copyOnWrite();
                ((GassLogEvent) builder.instance).setDetail(detail);
            }
            // The built event goes to an AlertDialogBuilder continuation with the event code,
            // which runs on this logger's executor once the client task completes.
            return this.task.continueWith(this.executor, new AlertDialogBuilder(eventCode, 19, builder));
        }
        // When disabled, the continuation discards the task's result, so callers still get a Task
        // to wait on.
        return this.task.continueWith(this.executor, ProtoSerializer.ignoreResult);
    }
}
