/*
 * A 60-second countdown on a TextView. Once a second it disables the view and shows the whole
 * seconds left; at the end it restores the original text and re-enables the view.
 */
package cn.lm.sdk.ui.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerButton extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public CountDownTimerButton(TextView view) {
        super(60000, 1000);
        this.view = view;
        // The text is captured at construction, so onFinish undoes any later text change.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Integer division rounds down: 59999 ms left shows 59s.
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }
}
