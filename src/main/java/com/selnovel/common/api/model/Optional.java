package com.selnovel.common.api.model;

/**
 * Holds a reply's data that may be null (RxJava 2 cannot emit null), e.g. a call that answers
 * success without data.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    /**
     * May be null.
     */
    public T get() {
        return value;
    }
}
