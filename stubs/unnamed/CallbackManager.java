// Stand-in for the Facebook SDK's callback manager: hands activity results to registered callbacks.
package unnamed;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
