package com.thl.thl_advertlibrary.utils;

import android.os.CountDownTimer;

/**
 * Count-down that hands its ticks and its end to a callback.
 */
public class Fhad_TimeCount extends CountDownTimer {

    private TimeOutCallback callback;

    /**
     * @param millisInFuture    单位毫秒（ms）
     * @param countDownInterval 单位毫秒（ms）
     */
    public Fhad_TimeCount(long millisInFuture, long countDownInterval, TimeOutCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface TimeOutCallback {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
