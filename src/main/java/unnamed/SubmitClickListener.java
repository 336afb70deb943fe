/*
 * Turns a dialog button click into a static MutantsGame call, handing over the text field captured
 * at construction together with the dialog and the button id.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.misavex.mutants.MutantsGame;

/**
 * The text box's OK button (kind 1): submits the edited text.
 */
public final class SubmitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditText input;

    public SubmitClickListener(int kind, EditText input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Any other kind ignores the click.
        if (kind == 1) {
            MutantsGame.submitTextBox(input, dialog, id);
        }
    }
}
