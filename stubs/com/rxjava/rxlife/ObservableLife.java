/* Stand-in for the RxLife library (com.rxjava.rxlife, not served by any registry here): the
 * result of RxLife.as(owner); subscribing ties the subscription to the owner's lifecycle. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner));
    }

    public <E extends Observer<? super T>> E subscribeWith(E observer) {
        subscribe(observer);
        return observer;
    }
}
