/* Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served by any registry here): the callback of
 * a request made with OkHttp. parseNetworkResponse turns the okhttp3.Response into T on the
 * worker thread; onResponse or onError then report the outcome; id is the request's id. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
