package com.selnovel.common.api;

/**
 * Carries an error envelope's code and msg from ApiHelper to RxObserver.onError(int, String).
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
