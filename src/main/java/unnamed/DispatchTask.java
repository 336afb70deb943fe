package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbyb;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.play.deku.DekuLifecycleManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Runnable whose behaviour is chosen by kind; target and payload are cast to the types each kind
 * expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class DispatchTask implements Runnable {
	
	public int kind;
	
	public final Object target;
	
	public Object payload;

    public DispatchTask(PendingWork work) {
		this.kind = 2;
		this.target = work;
		
		this.kind = 2;
		this.payload = new ResultSink();
	}
	
	public DispatchTask(int kind, Object payload, Object target) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}
	
	/**
	 * Argument order differs from the three-argument constructor: target comes first, payload
	 * second. The boolean is not read.
	 */
	public DispatchTask(Object target, Object payload, int kind, boolean z) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	/**
	 * Kind 7: run() keeps re-posting this task on the view while the behaviour's drag helper is
	 * still settling.
	 */
	public DispatchTask(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
		this.kind = 7;
		this.target = swipeDismissBehavior;
		this.payload = view;
	}
	
	/**
	 * Runs for kind 13. Scans the view into a snapshot and queues it, skipping views already
	 * tagged with this task's tag. Any exception is logged and reported, never rethrown.
	 */
	private final void fetchContent() {
		final ContentFetchTask fetchTask = (ContentFetchTask) this.target;
		View view = (View) this.payload;
		fetchTask.getClass();
		try {
			Context context = null;
			ContentSnapshot snapshot = new ContentSnapshot(fetchTask.contentLimit, fetchTask.textLimit, fetchTask.wordLimit, fetchTask.minWordCount, fetchTask.titleLimit, fetchTask.snippetLimit, fetchTask.keywordLimit, fetchTask.viewLimit);
			AppState appState = zzt.zzg();
			synchronized (appState.lock) {
				ActivityTracker tracker = appState.tracker;
				if (tracker != null) {
					context = tracker.context;
				}
			}
			// Without a context the tag check is skipped and the view is scanned anyway.
			if (context != null) {
				String fetchTag = fetchTask.fetchTag;
				if (!TextUtils.isEmpty(fetchTag)) {
					Resources resources = context.getResources();
					int tagId = resources.getIdentifier((String) zzba.zzc().a(AdFlags.contentTagIdName), "id", context.getPackageName());
					String storedTag = (String) view.getTag(tagId);
					// The view was already fetched under this task's tag.
					if (storedTag != null && storedTag.equals(fetchTag)) {
						return;
					}
				}
			}
			ViewScanResult scanResult = fetchTask.scanView(view, snapshot);
			snapshot.finish();
			// A result needs at least one text or media item; a text-only result also needs a
			// non-zero word count.
			if (scanResult.textCount != 0 || scanResult.mediaCount != 0) {
				if (scanResult.mediaCount != 0 || snapshot.wordCount != 0) {
					// Text-only snapshots are matched against the queue by equals under its lock,
					// so duplicates are dropped. Snapshots with media are always queued.
					if (scanResult.mediaCount == 0) {
						ContentQueue queue = fetchTask.queue;
						synchronized (queue.lock) {
							if (((LinkedList) queue.items).contains(snapshot)) {
								return;
							}
						}
					}
					fetchTask.queue.enqueue(snapshot);
				}
			}
		} catch (Exception e) {
			zzo.zzg("Exception in fetchContentOnUIThread", e);
			zzt.zzh().d("ContentFetchTask.fetchContent", e);
		}
	}
	
	@Override
	public final void run() {
		int i;
		
		switch (this.kind) {
			case 28:
				AdLoadTask loadTask = (AdLoadTask) this.payload;
				final AdResponse adResponse = (AdResponse) this.target;
				adResponse.prepare();
				AdConfig loadConfig = loadTask.config;
				AdEventHandler eventHandler = adResponse.getEventHandler();
				zzfw clientSettings = loadConfig.clientSettings;
				if (!(clientSettings == null || eventHandler == null)) {
					eventHandler.applySettings(clientSettings);
				}
				AdFlag pauseFlag = AdFlags.pauseDetachedViews;
				// Pausing and releasing timers happen only when the flag is on and the response is
				// not attached to a window.
				if (((Boolean) zzba.zzc().a(pauseFlag)).booleanValue() && !adResponse.isAttachedToWindow()) {
					adResponse.onPause();
					adResponse.releaseTimers();
				}
				return;
			case 27:
				if (((Boolean) zzba.zzc().a(AdFlags.viewInspectionEnabled)).booleanValue() && AdGlobals.instance.enabled) {
					((ViewInspector) this.payload).inspect((View) this.target);
					return;
				}
				return;
			case 26:
				try {
					((ResultBinder) this.target).sendResult(((ResultSource) this.payload).fetch());
					return;
				} catch (RemoteException e) {
					zzo.zzg("", e);
					return;
				}
			case 25:
				((JsBridge) this.payload).delegate.handle((String) this.target, null);
				return;
			case 24:
				AdRenderer renderer = (AdRenderer) this.payload;
				ViewGroup viewGroup = (ViewGroup) this.target;
				AdConfig renderConfig = renderer.config;
				zzg settings = renderer.settings;
				AdViewState viewState = renderer.viewState;
				View view = null;
				synchronized (viewState) {
					view = viewState.view;
				}
				if (view != null) {
					boolean inContainer = viewGroup != null;
					// Only formats 1, 2 and 6 are reported. Format 6 is recorded under both "2"
					// and "1".
					if (viewState.format() != 2 && viewState.format() != 1) {
						if (viewState.format() == 6) {
							settings.zzr(renderConfig.slotId, "2", inContainer);
							settings.zzr(renderConfig.slotId, "1", inContainer);
							return;
						}
						return;
					}
					settings.zzr(renderConfig.slotId, String.valueOf(viewState.format()), inContainer);
					return;
				}
				return;
			case 23:
				((ResponseSink) this.payload).deliver((Response) this.target);
				return;
			case 22:
				PendingSelection selection = (PendingSelection) this.payload;
				Integer num = (Integer) this.target;
				// Selection happens only while state is still 0; later runs do nothing.
				if (selection.state == 0) {
					selection.select(num);
					return;
				}
				return;
			case 21:
				Bundle bundle = (Bundle) this.target;
				DekuLifecycleManager dekuLifecycleManager = ((DekuServiceStubImpl) this.payload).lifecycleManager;
				try {
					if (dekuLifecycleManager.getScreenCaptureManager() != null && DekuLifecycleManager.isScreenCaptureAvailable()) {
						dekuLifecycleManager.getScreenCaptureManager().configureCapture(bundle);
						return;
					}
					return;
				} catch (Throwable e) {
					Log.w("DekuLifecycleManager", "onConfigureCapture failed.", e);
					dekuLifecycleManager.getDekuLogger().logError("onConfigureCaptureFailure", e);
					dekuLifecycleManager.logToServer(9, e);
					return;
				}
			case 20:
				AttributionReporter reporter = (AttributionReporter) this.payload;
				Throwable error = (Throwable) this.target;
				AdFlag reportingFlag = AdFlags.fullAttributionReporting;
				boolean fullReporting = ((Boolean) zzba.zzc().a(reportingFlag)).booleanValue();
				Context context = reporter.context;
				if (fullReporting) {
					ErrorReporters.full(context).report("AttributionReporting.getUpdatedUrlAndRegisterSource", error);
					return;
				} else {
					ErrorReporters.sampled(context).report("AttributionReportingSampled.getUpdatedUrlAndRegisterSource", error);
					return;
				}
			case 19:
				AdExecutors.background.execute(new PairedTask(22, (RequestHandler) this.payload, (Runnable) this.target));
				return;
			case 18:
				((MessageReceiver) this.payload).receive((String) this.target);
				return;
			case 17:
				ExoPlayerAdapter adapter = (ExoPlayerAdapter) this.payload;
				String errorDetail = (String) this.target;
				PlayerEventListener eventListener = adapter.playerListener;
				if (eventListener != null) {
					eventListener.reportEvent("error", "what", "ExoPlayerAdapter error", "extra", errorDetail);
					return;
				}
				return;
			case 16:
				AdMediaPlayerView playerView = (AdMediaPlayerView) this.target;
				MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
				EventSink eventSink = playerView.eventSink;
				AdFlag metadataFlag = AdFlags.videoMetadataEnabled;
				// Metadata is collected only with the flag on and both sink and player present.
				// The listener below is notified either way.
				if (((Boolean) zzba.zzc().a(metadataFlag)).booleanValue() && eventSink != null && mediaPlayer != null) {
					MediaPlayer.TrackInfo[] trackInfo = null;
					try {
						trackInfo = mediaPlayer.getTrackInfo();
					} catch (RuntimeException e) {
						zzt.zzh().d("AdMediaPlayerView.reportMetadata", e);
					}
					if (trackInfo != null) {
						HashMap hashMap = new HashMap();
						for (int index = 0; index < trackInfo.length; index++) {
							MediaPlayer.TrackInfo trackInfo2 = trackInfo[index];
							if (trackInfo2 != null) {
								int trackType = trackInfo2.getTrackType();
								// Track type 1 is video and 2 is audio. Other types are ignored. A
								// later track of the same type overwrites earlier keys.
								if (trackType != 1) {
									if (trackType == 2) {
										MediaFormat format = trackInfo2.getFormat();
										if (format != null) {
											if (format.containsKey("mime")) {
												hashMap.put("audioMime", format.getString("mime"));
											}
											// The codecs-string key is read only on API 30 and
											// above.
											if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
												hashMap.put("audioCodec", format.getString("codecs-string"));
											}
										}
									}
								} else {
									MediaFormat format2 = trackInfo2.getFormat();
									if (format2 != null) {
										if (format2.containsKey("frame-rate")) {
											// Frame rate may be stored as a float or an int, so
											// the int read is the fallback.
											try {
												hashMap.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
											} catch (ClassCastException unused) {
												hashMap.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
											}
										}
										if (format2.containsKey("bitrate")) {
											playerView.bitrate = Integer.valueOf(format2.getInteger("bitrate"));
											hashMap.put("bitRate", String.valueOf(playerView.bitrate));
										}
										if (format2.containsKey("width") && format2.containsKey("height")) {
											int width = format2.getInteger("width");
											int height = format2.getInteger("height");
											// Resolution is formatted as width x height, e.g. 1920
											// and 1080 give "1920x1080".
											StringBuilder sb = new StringBuilder(TextSizes.capacityFor(width, 1) + String.valueOf(height).length());
											sb.append(width);
											sb.append("x");
											sb.append(height);
											hashMap.put("resolution", sb.toString());
										}
										if (format2.containsKey("mime")) {
											hashMap.put("videoMime", format2.getString("mime"));
										}
										if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
											hashMap.put("videoCodec", format2.getString("codecs-string"));
										}
									}
								}
							}
						}
						// An empty map means no usable track data, and no event is sent.
						if (!hashMap.isEmpty()) {
							eventSink.dispatch("onMetadataEvent", hashMap);
						}
					}
				}
				PlayerEventListener metadataListener = playerView.playerListener;
				if (metadataListener != null) {
					metadataListener.onMetadataReported();
					return;
				}
				return;
			case 15:
				zzt.zzb();
				zzn.zza(((zzbyb) this.target).a, (AdOverlayInfoParcel) this.payload, true, null);
				return;
			case 14:
                AdFlag clearcutFlag = AdFlags.clearcutEnabled;
                boolean loadClearcut = ((Boolean) zzba.zzc().a(clearcutFlag)).booleanValue();
                Context context2 = (Context) this.target;
                io.sentry.android.core.x0 loggerHolder = (io.sentry.android.core.x0) this.payload;
                // d becomes true only after loading and init both succeed. Any failure leaves it
                // unchanged.
                if (loadClearcut) {
	                try {
		                loggerHolder.e = (ClearcutBinder) zzs.zza(context2, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", ServiceCreators.clearcutCreator);
		                WrappedObject wrappedContext = new WrappedObject(context2);
		                ((ClearcutProxy) loggerHolder.e).init(wrappedContext);
		                loggerHolder.d = true;
	                } catch (zzr | RemoteException | NullPointerException e3) {
		                zzo.zzd("Cannot dynamite load clearcut");
	                }
                }
                return;
			case 13:
				fetchContent();
				return;
			case 12:
				ServiceScheduler scheduler = (ServiceScheduler) this.payload;
				scheduler.checkState();
				// Off the main thread this same task is re-posted to the scheduler's handler, so
				// the rest always runs on the main thread.
				if (Toolkit.isOffMainThread()) {
					scheduler.getHandler().postTask(this);
					return;
				}
				DelayedAction delayedAction = (DelayedAction) this.target;
				if (delayedAction.pendingTime != 0) {
					i = 1;
				} else {
					i = 0;
				}
				// Cleared before execute, so a repeated run does nothing until pendingTime is set
				// again.
				delayedAction.pendingTime = 0L;
				if (i != 0) {
					delayedAction.execute();
					return;
				}
				return;
			case 11:
				EventOwner eventOwner = (EventOwner) this.payload;
                Event event = (Event) this.target;
                eventOwner.getClass();
                ((ServiceHost) eventOwner.host).service.eventBus.post(event);
				return;
			case 10:
				BillingServiceImpl connection = (BillingServiceImpl) this.payload;
				FeatureSwitch featureSwitch = (FeatureSwitch) this.target;
                PurchaseData timeoutResult = ResponseResults.timeout;
                connection.recordFailure(24, 9, timeoutResult);
                featureSwitch.handlePurchases(timeoutResult, PurchaseListDefaults.EMPTY);
				return;
			case 9:
				ClientConnection clientConnection = (ClientConnection) this.target;
				ConnectionResult connectionResult = (ConnectionResult) this.payload;
				ApiManager apiManager = (ApiManager) clientConnection.manager;
				ApiClient apiClient = (ApiClient) clientConnection.client;
				ClientHandler clientHandler = (ClientHandler) apiManager.handlers.get((ApiKey) clientConnection.apiKey);
				// Nothing happens once no handler is registered for the key. Result code 0 means
				// success; any other code is passed to the handler as a failure.
				if (clientHandler != null) {
					int resultCode = connectionResult.getErrorCode();
					if (resultCode == 0) {
						clientConnection.connected = true;
						if (!apiClient.requiresSignIn()) {
							try {
								((ServiceClient) apiClient).getRemoteService(null, apiClient.requiredScopes());
							} catch (SecurityException securityException) {
								Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
								((ServiceClient) apiClient).disconnect("Failed to get service from broker.");
								// Code 10 is reported after disconnecting, so the handler sees the
								// broker failure.
								clientHandler.onConnectionFailed(new ConnectionResult(10, null, null), null);
							}
						} else if (clientConnection.connected) {
							AccountAccessor accountAccessor = (AccountAccessor) clientConnection.accountAccessor;
							if (accountAccessor != null) {
								((ServiceClient) apiClient).getRemoteService(accountAccessor, (Set) clientConnection.scopes);
							}
							return;
						}
						return;
					}
					clientHandler.onConnectionFailed(connectionResult, null);
				}
				return;
			case 8:
				Intent intent = (Intent) this.target;
				PackStateReceiver receiver = (PackStateReceiver) this.payload;
                PackListenerRegistry registry = receiver.registry;
                PackLogger logger = registry.logger;
                Bundle bundleExtra = intent.getBundleExtra("com.google.android.play.core.FLAGS");
				// Broadcasts flagged for WorkManager are left to that path and ignored here.
				if (bundleExtra != null && bundleExtra.getBoolean("enableWorkManager")) {
                    return;
                }
                Bundle bundleExtra2 = intent.getBundleExtra("com.google.android.play.core.assetpacks.receiver.EXTRA_SESSION_STATE");
				if (bundleExtra2 == null) {
                    logger.error("Empty bundle received from broadcast.");
                    return;
                }
                ArrayList<String> stringArrayList = bundleExtra2.getStringArrayList("pack_names");
				// Exactly one pack name is required; every per-pack value below is looked up under
				// that name.
				if (stringArrayList == null || stringArrayList.size() != 1) {
                    logger.error("Corrupt bundle received from broadcast.");
                    return;
                }
                String packName = stringArrayList.get(0);
                PackProgressTracker progressTracker = registry.progressTracker;
                PackTypeResolver typeResolver = registry.typeResolver;
                new Toolkit(14);
                int status = bundleExtra2.getInt(ParcelWriter.key("status", packName));
                int errorCode = bundleExtra2.getInt(ParcelWriter.key("error_code", packName));
                long bytesDownloaded = bundleExtra2.getLong(ParcelWriter.key("bytes_downloaded", packName));
                long totalBytes = bundleExtra2.getLong(ParcelWriter.key("total_bytes_to_download", packName));
                double progress;
                synchronized (progressTracker) {
                    Double stored = (Double) progressTracker.progressByPack.get(packName);
                    if (stored == null) {
                        progress = 0.0d;
                    } else {
                        progress = stored;
                    }
                }
                long packVersion = bundleExtra2.getLong(ParcelWriter.key("pack_version", packName));
                long baseVersion = bundleExtra2.getLong(ParcelWriter.key("pack_base_version", packName));
                // A completed pack built on a different base version is reported as a patch.
                int updateType = (status == 4 && baseVersion != 0L && baseVersion != packVersion) ? 2 : 1;
                // Without a version tag, the app version code is used as a string.
                String versionTag = bundleExtra2.getString(ParcelWriter.key("pack_version_tag", packName), String.valueOf(bundleExtra2.getInt("app_version_code")));
                String packType = typeResolver.resolve(packName);
				// Stored progress is a fraction turned into a percentage; 0.456 gives 46.
				// Math.rint rounds halves to even, so 0.125 gives 12.
				com.google.android.play.core.assetpacks.bs packState = new com.google.android.play.core.assetpacks.bs(packName, status, errorCode, bytesDownloaded, totalBytes, (int) Math.rint(progress * 100.0d), updateType, versionTag, packType);
                logger.info("ListenerRegistryBroadcastReceiver.onReceive: %s", new Object[]{packState});
                PendingIntent pendingIntent = (PendingIntent) bundleExtra2.getParcelable("confirmation_intent");
                if (pendingIntent != null) {
                    registry.confirmationHandler.getClass();
                }
                ((Executor) registry.callbackExecutor.get()).execute(new RegistryTask(registry, bundleExtra2, packState, 2));
                ((Executor) registry.backgroundExecutor.get()).execute(new QueuedTask(8, registry, bundleExtra2));
				return;
			case 7:
				DragHelper dragHelper = ((SwipeDismissBehavior) this.target).a;
				// Re-posts itself each animation frame until settling ends or no drag helper
				// exists.
				if (dragHelper != null && dragHelper.continueSettling()) {
					((View) this.payload).postOnAnimation(this);
					return;
				}
				return;
			case 6:
				SequentialExecutor sequentialExecutor = (SequentialExecutor) this.payload;
				try {
					((Runnable) this.target).run();
					return;
				} finally {
					synchronized (sequentialExecutor.lock) {
						sequentialExecutor.scheduleNext();
					}
				}
			case 5:
				((ValueConsumer) this.payload).accept(this.target);
				return;
			case 4:
				BoundedDispatcher worker = (BoundedDispatcher) this.target;
				TaskDispatcher dispatcher = worker.dispatcher;
				i = 0;
				while (true) {
					try {
						((Runnable) this.payload).run();
					} catch (Throwable e) {
						ExceptionHandling.handleException(e, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
					}
					Runnable runnable = worker.nextTask();
					if (runnable == null) {
						return;
					}
					// This object is reused. On break, payload already holds the next, not yet run
					// task, and the same object is dispatched again to continue.
					this.payload = runnable;
					i++;
					// After a batch of 16 tasks, hand the thread back if the dispatcher asks for it.
					if (i >= 16 && dispatcher.isDispatchNeeded(worker)) {
						break;
					}
				}
				dispatcher.dispatch(worker, this);
				return;
			case 3:
				ChangeAnimator changeAnimator = (ChangeAnimator) this.target;
				ArrayList arrayList2 = (ArrayList) this.payload;
                int size = arrayList2.size();
				for (i = 0; i < size; i++) {
                    ChangeInfo changeInfo = (ChangeInfo) arrayList2.get(i);
                    long j = changeAnimator.changeDuration;
                    ItemHolder oldHolder = changeInfo.oldHolder;

					View view3 = oldHolder == null ? null : oldHolder.itemView;
					ItemHolder newHolder = changeInfo.newHolder;
					View view4 = newHolder != null ? newHolder.itemView : null;
					if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(j);
                        changeAnimator.changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the change delta while fading out; fromX 10 and
                        // toX 40 move it 30 to the right.
                        duration.translationX(changeInfo.toX - changeInfo.fromX);
                        duration.translationY(changeInfo.toY - changeInfo.fromY);
                        duration.alpha(0.0f).setListener(new ChangeAnimationListener(changeAnimator, changeInfo, duration, view3, 0)).start();
                    }
					if (view4 != null) {
                        ViewPropertyAnimator animate = view4.animate();
                        // Holders are tracked before start so the listener can remove them when
                        // each animation ends.
                        changeAnimator.changeAnimations.add(changeInfo.newHolder);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(j).alpha(1.0f).setListener(new ChangeAnimationListener(changeAnimator, changeInfo, animate, view4, 1)).start();
                    }
                }
                // The batch is emptied and dropped from the pending list after every animation has
                // started.
                arrayList2.clear();
                changeAnimator.changesList.remove(arrayList2);
				return;
			case 2:
				ResultSink resultSink = (ResultSink) this.payload;
				try {
					((PendingWork) this.target).work.execute();
					throw null;
				} catch (Throwable e) {
					resultSink.set(new Failure(e));
					return;
				}
			case 1:
				((Application) this.payload).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.target);
				return;
			case 0:
				FutureListener listener = (FutureListener) this.target;
				ListenableFuture listenableFuture = (ListenableFuture) this.payload;
				// A failure already known to the future is delivered without calling getDone.
				if (listenableFuture instanceof FailureAwareFuture) {
					Throwable c = ((FailureAwareFuture) listenableFuture).fastFailure();
					if (c != null) {
						listener.onFailure(c);
						return;
					}
				}
				Object value;
				try {
					value = FutureUtils.getDone(listenableFuture);
				} catch (ExecutionException e) {
					// ExecutionException is unwrapped to its cause. Any other throwable, such as
					// cancellation, is passed as is.
					listener.onFailure(e.getCause());
					return;
				} catch (Throwable e) {
					listener.onFailure(e);
					return;
				}
				// Called outside the try, so an exception thrown by onSuccess does not reach
				// onFailure.
				listener.onSuccess(value);
				return;
			// Any kind not listed above treats payload as a request state and target as the ad
			// error to report.
			default:
				((AdListenerAdapter) ((NamedHolder) ((ListenerHolder) ((RequestState) this.payload).listenerHolder).inner).last).onAdFailed((com.google.android.gms.ads.internal.client.zze) this.target);
				return;
		}
	}
	
	@Override
	public String toString() {
		// Only kind 0 adds the listener to the description; other kinds use the default Object
		// form.
		switch (this.kind) {
			case 0:
				NamedHolder helper = new NamedHolder(DispatchTask.class.getSimpleName());
                FutureListener listener = (FutureListener) this.target;
				MultiRoleHolder holder = new MultiRoleHolder(15, false);
                ((MultiRoleHolder) helper.last).secondary = holder;
                helper.last = holder;
                holder.primary = listener;
                return helper.toString();
			default:
				return super.toString();
		}
	}
}
