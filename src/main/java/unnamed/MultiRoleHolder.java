package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Holds two untyped slots whose meaning depends on kind, which the constructor sets. Each method
 * casts the slots to the types its role expects, so calling it on a holder built for another role
 * fails with ClassCastException.
 */
public final class MultiRoleHolder implements ComponentFactory, FutureCallable, TouchHandler, JsonProvider, ResultCallback, RequestExecutor, PageLoadListener, Continuation, InstanceProvider, AppSetIdClient, MacFunction, CandidateScorer {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 16 copies the shared template, kind 18 starts an empty map, and every other kind gets a
     * keyed store with an adapter over that same store.
     */
    public MultiRoleHolder(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                MultiRoleHolder template = ErrorReportStore.template;
                this.primary = new StateBlock((StateBlock) template.primary);
                // copyOf always yields exactly 10 entries, truncating or zero-padding, and gives
                // this holder its own array rather than the template's.
                this.secondary = Arrays.copyOf((long[]) template.secondary, 10);
                return;
            case 18:
                this.primary = new HashMap();
                return;
            default:
                this.primary = new KeyedStore(27);
                this.secondary = new StoreAdapter(26, (KeyedStore) this.primary);
                return;
        }
    }

    public MultiRoleHolder(int i, Object obj) {
        this.kind = i;
        this.primary = obj;
    }

    public MultiRoleHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public MultiRoleHolder(ServiceRequest request, CallbackProxy proxy, ResponseParcel response) {
        this.kind = 8;
        this.secondary = proxy;
        this.primary = response;
    }

    /**
     * One slot per flag index, all null until first requested; indexes must be below the given
     * size.
     */
    public MultiRoleHolder(FlagFactory factory, int i) {
        this.kind = 24;
        this.secondary = factory;
        this.primary = new AtomicReferenceArray(i);
    }

    /**
     * Keeps the raw bytes as an AES key for CMAC. When the support check fails, no instance is
     * produced.
     */
    public MultiRoleHolder(byte[] bArr, Provider provider) {
        this.kind = 17;
        boolean supported = CallbackErrors.isSupported(1);
        if (supported) {
            this.primary = new SecretKeySpec(bArr, "AES");
            this.secondary = provider;
            return;
        }
        io.sentry.android.core.b.o("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        throw null;
    }

    public MultiRoleHolder(int i, boolean z) {
        this.kind = i;
    }

    public MultiRoleHolder(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    public MultiRoleHolder(int i, Object obj, boolean z) {
        this.kind = i;
        this.secondary = obj;
    }

    /**
     * Exactly one of the two slots ends up non-null, picked by the binder's interface descriptor.
     * Any other descriptor is logged and construction fails. A RemoteException from the descriptor
     * query is rethrown unchecked.
     */
    public MultiRoleHolder(IBinder iBinder) {
        try {
            this.kind = 25;
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(iBinder);
                this.secondary = null;
            } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new CompatMessenger(iBinder);
                this.primary = null;
            } else {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                io.sentry.android.core.b.n();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MultiRoleHolder(IndexedList list, int[] iArr) {
        this.kind = 14;
        this.primary = ListCopier.copyOf(list);
        this.secondary = iArr;
    }

    public MultiRoleHolder(Context context) {
        this.kind = 26;
        this.primary = new LocalAppSetClient(context, AvailabilityChecker.INSTANCE);
        AppSetIdStore store;
        // Lazily creates the process-wide store under the class lock, from the application context
        // so it does not hold the passed context; every holder of this kind shares it.
        synchronized (AppSetIdStore.class) {
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
            }
            store = AppSetIdStore.instance;
        }
        this.secondary = store;
    }

    public MultiRoleHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 19;
        this.primary = cryptoInfo;
        // The pattern object starts at 0 encrypted and 0 skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Snapshot is built once, on first call; later changes to the backing HashMap are not seen.
     * Synchronized so concurrent first calls cannot build two snapshots.
     */
    public final synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            HashMap hashMap = (HashMap) this.primary;
            this.secondary = Collections.unmodifiableMap(new HashMap(hashMap));
        }
        return (Map) this.secondary;
    }

    /**
     * Lock-free get-or-create per index. Every caller for an index gets the same instance; if
     * another thread's compareAndSet wins, that instance is returned and the one built here is
     * dropped.
     */
    public final CachedFlag getOrCreateCached(String str, boolean z, int i) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        CachedFlag existing = (CachedFlag) flags.get(i);
        if (existing == null) {
            BooleanFlag created = ((FlagFactory) this.secondary).createBooleanFlag(str, z);
            // compareAndSet only fails when the slot is already non-null, so the loop returns
            // after at most one retry.
            while (!flags.compareAndSet(i, null, created)) {
                existing = (CachedFlag) flags.get(i);
                if (existing != null) {
                    return existing;
                }
            }
            return created;
        }
        return existing;
    }

    @Override
    public final byte[] computeCmac(int i, byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        // An AES-CMAC tag is 16 bytes, so larger lengths are refused. A negative length fails in
        // Arrays.copyOf.
        if (i > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        SecretKeySpec secretKeySpec = (SecretKeySpec) this.primary;
        // A fresh Mac per call, so calls share no Mac state across threads.
        Mac mac = Mac.getInstance("AESCMAC", (Provider) this.secondary);
        mac.init(secretKeySpec);
        byte[] doFinal = mac.doFinal(bArr);
        if (i == doFinal.length) {
            return doFinal;
        }
        // Keeps the leading bytes, e.g. i = 8 returns the first 8 of the 16 tag bytes.
        return Arrays.copyOf(doFinal, i);
    }

    @Override
    public final Component create() {
        ComponentConfig config = (ComponentConfig) this.primary;
        return new ContextComponent(config.context, ((ComponentFactory) this.secondary).create(), config.name, config.version, config, new EventTask(20, config));
    }

    @Override
    public final ListenableFuture call() {
        InitTask task = (InitTask) this.secondary;
        String label = String.valueOf(task.label);
        InitTracer tracer = task.tracer;
        String concat = "Initialize ".concat(label);
        tracer.getClass();
        TraceSection section = InitTracer.beginSection(concat);
        JoinedFuture joined;
        try {
            // Takes the pending steps exactly once under the task lock and leaves an empty list
            // behind, so steps are never run twice.
            synchronized (task.lock) {
                if (((List) this.primary) == null) {
                    this.primary = task.pendingSteps;
                    task.pendingSteps = Collections.EMPTY_LIST;
                }
            }
            ArrayList results = new ArrayList(((List) this.primary).size());
            InitContext initContext = new InitContext((InitTask) this.secondary);
            Iterator it = ((List) this.primary).iterator();
            while (it.hasNext()) {
                InitStep step = (InitStep) it.next();
                try {
                    results.add(step.apply(initContext));
                } catch (Exception e) {
                    results.add(FutureUtils2.failedFuture(e));
                }
            }
            FutureList futures = FutureList.copyOf(results);
            ChainedCallable callable = new ChainedCallable(13, this);
            joined = new JoinedFuture(futures, true);
            joined.task = new JoinTask(joined, callable);
            joined.start();
            // Attaches the trace section to the joined future; on a throw the section is still
            // closed and a failure while closing is kept as suppressed.
            section.attach(joined);
        } catch (Throwable th) {
            try {
                section.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        section.close();
        return joined;
    }

    @Override
    public final void handleTouch(MotionEvent motionEvent) {
        ((AdViewDelegate) this.primary).onTouch(null, motionEvent);
    }

    public final void storeStreams(ArrayList arrayList) {
        OutputStream outputStream = (OutputStream) CheckUtils.lastElement(arrayList);
        // Fields change only when the last stream is a CountingStream; the first element is then
        // kept as the outer stream.
        if (outputStream instanceof CountingStream) {
            this.secondary = (CountingStream) outputStream;
            this.primary = (OutputStream) arrayList.get(0);
        }
    }

    public final synchronized ListenableFuture requestWithListener(SerializedKey serializedKey, RequestOptions options, ResponseHandler handler) {
        // Stored before anything else so getCurrentHandler, which takes the same lock, sees the
        // handler for the request in flight.
        this.secondary = handler;
        if (handler != null) {
            CachedResponse cachedResponse = (CachedResponse) serializedKey.payload;
            // A cached payload is answered through the handler's pipeline without calling the
            // client, but only when a handler is given.
            if (cachedResponse != null) {
                ResponsePipeline pipeline = handler.getPipeline();
                return pipeline.complete(pipeline.attach(FutureUtils.immediateFuture(cachedResponse)));
            }
        }
        return ((RequestClient) this.primary).execute(serializedKey, options, handler);
    }

    public final CachedFlag getOrCreateCachedWithLong(int i, long j, String str) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        CachedFlag existing = (CachedFlag) flags.get(i);
        if (existing == null) {
            LongFlag created = new LongFlag(str, (FlagSource) ((FlagFactory) this.secondary).source, j);
            while (!flags.compareAndSet(i, null, created)) {
                existing = (CachedFlag) flags.get(i);
                if (existing != null) {
                    return existing;
                }
            }
            return created;
        }
        return existing;
    }

    @Override
    public final Task getAppSetIdInfo() {
        return ((LocalAppSetClient) this.primary).getAppSetIdInfo().continueWithTask(new AppSetFallback(this));
    }

    /**
     * The first flag enables the lock and the second asks to stay awake; the lock is held only
     * when both are true and released otherwise.
     */
    public final void updateWakeLock(boolean z, boolean z2) {
        synchronized (this) {
            boolean z3 = false;
            if (z) {
                // Created lazily on first enable; a missing WAKE_LOCK permission or PowerManager
                // leaves it null so later calls do nothing.
                if (((PowerManager.WakeLock) this.secondary) == null) {
                    Context context = (Context) this.primary;
                    if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                        return;
                    }
                    PowerManager powerManager = (PowerManager) context.getSystemService("power");
                    if (powerManager == null) {
                        PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                        return;
                    }
                    // Level 1 is a partial wake lock. Not reference counted, so one release undoes
                    // any number of acquires.
                    PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                    this.secondary = newWakeLock;
                    newWakeLock.setReferenceCounted(false);
                }
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
            if (wakeLock == null) {
                return;
            }
            if (z && z2) {
                z3 = true;
            }
            if (z3) {
                ((PowerManager.WakeLock) this.secondary).acquire();
            } else {
                ((PowerManager.WakeLock) this.secondary).release();
            }
        }
    }

    /**
     * Collects the application ID, debug flags, device, screen, cutout and package details into
     * one request. Checked exceptions are rethrown unchecked.
     */
    public final ConsentRequest buildConsentRequest(Activity activity, ConsentParams params) {
        try {
            Application application = (Application) this.primary;
            ArrayList arrayList = new ArrayList();
            Context applicationContext = application.getApplicationContext();
            boolean z = DebugSettings.isDebugEnabled() || arrayList.contains(ReferenceCountHelper.deviceHash(applicationContext));
            ConsentRequest request = new ConsentRequest(4);
            request.extras = Collections.EMPTY_MAP;
            request.debugFeatures = Collections.EMPTY_LIST;
            String appId;
            if (TextUtils.isEmpty(null)) {
                BaseBundle bundle = null;
                try {
                    // Flag 128 asks for manifest meta-data. A missing package leaves the bundle
                    // null, which then fails the ID check below.
                    bundle = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                appId = bundle != null ? bundle.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
                if (TextUtils.isEmpty(appId)) {
                    throw new ConsentException(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            } else {
                appId = null;
            }
            request.appId = appId;
            if (z) {
                ArrayList debugFeatures = new ArrayList();
                debugFeatures.add(DebugFeature.PREVIEWING_DEBUG_MESSAGES);
                request.debugFeatures = debugFeatures;
            } else {
                request.debugFeatures = Collections.EMPTY_LIST;
            }
            request.extras = ((ExtrasProvider) this.secondary).getExtras();
            request.underAgeFlag = Boolean.FALSE;
            request.languageTag = Locale.getDefault().toLanguageTag();
            FlagDefinition flagDefinition = new FlagDefinition(17, false, false);
            flagDefinition.platform = 1;
            flagDefinition.sdkVersion = Build.VERSION.SDK_INT;
            flagDefinition.model = Build.MODEL;
            flagDefinition.platform = 2;
            request.deviceInfo = flagDefinition;
            Configuration configuration = application.getResources().getConfiguration();
            application.getResources().getConfiguration();
            ScreenInfo screenInfo = new ScreenInfo(11, false);
            List list = Collections.EMPTY_LIST;
            screenInfo.cutouts = list;
            screenInfo.widthDp = configuration.screenWidthDp;
            screenInfo.heightDp = configuration.screenHeightDp;
            screenInfo.density = application.getResources().getDisplayMetrics().density;
            List cutouts = list;
            // Display cutouts exist from API 28. Each link from activity to cutout may be null,
            // and any null leaves the empty list.
            if (Build.VERSION.SDK_INT >= 28) {
                Window window = activity == null ? null : activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    NullChecks.check(displayCutout);
                    ArrayList rects = new ArrayList();
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            CutoutRect cutoutRect = new CutoutRect();
                            cutoutRect.left = rect.left;
                            cutoutRect.right = rect.right;
                            cutoutRect.top = rect.top;
                            cutoutRect.bottom = rect.bottom;
                            rects.add(cutoutRect);
                        }
                    }
                    cutouts = rects;
                }
            }
            screenInfo.cutouts = cutouts;
            request.screenInfo = screenInfo;
            PackageInfo packageInfo = null;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            AppInfo appInfo = new AppInfo(27);
            appInfo.packageName = application.getPackageName();
            CharSequence applicationLabel = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
            appInfo.label = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // From API 28 the long version code is used, otherwise the int versionCode.
                appInfo.version = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.appInfo = appInfo;
            request.sdkInfo = new SdkInfo(21);
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final CachedFlag getOrCreateCachedWithStrings(int i, String str, String str2) {
        AtomicReferenceArray flags = (AtomicReferenceArray) this.primary;
        CachedFlag existing = (CachedFlag) flags.get(i);
        if (existing == null) {
            StringFlag created = new StringFlag(str, (FlagSource) ((FlagFactory) this.secondary).source, str2);
            while (!flags.compareAndSet(i, null, created)) {
                existing = (CachedFlag) flags.get(i);
                if (existing != null) {
                    return existing;
                }
            }
            return created;
        }
        return existing;
    }

    @Override
    public final ListenableFuture requestDefault(SerializedKey serializedKey, RequestOptions options) {
        return requestWithListener(serializedKey, options, null);
    }

    /**
     * Falls back to the locally stored info when the API is unavailable or an ApiError carries
     * status 29514. Any other result or failure passes through unchanged.
     */
    @Override
    public final Object then(Task task) {
        boolean z = task.getException() instanceof ApiUnavailableException;
        AppSetStore store = (AppSetStore) this.secondary;
        TaskHelper helper = (TaskHelper) this.primary;
        if (z) {
            return helper.forResult(store.getInfo());
        }
        if (task.getException() instanceof ApiError) {
            ApiError error = (ApiError) task.getException();
            error.getClass();
            if (error.status.code == 29514) {
                return helper.forResult(store.getInfo());
            }
        }
        return task;
    }

    @Override
    public final void onLoadResult(boolean success, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            // Reports the load to the validator with the request id whether or not it succeeded.
            case 6: {
                ValidatorBridge bridge = (ValidatorBridge) this.primary;
                Map params = (Map) this.secondary;
                HashMap message = new HashMap();
                message.put("messageType", "validatorHtmlLoaded");
                message.put("id", (String) params.get("id"));
                bridge.messenger.send(message);
                return;
            }
            default: {
                SettableResult result = (SettableResult) this.secondary;
                // Completes the result with null on success, and with an exception describing the
                // error otherwise.
                if (success) {
                    ConfigFlag flag = ConfigFlags.RENDERING_LATENCY_LOGGING;
                    if ((Boolean) zzba.zzc().a(flag)) {
                        RenderingContext renderingContext = (RenderingContext) this.primary;
                        LatencyLogger.log((DefaultClock) zzt.zzk(), renderingContext, "rendering-webview-load-html-end");
                    }
                    result.set(null);
                } else {
                    // Capacity is the exact message length: 55 and 15 are the lengths of the fixed
                    // parts. E.g. code -2, description "x" and a null URL ("null") give
                    // 2+55+1+15+4 = 77.
                    int capacity = String.valueOf(errorCode).length() + 55 + String.valueOf(description).length() + 15
                            + String.valueOf(failingUrl).length();
                    String text = StringHelper.finish(new StringBuilder(capacity).append("Ad Web View failed to load. Error code: ")
                            .append(errorCode).append(", Description: ").append(description), ", Failing URL: ", failingUrl);
                    result.setException(new Exception(text));
                }
                return;
            }
        }
    }

    @Override
    public final Object getCurrentHandler() {
        ResponseHandler handler;
        synchronized (this) {
            handler = (ResponseHandler) this.secondary;
        }
        return handler;
    }

    @Override
    public final JSONObject getPrimaryJson() {
        return ((AdViewDelegate) this.primary).buildPrimaryJson();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                List list = ((BatchResult) obj).futures;
                ResultSink sink = (ResultSink) this.primary;
                BatchProcessor processor = (BatchProcessor) this.secondary;
                Executor executor = processor.executor;
                // Runs the batch futures one after another. Each link catches the previous failure
                // and reports it to the sink, so one failed future does not stop the rest.
                if (list != null && !list.isEmpty()) {
                    ListenableFuture chain = CompletedFutures.VOID;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        final ListenableFuture next = (ListenableFuture) list.get(i);
                        chain = FutureUtils.transformAsync(FutureUtils.catching(chain, Throwable.class, new ErrorHandler(3, sink), executor), new NextStep(processor, sink, next, 0), executor);
                    }
                    chain.addListener(new DispatchTask(0, chain, new SerializedKey(processor, sink)), executor);
                    return;
                }
                // A null or empty batch still reports completion through the executor.
                executor.execute(new EmptyBatchTask(sink, 0));
                return;
            case 8:
                String str = (String) obj;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BaseProxy proxy = (CallbackProxy) this.secondary;
                    ResponseParcel response = (ResponseParcel) this.primary;
                    Parcel parcel = proxy.obtainParcel();
                    // Writes the string and then the response; the order must match the reader on
                    // the other side. Transaction code 1 is success and 2 is failure below.
                    parcel.writeString(str);
                    ParcelUtil.writeValue(parcel, response);
                    proxy.transact(parcel, 1);
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            default:
                EventTarget target = (EventTarget) this.primary;
                ((SessionState) ((SessionHolder) this.secondary).session).dispatcher.dispatch(new EventTask(28, target));
                return;
        }
    }

    @Override
    public final JSONObject getSecondaryJson() {
        return ((AdViewDelegate) this.primary).buildSecondaryJson();
    }

    @Override
    public final Object get() {
        Application application = (Application) ((AppModule) this.primary).application;
        ClientOptions options = (ClientOptions) ((ValueProvider) this.secondary).get();
        return new AppClient(application, options);
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 3:
                ResultSink sink = (ResultSink) this.primary;
                // The sink hears the failure first, then the processor's follow-up runs on the
                // worker executor.
                sink.onFailure(th);
                BatchProcessor processor = (BatchProcessor) this.secondary;
                processor.getClass();
                AdExecutors.worker.execute(new FailureTask(0, processor));
                return;
            case 8:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BaseProxy proxy = (CallbackProxy) this.secondary;
                    com.google.android.gms.ads.internal.util.zzba error = com.google.android.gms.ads.internal.util.zzba.zza(th);
                    Parcel parcel = proxy.obtainParcel();
                    ParcelUtil.writeValue(parcel, error);
                    proxy.transact(parcel, 2);
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            default:
                ((SessionState) ((SessionHolder) this.secondary).session).dispatcher.dispatch(new SerializedKey(16, (EventTarget) this.primary, th));
                return;
        }
    }

    /**
     * Clicks at most once, as soon as any click key has a view. A null view map does nothing.
     */
    @Override
    public final void checkAndClick() {
        IndexedList keys = AssetKeys.CLICK_KEYS;
        AdViewDelegate delegate = (AdViewDelegate) this.primary;
        Map views = delegate.getAssetViews();
        if (views != null) {
            int size = keys.size;
            for (int i = 0; i < size; i++) {
                if (views.get((String) keys.get(i)) != null) {
                    delegate.onClick((ViewGroup) this.secondary);
                    return;
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        ((PairListener) obj).onPair((String) this.primary, (String) this.secondary);
    }

    /**
     * Scores 1 only when the id matches the spec name or its alias and the candidate is both
     * compatible and supported, otherwise 0.
     */
    @Override
    public final int score(Object obj) {
        ModuleCandidate candidate = (ModuleCandidate) obj;
        HashMap registry = ModuleRegistry.registry;
        Context context = (Context) this.primary;
        ModuleSpec spec = (ModuleSpec) this.secondary;
        String id = candidate.id;
        if (!id.equals(spec.name) && !id.equals(ModuleRegistry.getAlias(spec))) {
            return 0;
        }
        if (candidate.isCompatible(context, spec, false) && candidate.isSupported(spec)) {
            return 1;
        }
        return 0;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
