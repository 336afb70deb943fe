// Stand-in for the mobile ads SDK internal ad request config (unreached).
package unnamed;

import com.google.android.gms.ads.internal.client.zzfw;

public final class AdConfig {
    public zzfw clientSettings;
    public String slotId;
}
