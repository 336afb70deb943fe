// Stand-in for Play services' safe-parcelable base class: only lets its subclasses compile.
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public ParcelableBase(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
