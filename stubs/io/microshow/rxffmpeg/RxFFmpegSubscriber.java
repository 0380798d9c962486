/* Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, not served by any registry here): turns the
 * signals of RxFFmpegInvoke.runCommandRxJava into the four callbacks the app overrides. Signals arrive on the main
 * looper; dispose() stops the command and reports onCancel() there. */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

public abstract class RxFFmpegSubscriber implements FlowableSubscriber<RxFFmpegProgress>, Disposable {

    private Subscription upstream;
    private boolean done;
    private boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public synchronized void onSubscribe(Subscription s) {
        if (disposed) {
            s.cancel();
            return;
        }
        upstream = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(RxFFmpegProgress p) {
        onProgress(p.progress, p.progressTime);
    }

    @Override
    public void onError(Throwable t) {
        synchronized (this) {
            done = true;
        }
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        synchronized (this) {
            done = true;
        }
        onFinish();
    }

    @Override
    public void dispose() {
        synchronized (this) {
            if (disposed || done) {
                return;
            }
            disposed = true;
            if (upstream != null) {
                upstream.cancel();
            }
        }
        new Handler(Looper.getMainLooper()).post(this::onCancel);
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }
}
