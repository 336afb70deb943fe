// Stand-in for a Play services callback result: no job reaches it.
package unnamed;

import android.os.Parcelable;

public final class Callback13Result {
    public static final Parcelable.Creator<Callback13Result> CREATOR = null;
}
