/*
 * Clicks each service row of the 我的 tab for a guest and checks what the row does: the toast it
 * shows, the dialog it opens or the activity it starts. The @Before hook hosts a fresh
 * MineFragment in a new activity for every test. click idles the main looper after each tap, and
 * nextStarted takes started intents from the activity's queue in order. Pages that a row would
 * launch are built from the captured intent and inspected directly. Rows that call the server wait
 * through TestAppServer.await, and the consent-withdrawal tests move the looper clock forward to
 * run its delayed steps.
 */
package cn.obdatix.audioclip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.ui.activity.AboutUsActivity;

import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.utils.AppUpdateHelper;
import com.selnovel.common.base.GroupActivity;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The service rows of the 我的 tab, with the app server stand-in answering; the user is
 * a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class MineServiceJobsTest {

    /**
     * Host of the fragment; started intents are read from its shadow.
     */
    private AppCompatActivity activity;
    private MineFragment fragment;

    @BeforeClass
    public static void startServer() throws Exception {
        TestAppServer.start();
    }

    @Before
    public void showMineTabToGuest() {
        // Dropping to a guest first, so the rows behave as they would for a visitor, for example
        // user_id=0 in the chat URL.
        TestUsers.guest();
        fragment = new MineFragment();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        // Idling lets work posted by the click, such as showing a dialog or starting an activity,
        // finish before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Robolectric queues started intents and hands back the oldest one not yet taken, or null
        // once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** 检查更新 asks the server; the app is at the server's version, so it says so. */
    @Test
    public void checkUpdateSaysLatestVersion() throws Exception {
        // The helper is one per process and ignores a check while one runs; an earlier test's
        // startup check whose answer never came leaves it so.
        Field running = AppUpdateHelper.class.getDeclaredField("flag");
        // setAccessible lets the write go through whatever access the field declares.
        running.setAccessible(true);
        // With the flag cleared on the shared instance, this click actually starts a check instead
        // of being skipped.
        running.set(AppUpdateHelper.getInstance(), false);
        click(R.id.check_update_item);
        TestAppServer.await(() -> "已经是最新版本".equals(Toasts.latest()));
        // No activity was started, so a check that finds the latest version opens no update page.
        assertEquals(null, nextStarted());
    }

    /** 客服 shows the dialog (no QQ configured: the QQ line is hidden); confirming opens the web chat. */
    @Test
    public void customerServiceOpensWebChat() throws Exception {
        click(R.id.rl_customer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_qq).getVisibility());

        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent web = nextStarted();
        assertEquals(Fhad_WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("联系客服", web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        // The prefix fixes the host, the path and the first parameter; user_id is 0 because the
        // user is a guest.
        assertTrue(url, url.startsWith("http://oss.chat-client.example/chat-client/index.html?user_id=0&"));
        // getQueryParameter decodes each value, so the nickname compares as plain text even when
        // the URL encodes it.
        Uri query = Uri.parse(url);
        assertEquals("游客", query.getQueryParameter("nickname"));
        assertEquals(activity.getPackageName(), query.getQueryParameter("package_name"));
        assertEquals("11556", query.getQueryParameter("custom_id"));
    }

    /** 意见反馈 opens the feedback page, which sends the message, shows the "sent" dialog, and closes with it. */
    @Test
    public void feedbackIsSentFromItsPage() throws Exception {
        click(R.id.suggestion_item);
        // The row only sends an intent; the feedback page has to be built from that intent here
        // before it can be filled in.
        GroupActivity page = Robolectric.buildActivity(GroupActivity.class, nextStarted()).setup().get();
        ((EditText) page.findViewById(com.wlh.audio.R.id.edt_content)).setText("导出的文件没有声音");
        ((EditText) page.findViewById(com.wlh.audio.R.id.edt_phone)).setText("13000000000");
        page.findViewById(com.wlh.audio.R.id.btn_ok).performClick();
        // The sent dialog shows only after the server answers. Looking for iv_cancel tells it
        // apart from any other dialog that may be the latest.
        TestAppServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.wlh.audio.R.id.iv_cancel) != null);

        ShadowDialog.getLatestDialog().findViewById(com.wlh.audio.R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the sent dialog also finishes the feedback page.
        assertTrue(page.isFinishing());
    }

    /** 分享 loads the share info and shows the five targets; WeChat is not installed, so the system chooser gets the text. */
    @Test
    public void shareOpensChooserWithShareText() throws Exception {
        click(R.id.rl_shape);
        // The share targets appear only after the share info has loaded, so the test waits for a
        // dialog that contains the WeChat target.
        TestAppServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.wlh.audio.R.id.ll_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(com.wlh.audio.R.id.ll_wechat).performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT; subject and text are read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("音频剪辑", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("剪切、拼接"));
    }

    /** The two privacy rows open their documents in the web page. */
    @Test
    public void privacyRowsOpenTheirDocuments() {
        click(R.id.list_item);
        // Each intent is taken right after its click, so list and third come from the two rows in
        // that order.
        Intent list = nextStarted();
        click(R.id.third_item);
        Intent third = nextStarted();
        assertEquals(Fhad_WebPageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("隐私-收集清单", list.getStringExtra("title"));
        assertEquals("隐私-三方共享", third.getStringExtra("title"));
        assertTrue(third.getStringExtra("url").endsWith("ae373e44-2af5-4692-84a4-7c4a5db35b58.html"));

        // Building the page from the list intent shows the URL its WebView actually loads.
        // findWebView walks the view tree because the test knows no id for the WebView.
        Fhad_WebPageActivity page = Robolectric.buildActivity(Fhad_WebPageActivity.class, list).setup().get();
        assertEquals("http://www.privacy-docs.example/08846396-c476-407b-93d6-b7e9082f3371.html",
                shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** 关于 opens the about page with the app's name and version; no contact is configured, so that line is hidden. */
    @Test
    public void aboutUsShowsNameAndVersion() throws Exception {
        click(R.id.about_us_item);
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("音频剪辑", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.tv_version)).getText().toString().isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.tv_customer_server).getVisibility());
    }

    /** Two confirmations, a 1 s progress, a toast, and 1 s later the app's data is wiped. */
    @Test
    public void withdrawConsentWipesAppData() {
        click(R.id.check_recall_item);
        // The first tv_sure belongs to the first confirmation and opens the second one, whose
        // tv_sure then shows the progress dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);

        // Robolectric's shadow of ActivityManager records whether clearApplicationUserData was
        // called.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Timing check: at 1000 ms the toast has shown but the data is still there; after another
        // 1000 ms, 2000 ms in all, the data has been cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("已清除用户数据，正在退出APP~~", Toasts.latest());
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    /** Cancelling either confirmation leaves the data as it is. */
    @Test
    public void withdrawNeedsBothConfirmations() {
        click(R.id.check_recall_item);
        // Cancelling at the first step; the check after it shows no second dialog followed.
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_cancel).performClick();
        assertFalse(first.isShowing());
        assertEquals(first, ShadowDialog.getLatestDialog());

        click(R.id.check_recall_item);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.tv_cancel).performClick();
        // Three seconds covers the 2 s the confirmed path needs, so any clearing that had been
        // scheduled would have happened by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(second.isShowing());
        assertEquals(second, ShadowDialog.getLatestDialog());
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
    }

    /**
     * Depth-first walk in child order; returns the first WebView found under view, view itself
     * included, or null when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
