/*
 * A Runnable that carries a kind and two strings. When run, kind 0 opens a text box dialog with
 * the strings, and any other kind logs them as an event with an empty float array.
 */
package unnamed;

import com.misavex.mutants.MutantsGame;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final String first;
    public final String second;
    // Read by DispatchTask kind 12 (unreached).
    public long pendingTime;

    public DelayedAction(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void execute() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MutantsGame.showTextBoxDialog(this.first, this.second);
                return;
            default:
                Customer.logEvent(this.first, this.second, new float[0]);
                return;
        }
    }
}
