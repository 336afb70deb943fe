package unnamed;

import com.misavex.mutants.MutantsGame;

import java.util.HashSet;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final String first;
    public final String second;
    // Read by DispatchTask kind 12 (unreached).
    public long pendingTime;

    public DelayedAction(int i, String str, String str2) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    public final void execute() {
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.second;
        String str2 = this.first;
        switch (i) {
            case 0:
                MutantsGame.showTextBoxDialog(str2, str);
                return;
            default:
                HashSet entries = EventRegistry.entries;
                Customer.logEvent(str2, str, new float[0]);
                return;
        }
    }
}
