/*
 * Drives the 我的 tab's logout and close-account rows under Robolectric for a user who is logged in
 * at the local test server, then checks the session and the tab's labels. Each test logs in its
 * own number and hosts a fresh MineFragment through showMineTab. It then confirms the row's dialog
 * through confirmRow and waits in TestAppServer.await for the result toast, because the server
 * answers asynchronously. The server starts once per class, and the @After hook drops back to a
 * guest after every test.
 */
package cn.obdatix.audioclip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;

import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log out and close the account from the 我的 tab of a logged-in user, against the
 * app server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {

    /**
     * Replaced in each test by showMineTab; text and confirmRow read its view, so showMineTab must
     * run before either.
     */
    private MineFragment fragment;

    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    @After
    public void backToGuest() {
        // The user info helper is a process-wide singleton, so without this reset a logged-in
        // session would carry into the next test.
        TestUsers.guest();
    }

    private void showMineTab() {
        fragment = new MineFragment();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work posted while the fragment was created, so the labels already show
        // the logged-in user when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Confirms the 是否确定…？ dialog opened by the row. */
    private void confirmRow(int row, String question) {
        fragment.getView().findViewById(row).performClick();
        // The click has just opened this dialog; the title check fails if some other dialog became
        // the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_text_title)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** 退出账号 ends the session; the tab shows the guest again. */
    @Test
    public void logoutShowsGuest() throws Exception {
        // A different number from the close-account test, whose account gets deleted.
        UserInfo user = TestUsers.logIn("13000000024");
        showMineTab();
        assertEquals(user.getNickname(), text(R.id.mine_login_btn));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.logout_btn).getVisibility());

        confirmRow(R.id.logout_btn, "是否确定退出账号？");
        // await keeps polling until the toast appears, so the checks below see the state after the
        // server has answered.
        TestAppServer.await(() -> "退出账号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isLogin());
        assertEquals("游客模式", text(R.id.mine_login_btn));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.logout_btn).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.close_account_item).getVisibility());
    }

    /** 注销账号 deletes the account at the server: the same number later logs in as a new user. */
    @Test
    public void closeAccountDeletesTheUser() throws Exception {
        UserInfo user = TestUsers.logIn("13000000025");
        showMineTab();

        confirmRow(R.id.close_account_item, "是否确定注销账号？");
        TestAppServer.await(() -> "注销账号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isLogin());
        assertEquals("游客模式", text(R.id.mine_login_btn));

        // Logging in again after a deletion makes the server create a new user with a new id; if
        // closing had only logged out, the two ids would match.
        assertNotEquals(user.getId(), TestUsers.logIn("13000000025").getId());
    }
}
