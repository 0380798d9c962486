package com.selnovel.common.api;

import com.selnovel.common.api.model.BaseResponse;
import com.selnovel.common.api.model.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 transformers for server calls: unwrap the reply envelope, and run on an io thread with
 * the result delivered on the main thread.
 */
public class ApiHelper {

    /**
     * A success envelope emits its data; any other code becomes an ApiException with the
     * envelope's code and msg. A success without data is an error too, since RxJava 2 cannot
     * emit null (checkApiResult2 is for calls whose data may be absent).
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> checkApiResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.error(new ApiException(response.getCode(), response.getMsg()));
            }
            if (response.getData() == null) {
                return Observable.error(new ApiException(response.getCode(), "返回数据为空"));
            }
            return Observable.just(response.getData());
        });
    }

    /**
     * Like checkApiResult, but a success emits the data wrapped in an Optional, which may hold
     * null.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, Optional<T>> checkApiResult2() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.error(new ApiException(response.getCode(), response.getMsg()));
            }
            return Observable.just(new Optional<>(response.getData()));
        });
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
