/*
 * Base for the app's screens: onCreate runs a fixed setup that subclasses fill in through four
 * abstract hooks, so bound views already exist when initView runs and data is loaded before
 * listeners are attached. The class also supplies the white status bar helper, which BaseFragment
 * reuses for its host window. It starts screens through intents and turns a permission result into
 * one onDenied call that lists only the refused permissions.
 */
package cn.obdatix.audioclip.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Activity基类：加载布局、绑定控件，再依次调用 initView → initData → initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the runtime subclass, so a subclass such as AboutUsActivity logs as
     * "AboutUsActivity", not "BaseActivity".
     */
    protected String TAG = getClass().getSimpleName();

    protected BaseActivity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can pass mContext wherever a Context is needed
        // from initView on.
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView: ButterKnife finds views in the window's content, which is
        // empty until the layout is set.
        ButterKnife.bind(this);
        // The saved state reaches only initView; initData and initListener get nothing and rely on
        // what initView prepared.
        initView(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 状态栏：白底深色图标
     */
    protected void setImmersionBar() {
        setImmersionBar(getWindow());
    }

    /**
     * 白底深色图标的状态栏，页面与其中的 Fragment 共用
     */
    static void setImmersionBar(Window window) {
        // 深色图标需要 6.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The translucent flag is cleared and the bar-background flag added because
            // setStatusBarColor has no effect without them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // This replaces the whole system UI visibility value, so any other flags set on the
            // decor view earlier are dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 跳转页面
     */
    protected void readyGo(Class<?> clazz) {
        // Same as readyGo(clazz, null): an intent with no extras.
        readyGo(clazz, null);
    }

    /**
     * 带参数跳转页面
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array, so arrays of unequal length cannot index out of
        // range; permissions[i] pairs with grantResults[i].
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // onDenied is called only when at least one permission was refused; all granted or empty
        // arrays call nothing.
        if (!denied.isEmpty()) {
            onDenied(denied);
        }
    }

    /**
     * 权限被拒绝
     */
    protected void onDenied(List<String> permissions) {
    }
}
