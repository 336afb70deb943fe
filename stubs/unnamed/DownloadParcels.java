// Stand-in for the asset-pack parcel helpers: nothing the game runs reaches them.
package unnamed;

import android.os.Parcel;

public final class DownloadParcels {
    public static Object readBundle(Parcel parcel) {
        return null;
    }

    public static void enforceNoDataAvail(Parcel parcel) {
    }
}
