/*
 * Counts down on a button, rewriting its text each tick with a label and a seconds count, then
 * closes the owning activity when time runs out.
 */
package com.misavex.mutants;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ButtonCountdownTimer extends CountDownTimer {
    final CharSequence label;
    final Button button;
    final CountdownActivity$4 parent;

    ButtonCountdownTimer(CountdownActivity$4 parent, long millisInFuture, long countDownInterval, Button button, CharSequence label) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.button = button;
        this.label = label;
    }

    /**
     * Seconds are truncated and then raised by one, so 2500 ms left shows 3 and the count never
     * reads 0 while ticking.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the label followed by the remaining whole seconds
        button.setText(String.format(Locale.getDefault(), CountdownActivity.decodeString(1677),
                label,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1));
    }

    @Override
    public void onFinish() {
        // Reaches the activity through the parent's activity field.
        parent.activity.finish();
    }
}
