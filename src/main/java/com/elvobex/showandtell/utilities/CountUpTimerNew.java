package com.elvobex.showandtell.utilities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts up from 0 to a set duration, ticking every interval, and can be paused and resumed.
 * Unlike CountUpTimer it ends by itself: once the elapsed time reaches the duration it stops and
 * calls onFinish instead of a last tick.
 */
public abstract class CountUpTimerNew {
    private static final int MSG = 1;
    private final long duration;
    private final long interval;
    /**
     * Time counted before the current run; a pause adds the run to it.
     */
    private long elapsedBefore;
    private long base;
    private boolean isRunning;

    public CountUpTimerNew(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * Starts again from 0.
     */
    public synchronized void start() {
        elapsedBefore = 0;
        run();
    }

    /**
     * Ends a running timer early through onFinish, as reaching the duration does; a timer that is
     * not running is only kept from ticking.
     */
    public synchronized void stop() {
        boolean wasRunning = isRunning;
        pause();
        if (wasRunning) onFinish();
    }

    public synchronized void pause() {
        if (isRunning) {
            elapsedBefore += SystemClock.elapsedRealtime() - base;
            isRunning = false;
        }
        handler.removeMessages(MSG);
    }

    /**
     * Goes on from the paused time; a timer never started starts from 0.
     */
    public synchronized void resume() {
        if (!isRunning) run();
    }

    private void run() {
        handler.removeMessages(MSG);
        base = SystemClock.elapsedRealtime();
        isRunning = true;
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    /**
     * Receives the milliseconds counted so far, pauses excluded.
     */
    public abstract void onTick(long elapsedTime);

    public abstract void onFinish();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountUpTimerNew.this) {
                if (!isRunning) return;
                long elapsed = elapsedBefore + SystemClock.elapsedRealtime() - base;
                if (elapsed >= duration) {
                    elapsedBefore = duration;
                    isRunning = false;
                    onFinish();
                    return;
                }
                onTick(elapsed);
                sendMessageDelayed(obtainMessage(MSG), interval);
            }
        }
    };
}
