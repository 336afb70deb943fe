// Stand-in for the Play services parcel helper: nothing the game runs reaches it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcels {
    /**
     * This returns null without reading, while Play services builds the object from the parcel.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return null;
    }
}
