/*
 * Counts down a confirm label once per second, keeping the TextView unclickable and grey while
 * ticking, then restoring a clickable dark label when time runs out. Callers pass the total
 * duration and start it with CountDownTimer's start().
 */
package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.thl.thl_advertlibrary.R;

public class TimerCountUtils extends CountDownTimer {
    /**倒计时文本控件*/
    private TextView mTextView;
    /**
     * Serves as the tick interval in milliseconds and as the divisor that turns remaining
     * milliseconds into whole seconds.
     */
    private static final int TIME_TASCK = 1000;
    private Context context;

    /**
     * @param millisInFuture    单位毫秒（ms）
     * @param textView          显示倒计时的文本控件
     */
    public TimerCountUtils(Context context, long millisInFuture, TextView textView) {
        super(millisInFuture, TIME_TASCK);
        this.mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so with 2500 ms left the label shows 2.
        mTextView.setText(context.getString(R.string.app_confirm, String.valueOf(millisUntilFinished / TIME_TASCK)));
        mTextView.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onFinish() {
        mTextView.setText("确定");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#333333"));
    }
}
