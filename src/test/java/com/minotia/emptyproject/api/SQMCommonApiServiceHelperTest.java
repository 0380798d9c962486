package com.minotia.emptyproject.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.obdatix.audioclip.MainActivity;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.mine.login.LoginActivity;

import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.mvp.ui.fragment.FeedBackFragment;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.GroupActivity;
import com.wlh.audio.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account and quota calls against the app server stand-in (server-data.json: free-use count
 * AUDIO_EDIT_FREE_TIMES = 3, server version 1 = the app's version).
 */
@RunWith(RobolectricTestRunner.class)
public class SQMCommonApiServiceHelperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    /** J23 + J27: a phone login, then appStart answers that user and keeps the login. */
    @Test
    public void loginThenAppStartReturnsThatUser() throws Exception {
        AtomicReference<UserInfo> loggedIn = new AtomicReference<>();
        SQMCommonApiServiceHelper.getInstance().login(LoginActivity.createFromPhoneUserInfo("13000000000"))
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        SQMUserInfoHelper.getInstance().saveUserInfo(data, true);
                        loggedIn.set(data);
                    }
                });
        TestAppServer.await(() -> loggedIn.get() != null);
        UserInfo user = loggedIn.get();
        assertTrue(user.getId() > 0);
        assertFalse(user.getToken().isEmpty());

        SQMCommonApiServiceHelper.getInstance().appStart();
        TestAppServer.await(() -> SQMUserInfoHelper.getInstance().getUserInfo() != user);
        UserInfo synced = SQMUserInfoHelper.getInstance().getUserInfo();
        assertNotSame(user, synced);
        assertEquals(user.getId(), synced.getId());
        assertEquals("13000000000", synced.getMobile());
        assertTrue(synced.isLogin());
        assertFalse(synced.isVip());
    }

    /**
     * J27: the startup stores the server's free-use count (3) when none is stored or the server's
     * value changed, and leaves a count that use has lowered while the server's value stays.
     * Server calls run on the calling thread here, so each startup has its answer once the main
     * looper is idle.
     */
    @Test
    public void startupStoresFreeUseCountOnlyWhenNewOrChanged() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, PreferenceConfig.getDictionaryValue());
            assertEquals(3, PreferenceConfig.getDictionaryValueOld());

            PreferenceConfig.setDictionaryValue(1);
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, PreferenceConfig.getDictionaryValue());

            PreferenceConfig.setDictionaryValueOld(5);
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, PreferenceConfig.getDictionaryValue());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** J29: an error envelope (40018, no update) reaches RxObserver.onError(code, message). */
    @Test
    public void errorEnvelopeReachesOnError() throws Exception {
        AtomicReference<String> update = new AtomicReference<>();
        SQMCommonApiServiceHelper.getInstance().getAppUpdateInfo()
                .subscribe(new RxObserver<Object>(null, false) {
                    @Override
                    public void onSuccess(Object data) {
                        update.set("success");
                    }

                    @Override
                    public void onError(int code, String message) {
                        update.set(code + " " + message);
                    }
                });
        TestAppServer.await(() -> update.get() != null);
        assertEquals("40018 已经是最新版本", update.get());
    }

    /** J31: the feedback page sends the message, shows the "sent" dialog, and closing it closes the page. */
    @Test
    public void feedbackSentThenDialogClosesPage() throws Exception {
        GroupActivity page = Robolectric.buildActivity(GroupActivity.class,
                GroupActivity.newIntent(RuntimeEnvironment.getApplication(), FeedBackFragment.class)).setup().get();
        ((EditText) page.findViewById(R.id.edt_content)).setText("导出的文件没有声音");
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13000000000");
        page.findViewById(R.id.btn_ok).performClick();
        TestAppServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
