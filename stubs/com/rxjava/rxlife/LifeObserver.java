/* Stand-in for the RxLife library (com.rxjava.rxlife, not served by any registry here): forwards
 * to the downstream observer until the owner reaches ON_DESTROY, then disposes the upstream. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

final class LifeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, LifecycleEventObserver {
    private final Observer<? super T> downstream;
    private final LifecycleOwner owner;

    LifeObserver(Observer<? super T> downstream, LifecycleOwner owner) {
        this.downstream = downstream;
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
            runOnMain(() -> {
                if (isDisposed()) {
                    return;
                }
                // An owner that is already destroyed sends no more events.
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else {
                    owner.getLifecycle().addObserver(this);
                }
            });
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        removeObserver();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        removeObserver();
        downstream.onComplete();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        removeObserver();
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    private void removeObserver() {
        runOnMain(() -> owner.getLifecycle().removeObserver(this));
    }

    // Lifecycle observers may only be added and removed on the main thread.
    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
