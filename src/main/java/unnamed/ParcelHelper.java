/*
 * Writes an optional parcelable behind an int presence flag, so the reader can tell a null value
 * from a present one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a parcelable as the Deku interfaces read it: 0 for null, else 1 and its fields. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
