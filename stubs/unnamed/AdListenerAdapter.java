// Stand-in for the mobile ads SDK internal ad listener adapter (unreached).
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListenerAdapter {
    void onAdFailed(zze error);
}
