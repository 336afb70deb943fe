// Stand-in for a Play services callback result: nothing the game runs reaches it.
package unnamed;

import android.os.Parcelable;

public final class Callback2Result {
    public static final Parcelable.Creator<Callback2Result> CREATOR = null;
}
