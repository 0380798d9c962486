/*
 * Wraps the main-thread Handler's post method as an RxJava 1 Scheduler, so work scheduled on
 * mainThread() runs on the Android UI thread; one shared instance is built when the class loads.
 */
package cn.obdatix.audioclip.utils;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 的主线程调度器
 */
public class AndroidScheduler {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
