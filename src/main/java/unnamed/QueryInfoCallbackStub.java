/*
 * Binder stub that receives signal callback transactions and relays them to a
 * QueryInfoGenerationCallback. dispatchTransaction decodes the incoming Parcel by transaction code
 * and calls notifyFailure or notifySuccess, which convert the raw values into the callback's
 * failure string or a QueryInfo. Code 1 is read and acknowledged but triggers no callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallbackStub extends SignalCallbackBase implements SignalCallback {
    public final QueryInfoGenerationCallback callback;

    public QueryInfoCallbackStub(SignalCallbackOwner signalCallbackOwner, QueryInfoGenerationCallback queryInfoGenerationCallback) {
        // The constructor ignores the SignalCallbackOwner argument and keeps only the generation
        // callback.
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = queryInfoGenerationCallback;
    }

    @Override
    public final void notifyFailure(String str) {
        this.callback.onFailure(str);
    }

    @Override
    public final void notifySuccess(String str, Bundle bundle, String str2) {
        // The first string, the bundle and the second string are packed into a zzex, which
        // QueryInfo wraps before onSuccess receives it.
        QueryInfo queryInfo = new QueryInfo(new zzex(str, bundle, str2));
        this.callback.onSuccess(queryInfo);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            String readString;
            if (i != 2) {
                if (i != 3) {
                    // Unknown codes return false so the base class can treat the transaction as
                    // unhandled; nothing is written to the reply.
                    return false;
                }
                String readString2 = parcel.readString();
                readString = parcel.readString();
                // The read order is string, string, bundle, but notifySuccess takes them as (first
                // string, bundle, second string), so the bundle moves to the middle.
                Bundle bundle = (Bundle) ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtil.enforceInterface(parcel);
                notifySuccess(readString2, bundle, readString);
            } else {
                readString = parcel.readString();
                ParcelUtil.enforceInterface(parcel);
                notifyFailure(readString);
            }
        } else {
            parcel.readString();
            parcel.readString();
            // Code 1 consumes its two strings and discards them without calling the callback.
            ParcelUtil.enforceInterface(parcel);
        }
        // Every handled code, 1, 2 or 3, reports success by writing a no-exception header to the
        // reply.
        parcel2.writeNoException();
        return true;
    }
}
