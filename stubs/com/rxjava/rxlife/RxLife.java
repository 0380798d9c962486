/* Stand-in for the RxLife library (com.rxjava.rxlife, not served by any registry here): binds an
 * RxJava 2 subscription to a LifecycleOwner so it is disposed when the owner reaches ON_DESTROY. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Used as observable.as(RxLife.as(owner)).subscribe(observer); no thread switch.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
