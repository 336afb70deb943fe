/*
 * Produces a ListenableFuture in one of two modes, chosen by constructor. Mode 0 turns a
 * SignalInput into a TimedTask stamped with the current time and has a fixed weight of 4. Mode 1
 * decorates another CompletableTask: it applies an optional timeout on a scheduled executor, maps
 * any failure through ThrowableMapper and reports the inner task's weight. The executor field
 * holds a SignalInput in mode 0 but a ScheduledExecutorService in mode 1.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedFuture implements CompletableTask {
    public final int mode;
    public final Object source;
    public final Object executor;
    public final long timeout;

    public TimedFuture(SignalProvider signalProvider, SignalInput signalInput, long j) {
        this.mode = 0;
        this.source = signalProvider;
        this.executor = signalInput;
        this.timeout = j;
    }

    @Override
    public final ListenableFuture compute() {
        int i = this.mode;
        Object obj = this.executor;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                SignalProvider signalProvider = (SignalProvider) obj2;
                SignalInput signalInput = (SignalInput) obj;
                ((SignalProviderHolder) signalProvider).getClass();
                // The start time is taken when compute runs, so each call yields a task with a
                // fresh timestamp and the same timeout.
                return FutureUtils.fromTask(new TimedTask(signalInput, System.currentTimeMillis(), this.timeout));
            default:
                ListenableFuture compute = ((CompletableTask) obj2).compute();
                // The flag picks the timeout unit, so a timeout of 500 means 500 microseconds when
                // the flag is true and 500 milliseconds when it is false.
                TimeUnit timeUnit = ((Boolean) zzba.zzc().get(Flags.USE_MICROSECONDS_FLAG)).booleanValue() ? TimeUnit.MICROSECONDS
                        : TimeUnit.MILLISECONDS;
                long j = this.timeout;
                // A timeout of 0 or less skips the timeout wrapper, leaving the inner future
                // unbounded.
                ListenableFuture withTimeout = j > 0L ? FutureUtils.withTimeout(compute, j, timeUnit, (ScheduledExecutorService) obj) : compute;
                // Any Throwable from the inner task or the timeout is converted by
                // ThrowableMapper, which runs on ExecutorPool.DEFAULT.
                return FutureUtils.catching(withTimeout, Throwable.class, new ThrowableMapper(8, this), ExecutorPool.DEFAULT);
        }
    }

    @Override // unnamed.CompletableTask
    public final int getWeight() {
        switch (this.mode) {
            case 0:
                return 4;
            default:
                return ((CompletableTask) this.source).getWeight();
        }
    }

    public TimedFuture(CompletableTask completableTask, long j, ScheduledExecutorService scheduledExecutorService) {
        this.mode = 1;
        this.source = completableTask;
        this.timeout = j;
        this.executor = scheduledExecutorService;
    }
}
