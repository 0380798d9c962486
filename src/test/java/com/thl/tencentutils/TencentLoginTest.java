package com.thl.tencentutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TencentLoginTest {

    @After
    public void tearDown() {
        TencentHelper.listener = null;
    }

    /**
     * QQ login: toTencentlogin opens TencentLoginActivity, which reports the cancelled login as a failure and
     * closes; no user info is handed on. Without a listener the screen closes at once.
     */
    @Test
    public void cancelledQqLoginReportsFailure() {
        List<String> failures = new ArrayList<>();
        List<QQUserInfo> logins = new ArrayList<>();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TencentHelper.toTencentlogin(from, new TencentListener() {
            @Override
            public void onLoginSuccess(QQUserInfo qqUserInfo, String openId) {
                logins.add(qqUserInfo);
            }

            @Override
            public void onFailed(Exception e) {
                failures.add(e.getMessage());
            }
        });
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TencentLoginActivity.class.getName(), started.getComponent().getClassName());

        TencentLoginActivity login = Robolectric.buildActivity(TencentLoginActivity.class, started).setup().get();
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).contains("取消"));
        assertTrue(logins.isEmpty());
        assertTrue(login.isFinishing());

        TencentHelper.listener = null;
        TencentLoginActivity noListener = Robolectric.buildActivity(TencentLoginActivity.class).setup().get();
        assertTrue(noListener.isFinishing());
        assertNull(shadowOf(noListener).getNextStartedActivity());
        assertEquals(1, failures.size());
    }
}
