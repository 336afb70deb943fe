/*
 * Parcelable that holds one boolean. Equality and hashing depend on that flag alone. When parceled
 * it is written as a single int field between the ParcelWriter begin and finish calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class BooleanFlagParcelable extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<BooleanFlagParcelable> CREATOR = new SafeParcelCreator(29);

  public final boolean enabled;

  public BooleanFlagParcelable(boolean value) {
    super(0);
    this.enabled = value;
  }

  @Override
  public final boolean equals(Object flag) {
    if (!(flag instanceof BooleanFlagParcelable)) {
      return false;
    }
    return this.enabled == ((BooleanFlagParcelable) flag).enabled;
  }

  @Override
  public final int hashCode() {
    // Hashes the boxed flag so that two instances that are equal under equals also share a hash.
    return Arrays.hashCode(new Object[] {Boolean.valueOf(this.enabled)});
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginPos = ParcelWriter.beginObject(out, 20293);
    ParcelWriter.writeHeader(out, 1, 4);
    // The flag goes out through writeInt as 1 or 0, right after the header for field 1.
    out.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.finishObject(out, beginPos);
  }
}
