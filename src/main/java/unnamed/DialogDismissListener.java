/*
 * Hands the text box's Cancel click, with its dialog and button ID, to
 * MutantsGame.onTextBoxCancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.misavex.mutants.MutantsGame;

/**
 * The text box's Cancel button: submits an empty text.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        MutantsGame.onTextBoxCancelled(dialog, id);
    }
}
