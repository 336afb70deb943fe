// Stand-in for a Play services callback result: nothing the game runs reaches it.
package unnamed;

import android.os.Parcelable;

public final class Callback10Result {
    public static final Parcelable.Creator<Callback10Result> CREATOR = null;
}
