// Stand-in for the mobile ads SDK internal ad view state (unreached).
package unnamed;

import android.view.View;

public class AdViewState {
    public View view;

    public int format() {
        return 0;
    }
}
