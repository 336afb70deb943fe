/*
 * Static helpers for reading Deku callback parcels: an optional bundle, and a check that nothing
 * is left unread.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/** Reads the Deku callback's arguments: the counterpart of ParcelHelper. */
public final class DekuParcels {
    private DekuParcels() {
    }

    /** A leading 0 marks an absent bundle. */
    public static Object readBundle(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail is the number of bytes after the current read position, so any positive value
        // means unread trailing data.
        int avail = parcel.dataAvail();
        if (avail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + avail);
        }
    }
}
