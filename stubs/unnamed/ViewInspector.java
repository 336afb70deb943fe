// Stand-in for the mobile ads SDK internal view inspector (unreached).
package unnamed;

import android.view.View;

public interface ViewInspector {
    void inspect(View view);
}
