package com.evtaza.okoildemo.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subclasses handle the items and, when they want, the end of the stream.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    protected abstract void handleNext(T t);

    protected void handleComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        handleNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "stream failed", e);
    }

    @Override
    public void onComplete() {
        handleComplete();
    }
}
