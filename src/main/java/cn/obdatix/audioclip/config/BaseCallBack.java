/*
 * Turns an HTTP response body into a typed object with Gson and routes the result to success or
 * failure. The constructor reads the concrete subclass's generic argument into mType.
 * parseNetworkResponse deserializes the body into that type. onResponse checks the parsed object's
 * own success flag before calling the subclass's success. Request errors, unsuccessful replies and
 * unrecognised types all end in onFailed.
 */
package cn.obdatix.audioclip.config;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseCallBack<T> extends Callback<T> {

    public Type mType;

    public BaseCallBack() {
        // getClass() is the concrete subclass, so T must be given directly on it, e.g. an
        // anonymous new BaseCallBack<Foo>() {...}.
        mType = getSuperclassTypeParameter(getClass());
    }

    // 参数为实际类型的子类, 返回 实际类型
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass, or a class that extends another concrete subclass, has a plain Class as
        // generic superclass, so there is no argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Index 0 is the T of BaseCallBack<T>, canonicalized into Gson's own Type form so nested
        // generics such as List<Foo> still parse.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once, so it is kept in this local string for both
        // logging and parsing.
        String string = response.body().string();
        Log.d("==========", "parseNetworkResponse:"+response.request().url()+"---------"+string);
        Gson gson = new Gson();
        // An empty body gives null, which onResponse then sends to the 类型错误 failure.
        return  gson.fromJson(string, mType);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("==========", "onError:"+call.request().url());
        onFailed(e);
    }

    @Override
    public void onResponse(T response, int id) {
        // Two reply envelopes are recognised, and each carries its own error text: getInfo for
        // BaseModel, getMsg for BaseVipModel.
        if(response instanceof BaseModel)
        {
            if(((BaseModel) response).isSuccess()){
                success(response);
            }else {
                onFailed(new Exception(((BaseModel) response).getInfo()));
            }
        }else if(response instanceof BaseVipModel){
            if(((BaseVipModel) response).isSuccess()){
                success(response);
            }else {
                onFailed(new Exception(((BaseVipModel) response).getMsg()));
            }
        }else {
            onFailed(new Exception("类型错误"));
        }

    }

    public abstract void success(T response);

    /**
     * The default only logs; subclasses override this to react to failures.
     */
    public void onFailed(Exception e){
        Log.d("==========", "onFailed:"+e.getMessage());
    }

}
