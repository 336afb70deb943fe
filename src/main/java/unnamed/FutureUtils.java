/*
 * Static helpers for futures. getDone reads a result that must already be there, keeps waiting
 * through interrupts and restores the interrupt flag afterwards. catching, transform and
 * transformAsync build the derived future and wrap the executor with ShieldState. They then
 * register the derived future as a listener on the input future, so it runs when the input
 * completes. The other helpers return ready futures, or a delegate that cancellation does not pass
 * through.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
  /**
   * Example: a failed future throws its ExecutionException unchanged through rethrow.
   */
  public static Object getDone(Future future) throws java.util.concurrent.ExecutionException {
    try {
      if (future.isDone()) {
        boolean interrupted = false;
        while (true) {
          Object value;
          try {
            value = future.get();
          } catch (InterruptedException e) {
            // get on a done future does not block, so retrying after an interrupt returns the
            // value; the flag is restored once it does.
            interrupted = true;
            continue;
          } catch (Throwable e) {
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
            throw e;
          }
          if (interrupted) {
            Thread.currentThread().interrupt();
          }
          return value;
        }
      }
      // For a future that is not done, the message goes to ErrorReporter; if that call returns,
      // the result is null.
      ErrorReporter.reportIllegalState(
          StringFormatter.format("Future was expected to be done: %s", future));
      return null;
    } catch (Throwable e) {
      // Rethrows any throwable as it is, checked or not, without wrapping it.
      throw rethrow(e);
    }
  }

  public static FallbackFuture catching(ListenableFuture inputFuture, Class exceptionType, Mapper fallback, Executor executor) {
    int initMarker = FallbackFutureBase.INIT_MARKER;

    FallbackFuture fallbackFuture = new FallbackFuture(inputFuture, exceptionType, fallback);
    // The wrapped executor is given the future it runs, and that is the executor the listener is
    // added with.
    executor = ShieldState.wrapExecutor(executor, fallbackFuture);
    inputFuture.addListener(fallbackFuture, executor);
    return fallbackFuture;
  }

  public static FailedFuture immediateFailure(Exception e) {
    FailedFuture failure = new FailedFuture();
    failure.setFailure(e);
    return failure;
  }

  public static CompletedFuture immediateValue(Object v) {
    if (v == null) {
      // Every null value shares the single CompletedFuture.NULL instance.
      return CompletedFuture.NULL;
    } else {
      return new CompletedFuture(v);
    }
  }

  public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
    // A future that is already done cannot be cancelled, so it is returned as it is.
    if (future.isDone()) {
      return future;
    } else {
      NonCancellingFuture delegator = new NonCancellingFuture();
      delegator.delegate = future;
      SameThreadExecutor uninterruptibly = SameThreadExecutor.INSTANCE;
      // The delegate is filled in before the listener is added, because the listener can run at
      // once on the same thread.
      future.addListener(delegator, uninterruptibly);
      return delegator;
    }
  }

  public static AsyncMappedFuture transformAsync(ListenableFuture inputFuture, AsyncMapper function, Executor executor) {
    int initMarker = MappedFutureBase.INIT_MARKER;
    AsyncMappedFuture transformedFuture = new AsyncMappedFuture(inputFuture, function);
    executor = ShieldState.wrapExecutor(executor, transformedFuture);
    inputFuture.addListener(transformedFuture, executor);
    return transformedFuture;
  }

  public static MappedFuture transform(
      ListenableFuture inputFuture, Mapper function, Executor executor) {
    int initMarker = MappedFutureBase.INIT_MARKER;
    // getClass throws NullPointerException for a null executor before any future is built.
    executor.getClass();
    MappedFuture transformedFuture = new MappedFuture(inputFuture, function);
    executor = ShieldState.wrapExecutor(executor, transformedFuture);
    inputFuture.addListener(transformedFuture, executor);

    return transformedFuture;
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
