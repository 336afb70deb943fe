/*
 * Parcelable wrapper around an extras Bundle that lazily derives ResponseMetadata from it. Only
 * the bundle is serialized, so the cached metadata is rebuilt on the receiving side when it is
 * first asked for.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasParcel extends ParcelableBase {
    public static final Parcelable.Creator<ExtrasParcel> CREATOR = new ExtrasParcelCreator(9);
    public ResponseMetadata cachedMetadata;
    public final Bundle extras;

    public ExtrasParcel(Bundle extras) {
        super(0);
        this.extras = extras;
    }

    public final ResponseMetadata getMetadata() {
        // When hasMetadata is false, the cache stays null and null is returned, so the check runs
        // again on every later call until metadata appears.
        if (this.cachedMetadata == null) {
            if (MetadataReader.hasMetadata(this.extras)) {
                this.cachedMetadata = new ResponseMetadata(new MetadataReader(this.extras));
            }
        }
        return this.cachedMetadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs in
        // order to close the object; the bundle is written as field 2 between them.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
