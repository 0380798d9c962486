/*
 * Runs the login page built with no extras through its sign-in paths: the hidden phone login
 * against the local test server, the agreement gate, and the QQ and WeChat buttons. Before and
 * after every test the user goes back to a guest and the static TencentHelper listener is cleared.
 * The phone test waits with TestAppServer.await until the page finishes; the other checks run
 * right after each click.
 */
package cn.obdatix.audioclip.ui.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.Toasts;

import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentLoginActivity;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in on the login page that 我的 › login opens (no extras), against the app server
 * stand-in; QQ and WeChat have no client here and answer cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    /**
     * Running before and after each test keeps a session or a leftover static QQ listener from
     * reaching the next test.
     */
    @Before
    @After
    public void backToGuest() {
        TestUsers.guest();
        TencentHelper.listener = null;
    }

    /** With the agreement ticked, the hidden phone login logs in at the server and closes the page. */
    @Test
    public void hiddenPhoneLoginLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_check_btn)).setChecked(true);
        View phone = login.findViewById(R.id.tv_phone_login);
        // A long press on tv_phone_login_show is what reveals the phone login button.
        login.findViewById(R.id.tv_phone_login_show).performLongClick();
        assertEquals(View.VISIBLE, phone.getVisibility());

        phone.performClick();
        // The page finishes once the server has answered the login, so waiting for that means the
        // user info is already saved.
        TestAppServer.await(login::isFinishing);
        UserInfo user = SQMUserInfoHelper.getInstance().getUserInfo();
        assertTrue(user.isLogin());
        // A positive id is one the server has handed out; a guest has no such id.
        assertTrue(user.getId() > 0);
        assertEquals("13000000000", user.getMobile());
        // Logging in with the box ticked also records that the agreement was accepted.
        assertTrue(UserAgreementHelper.isAcceptedUserAgreement(login));
    }

    /**
     * Without the ticked agreement no login starts; QQ (through TencentLoginActivity) and WeChat
     * answer cancelled and leave a guest on the page; the agreement link opens its document; 跳过
     * closes.
     */
    @Test
    public void agreementGateAndCancelledLogins() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_login_qq).performClick();
        // Without the tick the QQ button only shows this toast: no acceptance is stored and no
        // activity is started.
        assertEquals("请您勾选同意此协议后，进行登录操作~", Toasts.latest());
        assertFalse(UserAgreementHelper.isAcceptedUserAgreement(login));
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.login_check_btn)).setChecked(true);
        login.findViewById(R.id.rl_login_qq).performClick();
        Intent qq = shadowOf(login).getNextStartedActivity();
        assertEquals(TencentLoginActivity.class.getName(), qq.getComponent().getClassName());
        // TencentLoginActivity, built from the captured intent, finishes at once, so the login
        // page keeps its guest user.
        assertTrue(Robolectric.buildActivity(TencentLoginActivity.class, qq).setup().get().isFinishing());
        login.findViewById(R.id.rl_login_weChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isLogin());
        assertFalse(login.isFinishing());

        TextView privacy = login.findViewById(R.id.login_privacy);
        // The privacy text holds its links as ClickableSpans; the first one, links[0], opens the
        // user agreement.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(Fhad_WebPageActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));

        // 跳过 closes the page without logging in.
        login.findViewById(R.id.tv_skip).performClick();
        assertTrue(login.isFinishing());
    }
}
