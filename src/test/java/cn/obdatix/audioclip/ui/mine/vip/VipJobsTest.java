/*
 * Checks VIP purchase on VipActivity against TestAppServer, with users set by TestUsers and the
 * activity built through Robolectric. The server starts once per class, and each test begins and
 * ends as a guest. openWithGoods waits until the goods are loaded. After each purchase click, the
 * test waits for the failure log and for the confirm button to be usable again, then checks that
 * the stored user info is still not VIP.
 */
package cn.obdatix.audioclip.ui.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.ui.mine.login.LoginActivity;

import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Buy VIP on the page 我的 › 开通 opens (no extras), against the app server stand-in. The
 * payment clients are stand-ins that answer unpaid, so the user stays non-VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /**
     * Static, so the server is started once for the whole class rather than before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    /**
     * Runs both before and after each test, so a user logged in by one test never carries into the
     * next.
     */
    @Before
    @After
    public void backToGuest() {
        TestUsers.guest();
    }

    private static VipActivity openWithGoods() throws InterruptedException {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        TextView price = vip.findViewById(R.id.tv_vip_dis);
        // Waits for the first goods price to show, so every caller gets a page whose goods have
        // arrived from the server.
        TestAppServer.await(() -> "68.00".equals(price.getText().toString()));
        return vip;
    }

    private static boolean logged(String tag, String start) {
        // Searches Robolectric's captured log for the tag, matching on a prefix so that any detail
        // after the message is ignored.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    /** The goods are shown; a WeChat order is made at the server, the payment answers unpaid, the user stays non-VIP. */
    @Test
    public void weChatOrderIsMadeButNotPaid() throws Exception {
        TestUsers.logIn("13000000026");
        VipActivity vip = openWithGoods();
        assertEquals("18.00", ((TextView) vip.findViewById(R.id.tv_vip_dis1)).getText().toString());
        assertEquals("暂未开通会员", ((TextView) vip.findViewById(R.id.tv_vip_remind)).getText().toString());

        vip.findViewById(R.id.btn_vip_confirm).performClick();
        // Waits for the button to be enabled as well as for the log, so the page has finished
        // handling the failed payment before the assertions run.
        TestAppServer.await(() -> logged("VipActivity", "微信支付失败") && vip.findViewById(R.id.btn_vip_confirm).isEnabled());
        assertFalse(vip.isFinishing());
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isVip());

        // Keeps the current user info object; the wait below compares by reference, so it ends
        // only after appStart has stored a new user info object.
        UserInfo before = SQMUserInfoHelper.getInstance().getUserInfo();
        // Refreshes the user from the server, so the non-VIP check covers the server's answer and
        // not only the local state.
        SQMCommonApiServiceHelper.getInstance().appStart();
        TestAppServer.await(() -> SQMUserInfoHelper.getInstance().getUserInfo() != before);
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isVip());
    }

    /** A guest is sent to log in first; with Alipay chosen the order is made and the payment answers unpaid too. */
    @Test
    public void guestLogsInFirstAndAlipayStaysUnpaid() throws Exception {
        VipActivity guestPage = openWithGoods();
        guestPage.findViewById(R.id.btn_vip_confirm).performClick();
        // The guest page only starts LoginActivity; the login itself is done through TestUsers,
        // and a new page is opened afterwards.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guestPage).getNextStartedActivity().getComponent().getClassName());

        TestUsers.logIn("13000000126");
        VipActivity vip = openWithGoods();
        // Selects the goods row whose price field is tv_vip_dis1, which the first test reads as
        // "18.00".
        vip.findViewById(R.id.rl_vip_dis1).performClick();
        vip.findViewById(R.id.lt_vip_aliPay).performClick();
        vip.findViewById(R.id.btn_vip_confirm).performClick();
        TestAppServer.await(() -> logged("VipActivity", "支付宝支付失败") && vip.findViewById(R.id.btn_vip_confirm).isEnabled());
        assertFalse(vip.isFinishing());
        assertFalse(SQMUserInfoHelper.getInstance().getUserInfo().isVip());
        // The failed payment leaves the user logged in.
        assertTrue(SQMUserInfoHelper.getInstance().getUserInfo().isLogin());
    }
}
