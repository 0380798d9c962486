/*
 * Base activity for Tencent QQ SDK screens: it closes at once unless a listener is set on
 * TencentHelper, otherwise creates the SDK instance and passes activity results back to the SDK so
 * this class's IUiListener callbacks fire. Subclasses override those callbacks, which here only
 * log.
 */
package com.thl.tencentutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class BaseTencentActivity extends Activity implements IUiListener {

    protected Tencent tencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no listener there is nowhere to report results, so the activity finishes and
        // tencent stays null; subclasses must null-check it after calling super.
        if (TencentHelper.listener == null) {
            Toast.makeText(getApplicationContext(),"请设置回调监听方法",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tencent = Tencent.createInstance(getString(R.string.TencentAppId), getApplicationContext());
    }

    @Override
    public void onComplete(Object o) {
        Log.d("==============", "onComplete");
    }

    @Override
    public void onError(UiError uiError) {
        //QQ回调失败
        Log.d("==============", "onError");
    }

    @Override
    public void onCancel() {
        //取消操作
        Log.d("==============", "onCancel");
    }

    @Override
    public void onWarning(int i) {
        Log.d("==============", "onWarning"+i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("==============", "BaseTencentActivity-onActivityResult");
          // Lets the SDK decode the QQ login screen's result and call onComplete, onError or
          // onCancel on this activity.
          Tencent.onActivityResultData(requestCode,resultCode,data,this);
    }




}
