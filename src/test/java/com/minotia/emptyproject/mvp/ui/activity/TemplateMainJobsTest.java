/*
 * Four Robolectric tests drive the template's main activity and its VIP centre page through the
 * real layouts and fragments. The first two need no network: they check the launcher entry, the
 * three pages behind the bottom bar, the side menu, the image selector button and the double Back
 * exit. The last two call TestAppServer.start before any page is built, so the app's API
 * singletons and the update check read the same server URL. They then let TestAppServer.await
 * drive the main looper until the server's answer shows up in the page or in Toasts.latest.
 */
package com.minotia.emptyproject.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.Toasts;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.luck.picture.lib.PictureSelectorActivity;
import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.mvp.ui.fragment.DiscoveryFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MenuFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MineFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MoreFragment;
import com.minotia.emptyproject.mvp.ui.fragment.VIPCentreFragment;
import com.minotia.emptyproject.utils.FangHeAppUpdateHelper;
import com.selnovel.common.base.GroupActivity;
import com.wlh.audio.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The template's main page, the manifest's second launcher entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateMainJobsTest {

    /** It starts with 发现 shown, 更多 and 我的 behind the bottom bar, and the side menu in the drawer. */
    @Test
    public void startsWithItsPagesAndMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // Built once and reused below, so the activity is launched with the same action and
        // category the launcher would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Only membership is checked, so other launcher entries in the manifest do not make this
        // fail.
        assertTrue(entries.stream().anyMatch(entry -> MainActivity.class.getName().equals(entry.activityInfo.name)));

        // setup() takes the activity through create, start and resume, so the fragments and their
        // views exist before the checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(launcher).setClassName(app, MainActivity.class.getName())).setup().get();
        // The order of this list is the tab order: index 0 is 发现, 1 is 更多 and 2 is 我的, which is
        // what selectTab(2, …) below relies on.
        List<Fragment> pages = main.getFragments();
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof DiscoveryFragment);
        assertTrue(pages.get(1) instanceof MoreFragment);
        assertTrue(pages.get(2) instanceof MineFragment);
        assertEquals(3, main.getBottomNavigationItems().size());
        // isShown is only true when the view and every parent are visible, so this proves 发现 is
        // the page actually on screen, not just added.
        assertTrue(pages.get(0).getView().isShown());
        assertTrue(pages.get(2).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_menu_container) instanceof MenuFragment);

        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(2, true);
        // selectTab only queues part of its work on the main looper, so idle() runs that work
        // before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(2).getView().isShown());
        assertTrue(pages.get(0).isHidden());
    }

    /** 发现 › 图片选择器 opens the selector; Back first asks, the second Back within 4 s exits. */
    @Test
    public void imageSelectorOpensAndTwoBacksExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main-thread work left after setup so the first page's view is in place before
        // the button lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ((Fragment) main.getFragments().get(0)).getView().findViewById(R.id.btn_select_image).performClick();
        // The shadow records started intents instead of opening them, so this reads which activity
        // the click asked for.
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        assertEquals("再点一次退出", Toasts.latest());
        assertFalse(main.isFinishing());
        // Sent right after the first Back without advancing the clock, so it falls well inside the
        // 4 s window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** 开通会员 as a guest: the server refuses the order with 请先登录, and the pay button works again. */
    @Test
    public void guestOrderIsRefusedAndPayButtonComesBack() throws Exception {
        TestAppServer.start();
        TestUsers.guest();
        GroupActivity page = Robolectric.buildActivity(GroupActivity.class,
                GroupActivity.newIntent(RuntimeEnvironment.getApplication(), VIPCentreFragment.class)).setup().get();
        View pay = page.findViewById(R.id.btn_pay);
        TextView goods = page.findViewById(R.id.tv_goods_name);
        // Waits for the goods name from the server so the page has loaded its product before
        // paying.
        TestAppServer.await(() -> goods.length() > 0);
        pay.performClick();
        // Checked before the looper runs again, so the button must be disabled by the click
        // itself.
        assertFalse(pay.isEnabled());
        // Both parts must hold at the same check: the refusal toast and the button enabled again.
        TestAppServer.await(() -> "请先登录".equals(Toasts.latest()) && pay.isEnabled());
    }

    /** The update helper of the update library asks the server; the app is at the server's version. */
    @Test
    public void libraryUpdateCheckSaysLatestVersion() throws Exception {
        TestAppServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The answer comes back on the main thread, which await drives until the toast appears.
        FangHeAppUpdateHelper.getInstance().checkUpdate(main, true);
        TestAppServer.await(() -> "已经是最新版本".equals(Toasts.latest()));
    }
}
