/*
 * Sends each URL in a list either as a direct ping or as a timestamped record on a ping queue.
 * Separately, it resolves URLs, optionally through a fetch, and hands each result to a callback on
 * the main executor. All collaborators are fixed at construction.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class UrlBatchLoader {
    public final AdConfig adConfig;
    public final UrlContext urlProvider;
    public final UrlPinger urlRequester;
    public final PingQueue requestHelper;
    public final UrlFetcher fetchHelper;
    public final EventClock timeSource;

    public UrlBatchLoader(UrlPinger urlRequesterParam, PingQueue requestHelperParam, AdConfig adConfig, UrlContext urlProvider,
            UrlFetcher fetchHelper, EventClock timeSource) {
        this.adConfig = adConfig;
        this.urlProvider = urlProvider;
        this.urlRequester = urlRequesterParam;
        this.requestHelper = requestHelperParam;
        this.fetchHelper = fetchHelper;
        this.timeSource = timeSource;
    }

    /**
     * The route is read from adConfig.usesPingQueue on every iteration, and connection is used
     * only on the direct ping route.
     */
    public final void loadUrls(ArrayList urls, PingCallback connection) {
        for (String url : (ArrayList<String>) urls) {
            AdConfig config = adConfig;
            if (!config.usesPingQueue) {
                EventClock clock = timeSource;
                zzv options = config.requestOptions;
                urlRequester.ping(url, options, clock, connection);
            } else {
                String baseUrl = urlProvider.baseUrl;
                PingQueue requestHelper = this.requestHelper;
                // These calls only make a null queue fail, or a clock that is not a DefaultClock
                // fail, before anything is queued; the timestamp itself comes from
                // System.currentTimeMillis.
                requestHelper.getClass();
                ((DefaultClock) zzt.zzk()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The record carries the current time, the provider's base URL and the URL, and is
                // queued on the store's executor rather than sent inline.
                PingRecord callback = new PingRecord(2, currentTimeMillis, baseUrl, url);
                PingStore sender = requestHelper.store;
                sender.getClass();
                sender.execute(new SerializedKey(12, sender, callback));
            }
        }
    }

    public final void loadUrlsWithTimeout(int code, ArrayList urls) {
        for (String url : (ArrayList<String>) urls) {
            ListenableFuture future;
            // A fetch happens only when the config flag is on and UrlFetcher accepts the URL;
            // otherwise the URL itself becomes an already completed result.
            if ((Boolean) zzba.zzc().a(ConfigFlags.URL_FETCH_ENABLED) && UrlFetcher.canFetch(url)) {
                future = fetchHelper.fetch(url, zzay.zzh());
            } else {
                future = FutureUtils.immediateFuture(url);
            }
            AlertDialogBuilder callback = new AlertDialogBuilder(code, 18, this);
            MainExecutor executor = AdExecutors.main;
            // Each URL gets its own callback built from code, and it runs on the main executor
            // once that URL's future completes, in whatever order the futures finish.
            future.addListener(new DispatchTask(0, future, callback), executor);
        }
    }
}
