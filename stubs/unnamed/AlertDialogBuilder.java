/*
 * Stand-in for AndroidX's AlertDialog.Builder: builds a platform AlertDialog from its params.
 * The int is the dialog theme; a value that is no style resource picks the default dialog theme.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogBuilder {
    public final AlertParams params;
    private final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.params = new AlertParams(context);
        this.theme = theme >>> 24 != 0 ? theme : 0;
    }

    public AlertDialog create() {
        // Only the title, view and positive and negative buttons are applied in this stub, unlike
        // AndroidX's builder, which also applies message, icon, items and a neutral button.
        return new AlertDialog.Builder(params.context, theme)
                .setTitle(params.title)
                .setView(params.view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .create();
    }
}
