/*
 * A single Runnable that carries an integer type and a target object; run switches on the type and
 * casts the target to whatever class that branch expects. The constructors pair each type with its
 * target, so creating one with a mismatched pair fails with ClassCastException when it runs. Some
 * branches feed others: type 5 schedules a type 6 runnable, and type 23 posts a type 22 runnable
 * that rethrows. Branches cover volume reads, serial task queues, service unbinding, deadline
 * timeouts, app set ID expiry, game state polling, audio session IDs and measurement lifecycle
 * work.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed for the object's life and picks the branch in run; values 0 to 28 have their own
     * branch and any other value takes the default branch.
     */
    public final int type;
    /**
     * Not final, so type 12 can clear it after firing; the no-argument constructor leaves it null
     * until someone assigns a DeadlineFuture.
     */
    public Object target;

    /**
     * Type 2; a null request fails here with NullPointerException rather than later inside run.
     */
    public DispatchRunnable(TaskRequest request) {
        this.type = 2;
        Objects.requireNonNull(request);
        this.target = request;
    }

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 16: run dispatches an event through this session's event dispatcher.
     */
    public DispatchRunnable(PlaybackSession session, int unused) {
        this.type = 16;
        this.target = session;
    }

    /**
     * Type 1 keeps only the holder's WebView, which run destroys.
     */
    public DispatchRunnable(WebViewHolder holder) {
        this.type = 1;
        this.target = holder.webView;
    }

    /**
     * Type 12 with no target; run does nothing until target is set to a DeadlineFuture.
     */
    public DispatchRunnable() {
        this.type = 12;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Scales the volume of stream 3 (AudioManager.STREAM_MUSIC) to the range 0 to 1.
                // For example, 7 of a maximum of 15 gives about 0.467. A maximum of 0 or a volume
                // of 0 leaves 0, and anything above the maximum is clamped to 1.
                VolumeObserver observer = (VolumeObserver) target;
                AtomicBoolean pending = observer.pending;
                AudioManager audioManager = observer.audioManager;
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                float volume = 0.0f;
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    volume = (float) streamVolume / streamMaxVolume;
                    if (volume > 1.0f) {
                        volume = 1.0f;
                    }
                }
                // The pending flag is cleared only after the volume has been read.
                pending.set(false);
                // getAndSet stores the new value and returns the old one. Only an exact float
                // change posts a VolumeChangeRunnable to the observer's handler, so a repeated
                // reading is not reported.
                if (((Float) observer.lastVolume.getAndSet(Float.valueOf(volume))).floatValue() != volume) {
                    observer.handler.post(new VolumeChangeRunnable(this, volume));
                }
                return;
            }
            case 1:
                ((WebView) target).destroy();
                return;
            case 2: {
                // Appends a HostTask for this host to the host's serial queue. If nothing is
                // active, the head of the queue becomes active and starts on the queue's thread
                // pool. Otherwise the task waits behind the active one.
                TaskRequest request = (TaskRequest) target;
                TaskHost host = request.host;
                QueuedTask task = new HostTask(host);
                SerialTaskQueue queue = (SerialTaskQueue) host.queue;
                task.queue = queue;
                ArrayDeque pending = (ArrayDeque) queue.pending;
                pending.add(task);
                if (((QueuedTask) queue.active) == null) {
                    QueuedTask next = (QueuedTask) pending.poll();
                    queue.active = next;
                    if (next != null) {
                        next.executeOnExecutor((ThreadPoolExecutor) queue.executor);
                    }
                }
                return;
            }
            case 3: {
                // The logging-disabled path completes the source at once with a holder around a
                // disabled client, so continuations queued on GassClearcutLogger's task can run.
                TaskCompletionSource source = (TaskCompletionSource) target;
                DisabledClearcutClient client = new DisabledClearcutClient();
                Log.d("GASS", "Clearcut logging disabled");
                source.setResult(new ClearcutClientHolder(client));
                return;
            }
            case 4:
                ((HttpURLConnection) target).disconnect();
                return;
            case 5: {
                // The starter is obtained from its provider only now. A positive delay schedules a
                // type 6 runnable on the starter's scheduler; a delay of zero or less starts it
                // right away on this thread.
                DelayedStart start = (DelayedStart) target;
                DeferredStarter starter = (DeferredStarter) start.starterProvider.get();
                long delayMillis = start.delayMillis;
                if (delayMillis > 0L) {
                    starter.scheduler.schedule(new DispatchRunnable(6, starter), delayMillis);
                } else {
                    starter.start();
                }
                return;
            }
            case 6:
                ((DeferredStarter) target).start();
                return;
            case 7: {
                // Submits a type 11 FutureDispatchRunnable to the job's executor, registers the
                // resulting future with the tracker, and keeps it as the job's pending future.
                RefreshJob job = (RefreshJob) target;
                FutureDispatchRunnable task = new FutureDispatchRunnable(11, job);
                ListenableFuture future = ((ListeningExecutor) job.executor).submit(task);
                job.tracker.track(53, future);
                job.pendingFuture = future;
                return;
            }
            case 8: {
                NetworkWatcher watcher = (NetworkWatcher) target;
                DispatchNetworkCallback callback = new DispatchNetworkCallback(6, watcher);
                // Any Throwable from registration is swallowed, so a failed registration leaves
                // the watcher silently without a network callback.
                try {
                    ((ConnectivityManager) watcher.context.getSystemService("connectivity")).registerDefaultNetworkCallback(callback);
                } catch (Throwable ignored) {
                }
                return;
            }
            case 9: {
                AppOpsWatcher watcher = (AppOpsWatcher) target;
                DispatchOpActiveListener listener = new DispatchOpActiveListener(1, watcher);
                // As with type 8, any Throwable from startWatchingActive is swallowed and the
                // listener is simply not installed.
                try {
                    ((AppOpsManager) watcher.context.getSystemService("appops")).startWatchingActive(AppOpsWatcher.WATCHED_OPS, watcher.executor, listener);
                } catch (Throwable ignored) {
                }
                return;
            }
            case 10: {
                // Removes the death recipient from the remote binder (flags 0), then marks the
                // binder as having no service and not bound.
                ServiceBinder binder = (ServiceBinder) ((BoundServiceConnection) target).binder;
                ((ServiceLogger) binder.logger).log("unlinkToDeath");
                ((RemoteServiceProxy) ((RemoteService) binder.service)).asBinder().unlinkToDeath((ServiceDeathRecipient) binder.deathRecipient, 0);
                binder.service = null;
                binder.bound = false;
                return;
            }
            case 11: {
                ServiceBinder binder = (ServiceBinder) target;
                // Does nothing when no service is held. Otherwise it unbinds the connection,
                // clears the bound state, service and connection, and empties the queued calls
                // while holding the list's lock.
                if (((RemoteService) binder.service) != null) {
                    ((ServiceLogger) binder.logger).log("Unbind from service.");
                    ((Context) binder.context).unbindService((BoundServiceConnection) binder.connection);
                    binder.bound = false;
                    binder.service = null;
                    binder.connection = null;
                    ArrayList pendingCalls = (ArrayList) binder.pendingCalls;
                    synchronized (pendingCalls) {
                        pendingCalls.clear();
                    }
                }
                return;
            }
            case 12: {
                // Fires a deadline. Clearing target first makes any later run of this object a
                // no-op. A delegate that is already done is passed straight through. Otherwise the
                // future fails with a DeadlineException and the delegate is cancelled with
                // interruption. A null delegate leaves target set, and nothing happens.
                DeadlineFuture future = (DeadlineFuture) target;
                if (future != null) {
                    ListenableFuture delegate = future.delegate;
                    if (delegate != null) {
                        target = null;
                        if (delegate.isDone()) {
                            future.setFuture(delegate);
                        } else {
                            // Fail with a timeout message, then cancel the delegate.
                            try {
                                // The timer is taken and cleared before use, so it is read at most
                                // once.
                                Delayed timer = future.timer;
                                future.timer = null;
                                String message = "Timed out";
                                String fullMessage;
                                try {
                                    if (timer != null) {
                                        // The absolute remaining delay shows how late this ran.
                                        // Over 10 ms, for example 25, the message becomes "Timed
                                        // out (timeout delayed by 25 ms after scheduled time)"; 10
                                        // ms or less keeps plain "Timed out".
                                        long abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        if (abs > 10L) {
                                            message = new StringBuilder(String.valueOf(abs).length() + 55)
                                                    .append("Timed out (timeout delayed by ").append(abs)
                                                    .append(" ms after scheduled time)").toString();
                                        }
                                    }
                                    // The delegate's toString is appended after ": ". If building
                                    // that text throws, the catch below still fails the future
                                    // with the shorter message before rethrowing.
                                    String delegateText = delegate.toString();
                                    fullMessage = new StringBuilder(message.length() + 2 + delegateText.length())
                                            .append(message).append(": ").append(delegateText).toString();
                                } catch (Throwable e) {
                                    future.setException(new DeadlineException(message, 1));
                                    throw e;
                                }
                                future.setException(new DeadlineException(fullMessage, 1));
                            } finally {
                                // In finally, so the delegate is cancelled whether or not setting
                                // the exception succeeds.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            case 13: {
                // A stored last-used time of -1, or none at all, means the ID never expires here.
                // Otherwise expiry is the last-used time plus 33696000000 ms, and the ID is
                // removed only once the current time is past that.
                Context context = (Context) ((AppSetIdStore) target).context;
                long lastUsed = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                if (lastUsed != -1L) {
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }
                if (expiry == -1L || System.currentTimeMillis() <= expiry) {
                    return;
                }
                // Both removals use commit, which writes synchronously and reports success. A
                // failure is only logged, and the second removal is still attempted.
                if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    Log.e("AppSet", packageName.length() == 0 ? new String("Failed to clear app set ID generated for App ") : "Failed to clear app set ID generated for App ".concat(packageName));
                }
                if (context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    return;
                }
                String packageName = String.valueOf(context.getPackageName());
                Log.e("AppSet", packageName.length() == 0 ? new String("Failed to clear app set ID last used time for App ") : "Failed to clear app set ID last used time for App ".concat(packageName));
                return;
            }
            case 14: {
                // When the listener reference yields null, the poll future is cancelled without
                // interruption and cleared, and this run ends.
                GameStatePoller poller = (GameStatePoller) target;
                RemoteProxyBase listener = (GameStateListenerProxy) poller.listenerRef.get();
                if (listener == null) {
                    Log.w("GameStateManager", "GameStateListener is null, stopping polling.");
                    Future pollFuture = poller.pollFuture;
                    if (pollFuture != null) {
                        pollFuture.cancel(false);
                        poller.pollFuture = null;
                    }
                    return;
                }
                // The data directory and the file path are joined with no separator added, so
                // stateFilePath supplies its own leading separator.
                String dataDir = poller.context.getApplicationInfo().dataDir;
                String path = String.valueOf(dataDir).concat(String.valueOf(poller.stateFilePath));
                String state = null;
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        Log.w("GameStateManager", "Game state file does not exist.");
                        return;
                    }
                    // Files over 51200 bytes are skipped with a warning, which also keeps the int
                    // cast of the length below in range.
                    if (file.length() > 51200L) {
                        long length = file.length();
                        StringBuilder sizeMessage = new StringBuilder(String.valueOf(length).length() + 73);
                        sizeMessage.append("Game state file size (");
                        sizeMessage.append(length);
                        sizeMessage.append(" bytes) exceeds limit (51200 bytes), skipping read.");
                        Log.w("GameStateManager", sizeMessage.toString());
                        return;
                    }
                    long lastModified = file.lastModified();
                    // An unchanged modification time means the file is not read again.
                    if (lastModified == poller.lastModified) {
                        return;
                    }
                    byte[] bytes = new byte[(int) file.length()];
                    try (FileInputStream stream = new FileInputStream(file)) {
                        stream.read(bytes);
                    }
                    state = new String(bytes, StandardCharsets.UTF_8);
                    // The modification time is recorded only after a successful read, so a failed
                    // read is retried on the next poll.
                    poller.lastModified = lastModified;
                } catch (IOException | RuntimeException e) {
                    // On an I/O or runtime error, state stays null and nothing is sent.
                    Log.e("GameStateManager", "Failed to read game state file: ".concat(String.valueOf(e.getMessage())));
                }
                // Only text that differs from the last text is sent, as a Bundle entry after the
                // session ID in transaction 1. lastState is updated before sending, so the same
                // text is not resent after a failed send.
                if (state != null && !state.equals(poller.lastState)) {
                    poller.lastState = state;
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("deku_game_state_text", state);
                        String sessionId = poller.sessionId;
                        Parcel parcel = listener.obtainData();
                        parcel.writeString(sessionId);
                        ParcelWriter.writeParcelable(parcel, bundle);
                        listener.sendTransaction(parcel, 1);
                    } catch (DeadObjectException e) {
                        // DeadObjectException is a subclass of RemoteException, so it must be
                        // caught first. A dead remote stops polling, while other remote errors are
                        // only logged and polling continues.
                        String sessionId = poller.sessionId;
                        String message = e.getMessage();
                        Log.e("GameStateManager", StringFormatter.appendAll(new StringBuilder(LengthEstimates.capacity(39, sessionId) + String.valueOf(message).length()), "Failed to send game state to session ", sessionId, ": ", message));
                        poller.stop();
                    } catch (RemoteException e) {
                        String sessionId = poller.sessionId;
                        String message = e.getMessage();
                        Log.e("GameStateManager", StringFormatter.appendAll(new StringBuilder(LengthEstimates.capacity(39, sessionId) + String.valueOf(message).length()), "Failed to send game state to session ", sessionId, ": ", message));
                    }
                }
                return;
            }
            case 15: {
                // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure, which is
                // mapped to 0.
                AudioSessionPlayer player = (AudioSessionPlayer) target;
                String deviceDescription = PlatformInfo.deviceDescription;
                int audioSessionId = AudioServices.getAudioManager(player.context).generateAudioSessionId();
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }
                ThreadBoundValue sessionValue = player.audioSessionState;
                HandlerWrapper listenerHandler = (HandlerWrapper) sessionValue.listenerHandler;
                Looper looper = Looper.myLooper();
                Object current;
                // Reads whichever copy belongs to the calling thread: the listener's copy on the
                // listener looper, otherwise the owner's copy. checkState fails on any other
                // looper.
                if (looper == listenerHandler.handler.getLooper()) {
                    current = sessionValue.listenerValue;
                } else {
                    Checks.checkState(looper == ((HandlerWrapper) sessionValue.ownerHandler).handler.getLooper());
                    current = sessionValue.value;
                }
                // Only a changed ID is stored. A type 22 DispatchTask is posted to the listener
                // handler, only if that handler's thread is alive. Message 10 with the new ID then
                // goes to renderers 1 and 2.
                if (((Integer) current).intValue() != audioSessionId) {
                    Integer sessionId = audioSessionId;
                    sessionValue.value = sessionId;
                    DispatchTask dispatchTask = new DispatchTask(22, sessionValue, sessionId);
                    HandlerWrapper handlerWrapper = (HandlerWrapper) sessionValue.listenerHandler;
                    // Posting to a handler whose thread has died would not be delivered, so the
                    // post is skipped.
                    if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                        handlerWrapper.post(dispatchTask);
                    }
                    player.sendRendererMessage(1, 10, sessionId);
                    player.sendRendererMessage(2, 10, sessionId);
                }
                return;
            }
            case 16: {
                EventDispatcher eventDispatcher = ((PlaybackSession) target).eventDispatcher;
                eventDispatcher.dispatch(eventDispatcher.newEventInfo(), 1034, new CodedEventCallback(16));
                return;
            }
            case 17: {
                // markProcessed(true) runs in the finally, so the message is marked processed even
                // when the handler throws.
                QueuedPlayerMessage message = (QueuedPlayerMessage) target;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.messageType, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (PlaybackFailure e) {
                    // A PlaybackFailure from delivery is logged and handed to NoOpHandler rather
                    // than thrown out of the external thread.
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    NoOpHandler.handle(e);
                }
                return;
            }
            case 18: {
                // Reports a disconnect for the measurement service component, named against the
                // runtime's context.
                MeasurementServiceClient client = ((ServiceConnectionCallback) target).client;
                client.onServiceDisconnected(new ComponentName(((MeasurementRuntime) client.runtime).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 19: {
                // The worker is initialized first, then a ServiceDispatchRunnable for the client
                // is handed to the worker thread.
                MeasurementServiceClient client = ((ServiceConnectionCallback) ((ConnectionTask) target).callback).client;
                WorkerThread worker = ((MeasurementRuntime) client.runtime).worker;
                MeasurementRuntime.ensureInitialized(worker);
                worker.runOnWorker(new ServiceDispatchRunnable(client, 0));
                return;
            }
            case 20: {
                // Dispatches event 1028 and then flushes the listeners, so the event is delivered
                // before this run returns.
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                eventDispatcher.dispatch(eventDispatcher.newEventInfo(), 1028, new TaggedEventCallback(18, (byte) 0));
                eventDispatcher.listeners.flush();
                return;
            }
            case 21: {
                // Records the move to the background. It sets the backgrounded pref and the
                // tracker flag, stops the session timer unless timing is disabled, logs the
                // timestamp, notifies the measurement service, and may schedule a batch upload.
                // Each ensure or check call guards the component it precedes, so keep them before
                // first use.
                BackgroundTransition transition = (BackgroundTransition) target;
                SessionTracker tracker = (SessionTracker) transition.tracker.session;
                tracker.checkOnWorkerThread();
                MeasurementRuntime runtime = (MeasurementRuntime) tracker.runtime;
                MeasurementLog log = runtime.log;
                Context context = runtime.context;
                MeasurementRuntime.ensureInitialized(log);
                log.lifecycle.log("Application going to the background");
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.ensureCreated(prefs);
                prefs.backgrounded.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                MeasurementConfig config = runtime.config;
                if (!config.isSessionTimingDisabled()) {
                    long elapsedMillis = transition.elapsedMillis;
                    io.sentry.android.core.internal.tombstone.b timer = tracker.timer;
                    timer.e(elapsedMillis, false, false);
                    ((ElapsedTimer) timer.h).reset();
                }
                long timestampMillis = transition.timestampMillis;
                MeasurementRuntime.ensureInitialized(log);
                log.timing.logWithArg(timestampMillis, "Application backgrounded at: timestamp_millis");
                AppLifecycle lifecycle = runtime.lifecycle;
                MeasurementRuntime.ensureStarted(lifecycle);
                lifecycle.checkOnWorkerThread();
                MeasurementRuntime lifecycleRuntime = (MeasurementRuntime) lifecycle.runtime;
                lifecycle.checkInitialized();
                MeasurementServiceClient client = lifecycleRuntime.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // A connected service older than 242600 is not told about the backgrounding.
                boolean notifyService = true;
                // A client that is not connected keeps notifyService true and leaves the call to
                // runOrQueue.
                if (client.isConnected()) {
                    MeasurementUtils utils = ((MeasurementRuntime) client.runtime).utils;
                    MeasurementRuntime.ensureCreated(utils);
                    if (utils.getServiceVersion() < 242600) {
                        notifyService = false;
                    }
                }
                if (notifyService) {
                    MeasurementServiceClient serviceClient = lifecycleRuntime.getServiceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.checkInitialized();
                    AppMetadata metadata = serviceClient.buildAppMetadata(true);
                    serviceClient.runOrQueue(new ServiceCallRunnable(serviceClient, metadata, 0));
                }
                if (config.isEnabled(null, MeasurementFlags.sgtmUpload)) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.ensureCreated(utils);
                    long latencyMillis;
                    // The minimum latency is 1000 ms when the package matches the config's flag
                    // source; otherwise it comes from the per-package upload latency flag.
                    if (utils.matchesPackage(context.getPackageName(), config.flagSource)) {
                        latencyMillis = 1000L;
                    } else {
                        latencyMillis = config.getLong(context.getPackageName(), MeasurementFlags.sgtmUploadLatency);
                    }
                    MeasurementRuntime.ensureInitialized(log);
                    log.upload.logWithArg(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementRuntime.ensureNonNull(runtime.uploadScheduler);
                    runtime.uploadScheduler.schedule(latencyMillis);
                }
                return;
            }
            case 22:
                // Wraps the ExecutionException's cause, so the thread running this type 22 object
                // fails with that cause.
                throw new RuntimeException(((ExecutionException) target).getCause());
            case 23: {
                // Only ExecutionException is caught. It is rethrown later from a type 22 runnable
                // posted to the handler from MainHandlers; anything else thrown by getDone
                // propagates from this run.
                ListenableFuture future = (ListenableFuture) target;
                try {
                    FutureUtils.getDone(future);
                } catch (ExecutionException e) {
                    DispatchRunnable rethrow = new DispatchRunnable(22, e);
                    MainHandlers.get().post(rethrow);
                }
                return;
            }
            case 24: {
                // A failed registration only logs a warning; the flags may then be stale.
                FlagRegistrationFuture future = (FlagRegistrationFuture) target;
                try {
                    FutureUtils.getDone(future);
                } catch (Exception e) {
                    Log.w("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
                }
                return;
            }
            case 25:
                // Acts only when a kill was requested. System.exit(0) is reached only if
                // killProcess on its own process returns.
                if ((Boolean) ((ProcessReaper) target).killRequested.get()) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                return;
            // Runs the pending action on whatever thread runs this object.
            case 26:
                ((PendingAction) target).execute();
                return;
            case 27: {
                StorageInfoFuture future = (StorageInfoFuture) target;
                try {
                    FutureUtils.getDone(future);
                } catch (Exception e) {
                    // Failures are logged only when the tag allows debug level (3), and are
                    // otherwise dropped.
                    if (Log.isLoggable("StorageInfoHandler", 3)) {
                        Log.d("StorageInfoHandler", "Failed to get storage info from GMS", e);
                    }
                }
                return;
            }
            case 28: {
                // Schedules an upload using the current upload latency flag value.
                MeasurementRuntime runtime = (MeasurementRuntime) ((UploadTask) target).runtime;
                MeasurementRuntime.ensureNonNull(runtime.uploadScheduler);
                runtime.uploadScheduler.schedule((Long) MeasurementFlags.uploadLatency.get(null));
                return;
            }
            default: {
                // Any type not listed above lands here. Once elapsed reaches 300000, the view is
                // marked expired and elapsed is reset to 0; below that, nothing changes.
                ViewTimer timer = (ViewTimer) target;
                if (timer.elapsed >= 300000L) {
                    ((TimedView) timer.owner.view).expired = true;
                    timer.elapsed = 0L;
                }
                return;
            }
        }
    }
}
