/*
 * Calls onTick repeatedly on the handler's thread with the milliseconds elapsed since the last
 * start or reset, and it keeps doing so every interval until stop removes the pending message.
 */
package com.elvobex.showandtell.utilities;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountUpTimer {
    private final long interval;
    private static final int MSG = 1;

    public CountUpTimer(long interval) {
        this.interval = interval;
    }

    private long base;

    public void start() {
        base = SystemClock.elapsedRealtime();
        // The first tick is delivered right away, so its elapsed value is close to zero.
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    public void stop() {
        handler.removeMessages(MSG);
    }

    public void reset() {
        synchronized (CountUpTimer.this) {
            base = SystemClock.elapsedRealtime();
        }
    }

    public abstract void onTick(long millisUntilFinished);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountUpTimer.this) {
                final long millisElapsed = SystemClock.elapsedRealtime() - base;
                onTick(millisElapsed);
                // Each tick queues the next one, so ticks keep coming until stop is called.
                sendMessageDelayed(obtainMessage(MSG), interval);
            }
        }
    };
}
