// Stand-in for the mobile ads SDK internal ad event handler (unreached).
package unnamed;

import com.google.android.gms.ads.internal.client.zzfw;

public interface AdEventHandler {
    void applySettings(zzfw settings);
}
