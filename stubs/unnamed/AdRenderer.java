// Stand-in for the mobile ads SDK internal ad renderer (unreached).
package unnamed;

import com.google.android.gms.ads.internal.util.zzg;

public final class AdRenderer {
    public AdConfig config;
    public zzg settings;
    public AdViewState viewState;
}
