/*
 * Countdown text view that shows the remaining time as "minutes : seconds" and counts down once
 * per second after setTimeDownSeconds is called. Each tick is delivered on the main thread, so the
 * text is updated from there. The last shown remaining value is kept in nowTimeDown for callers to
 * read through getNowTimeDown, and stopTimeDown cancels the running subscription.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TimeDownView extends AppCompatTextView {
    private int timeDownSeconds = 0;
    private Disposable mDisposable;
    /**
     * Remaining seconds from the most recent tick; stays 0 until the first tick arrives.
     */
    private long nowTimeDown = 0;

    public void setTimeDownSeconds(int timeDownSeconds) {
        this.timeDownSeconds = timeDownSeconds;
        // Starting here means every call to the setter starts a countdown at once.
        startTimeDown();
    }

    public TimeDownView(Context context) {
        super(context);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows timeDownSeconds - 1 at once, then emits one tick per second for timeDownSeconds ticks.
     * For example, 90 shows "1 : 29", and the last tick shows "0 : 0". Seconds are not
     * zero-padded, so 65 seconds left reads "1 : 5". Each call starts a new subscription, so call
     * stopTimeDown() before restarting.
     */
    private void startTimeDown() {
        if (timeDownSeconds > 0) {
            long min = (timeDownSeconds - 1) / 60;
            long second = (timeDownSeconds - 1) % 60;
            setText(min + " : " + second);
            // interval(1, 1, SECONDS) first emits 0 after one second, and take(timeDownSeconds)
            // stops after values 0 through timeDownSeconds - 1. The first tick therefore repeats
            // the value set just above, so the starting value stays on screen for about two
            // seconds.
            Observable.interval(1, 1, TimeUnit.SECONDS).take(timeDownSeconds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so stopTimeDown can cancel this countdown later.
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    // With timeDownSeconds = 3, ticks 0, 1 and 2 give 2, 1 and 0.
                    nowTimeDown = (timeDownSeconds - aLong - 1);
                    Long minL = nowTimeDown / 60;
                    Long secondL = nowTimeDown % 60;
                    setText(minL + " : " + secondL);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // This branch leaves nowTimeDown at whatever the last countdown left in it.
            setText("0 : 0");
        }

    }

    public long getNowTimeDown() {
        return nowTimeDown;
    }

    /**
     * Does nothing when no subscription is held or it is already disposed; clearing the field
     * makes a second call a no-op.
     */
    public void stopTimeDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
