// Stand-in for the parcel creator of Firebase's remote message: nothing unparcels a message here,
// so it only lets ExtrasParcel compile.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasParcelCreator implements Parcelable.Creator<ExtrasParcel> {
    public ExtrasParcelCreator(int kind) {
    }

    @Override
    public ExtrasParcel createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ExtrasParcel[] newArray(int size) {
        return new ExtrasParcel[size];
    }
}
