/*
 * Stand-in for AndroidX's AlertController.AlertParams: what an alert dialog is built from.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
