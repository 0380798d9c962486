/*
 * Covers the video editor entries of the 视频工具 and 作品 tabs and the 作品 tab's advert banner, with
 * fragments hosted in bare activities through host. Editor launches are counted from the log lines
 * tagged "MediaApplication" that ShadowLog captures. The banner test stores an advert list through
 * AdvertUtils, then reads the banner's pager and the "fhad_advert" preferences to see which advert
 * was shown and recorded. No server is started here.
 */
package cn.obdatix.audioclip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.obdatix.audioclip.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stx.xhb.xbanner.XBanner;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The video tools of the 视频工具 and 作品 tabs: the video editor entries and the banners.
 * The editor and the ad SDK are stand-ins that open and show nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolJobsTest {

    /**
     * Hosts the fragment in a new activity and idles, so its views are ready. The activity is
     * returned for calls that need one, such as toSmallProgram.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static long editorLaunches(String option) {
        // ShadowLog keeps every log line for the whole test, so the count adds up over clicks: 1
        // after the first entry, 2 after the second.
        return ShadowLog.getLogsForTag("MediaApplication").stream().filter(log -> log.msg.contains(option)).count();
    }

    /** With storage granted, a 视频工具 tile and 作品 › 剪辑 each hand a new-project launch (start mode 1) to the editor. */
    @Test
    public void editorEntriesLaunchNewProject() {
        Application app = RuntimeEnvironment.getApplication();
        // With storage granted, the click goes straight to the launch without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Lets lookups of the app's own uid resolve to its package name.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        // The text a new-project launch writes to the log: start mode 1 and no draft id.
        String newProject = "startMode=1, draftId=null";

        VideoMixFragment tools = new VideoMixFragment();
        host(tools);
        tools.getView().findViewById(R.id.video_7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editorLaunches(newProject));

        VideoFragment works = new VideoFragment();
        host(works);
        works.getView().findViewById(R.id.edit_vedio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 2 counts both launches; the 作品 › 剪辑 entry added exactly one.
        assertEquals(2, editorLaunches(newProject));
    }

    /**
     * The 作品 tab shows and records its "banner4" advert, not the others, in its banner; a
     * mini-program launch without WeChat only asks to install it.
     */
    @Test
    public void bannerShowsItsOwnAdvertAndMiniProgramNeedsWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Two banner adverts, ids 36 and 37; the 作品 tab is expected to pick only the one titled
        // banner4.
        List<AdvertModel> adverts = new Gson().fromJson("[{\"advert_id\":36,\"advert_location\":\"banner\","
                + "\"advert_title\":\"banner4\"},{\"advert_id\":37,\"advert_location\":\"banner\","
                + "\"advert_title\":\"banner1\"}]", new TypeToken<List<AdvertModel>>() {
        }.getType());
        AdvertUtils.saveAdvertList(app, adverts);

        VideoFragment works = new VideoFragment();
        AppCompatActivity activity = host(works);
        XBanner banner = works.getView().findViewById(R.id.recorder_banner);
        // The XBanner's first child is its ViewPager; one page means only advert 36 made it into
        // the banner.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // A show_36 count of 1 records one showing of advert 36, and the next check finds no key
        // at all for advert 37.
        assertEquals(1, app.getSharedPreferences("fhad_advert", Context.MODE_PRIVATE).getInt("show_36", 0));
        assertTrue(app.getSharedPreferences("fhad_advert", Context.MODE_PRIVATE).getAll().keySet().stream()
                .noneMatch(key -> key.endsWith("_37")));

        works.toSmallProgram(activity, "wx0000000000000000", "gh_000000000000", "pages/index/index");
        // Without WeChat installed, the call only shows this toast.
        assertEquals("请安装手机微信", ShadowToast.getTextOfLatestToast());
    }
}
