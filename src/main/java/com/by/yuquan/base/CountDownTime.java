package com.by.yuquan.base;

import android.os.Handler;

/**
 * The wait before another SMS code may be asked for. start runs the request once and then sends
 * the handler what=0 with arg1 = seconds left, each second, and what=1 when the time is up; a
 * start while counting is ignored. stop ends the count without a message.
 */
public class CountDownTime {
    private static final int SECONDS = 60;

    private Handler handler;
    private int left;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                handler.obtainMessage(0, left, 0).sendToTarget();
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                handler.sendEmptyMessage(1);
            }
        }
    };

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (running) {
            return;
        }
        running = true;
        this.handler = handler;
        left = SECONDS;
        listener.execute();
        handler.obtainMessage(0, left, 0).sendToTarget();
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        if (running) {
            running = false;
            handler.removeCallbacks(tick);
            handler.removeMessages(0);
        }
    }

    public interface OnExecuteChangeListerner {
        void execute();
    }
}
