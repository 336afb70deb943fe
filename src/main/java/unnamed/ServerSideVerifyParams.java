/*
 * Parcelable carrying the user id and custom data taken from a ServerSideVerificationOptions. Both
 * are written as numbered string fields inside one ParcelWriter object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

public final class ServerSideVerifyParams extends ParcelableBase {

  public static final Parcelable.Creator<ServerSideVerifyParams> CREATOR =
      new SafeParcelCreator(21);

  public final String userId;
  public final String customData;

  public ServerSideVerifyParams(ServerSideVerificationOptions options) {
      // Both getters are read once here, and the final fields keep those references.
      this(options.getUserId(), options.getCustomData());
  }

  public ServerSideVerifyParams(
      String userId,
      String customData)
  {
    super(0);
    this.userId = userId;
    this.customData = customData;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    // The position returned here is handed to finishObject, which closes the object after both
    // fields are written.
    final int start = ParcelWriter.beginObject(out, 20293);

    ParcelWriter.writeString(out, 1, userId);
    ParcelWriter.writeString(out, 2, customData);

    ParcelWriter.finishObject(out, start);
  }
}
