/*
 * changeNumber saves the current label, disables the button and starts a 60-second timer that
 * rewrites the label each second. When the timer finishes, or when the view leaves its window, the
 * timer is dropped, the label is restored and the button is enabled again. A non-null mTimer marks
 * a countdown in progress, so repeated calls do nothing.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * "Send code" button. After a code was sent, {@link #changeNumber()} disables it for 60 seconds
 * with the seconds left on it, then gives back its text.
 */
public class SHMsgCodeButton extends AppCompatButton {

    private static final int SECONDS = 60;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public SHMsgCodeButton(Context context) {
        super(context);
    }

    public SHMsgCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHMsgCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeNumber() {
        if (mTimer != null) {
            return;
        }
        mText = getText();
        setEnabled(false);
        setText(SECONDS + "s后重新获取");
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the label from reaching 0 early: 59,200 ms left reads 60s, and
                // 1 ms left reads 1s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from updating a view that has left its window.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mText);
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
