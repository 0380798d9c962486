/*
 * Clears the app's cached files: internal and external cache directories plus the picture
 * library's cache, all inside one Observable. CacheHelper is a lazily created singleton through a
 * holder class.
 */
package com.minotia.emptyproject.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observable;

public class CacheHelper {
    private CacheHelper() {
    }

    public static CacheHelper getInstance() {
        return CacheHelper.Holder.INSTANCE;
    }

    public Observable<Boolean> clearCache(Context context) {
        // The deletes run only when the Observable is subscribed, on the subscriber's scheduler.
        // It emits true once and then completes, whatever the delete calls returned; an exception
        // thrown inside goes to onError instead.
        return Observable.create(emitter -> {
            FileUtils.delete(context.getCacheDir());
            FileUtils.delete(context.getExternalCacheDir());
            PictureFileUtils.deleteAllCacheDirFile(context);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialisation
     * makes that creation thread-safe.
     */
    private static class Holder {
        private static CacheHelper INSTANCE = new CacheHelper();
    }
}
