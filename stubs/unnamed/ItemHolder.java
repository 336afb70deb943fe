// Stand-in for AndroidX RecyclerView's view holder (unreached).
package unnamed;

import android.view.View;

public class ItemHolder {
    public View itemView;
}
