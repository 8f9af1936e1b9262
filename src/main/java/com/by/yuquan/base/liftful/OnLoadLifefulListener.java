package com.by.yuquan.base.liftful;

/**
 * Hands the answer on to the wrapped listener only while its owner is alive.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final Lifeful lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = lifeful;
    }

    @Override
    public void success(T t) {
        if (listener != null && (lifeful == null || lifeful.isAlive())) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (listener != null && (lifeful == null || lifeful.isAlive())) {
            listener.fail(t);
        }
    }
}
