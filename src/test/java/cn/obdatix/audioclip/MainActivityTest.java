package cn.obdatix.audioclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.fragment.HomeFragment;
import cn.obdatix.audioclip.ui.fragment.MineFragment;
import cn.obdatix.audioclip.ui.fragment.VideoCutFragment;
import cn.obdatix.audioclip.ui.fragment.VideoFragment;
import cn.obdatix.audioclip.ui.fragment.VideoMixFragment;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;

import com.minotia.emptyproject.api.TestAppServer;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: the manifest's launcher entry comes up with the app's Application and its five tabs,
 * and takes its settings from the app server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each tab shows its fragment's first control; 首页's 剪切 opens the picker for a cut. */
    @Test
    public void tabsShowTheirPagesAndCutOpensThePicker() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AudioClipApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Class<?>[] pages = {VideoCutFragment.class, HomeFragment.class, VideoMixFragment.class,
                VideoFragment.class, MineFragment.class};
        int[] firstControls = {R.id.video_cut_part, R.id.conversion_list, R.id.mix_bgm_btn,
                R.id.iv_video_recorder, R.id.iv_header_icon};
        int[] banners = {R.id.cut_banner, R.id.home_banner, R.id.mix_banner, R.id.recorder_banner};
        for (int i = 4; i >= 0; i--) {
            activity.getNavigationBar().selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = visiblePage(activity);
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getView().findViewById(firstControls[i]).isShown());
            if (i < banners.length) {
                // No advert of its title: the banner shows the tab's own image.
                ViewPager banner = (ViewPager) ((ViewGroup) page.getView().findViewById(banners[i])).getChildAt(0);
                assertEquals(1, banner.getAdapter().getCount());
            }
        }

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        View cut = visiblePage(activity).getView().findViewById(R.id.video_cut_part);
        cut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStoreActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("cut", picker.getExtras().getString("form"));
    }

    /**
     * The start stores the server's free-use count (3) when none is stored or the server's
     * value changed, and leaves a count that use has lowered while the server's value stays; the
     * server's advert list is stored only once the agreement is accepted. Server calls on io run
     * on the calling thread here, so each start has its count once the main looper is idle.
     */
    @Test
    public void startTakesTheFreeUsesAndAfterTheAgreementTheAdverts() throws Exception {
        TestAppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences adverts = app.getSharedPreferences("fhad_advert", Context.MODE_PRIVATE);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            startMain();
            assertEquals(3, PreferenceConfig.getDictionaryValue());
            assertEquals(3, PreferenceConfig.getDictionaryValueOld());
            assertFalse(adverts.contains("advert_list"));

            PreferenceConfig.setDictionaryValue(1);
            UserAgreementHelper.setAcceptedUserAgreementState(app, true);
            startMain();
            assertEquals(1, PreferenceConfig.getDictionaryValue());
            TestAppServer.await(() -> adverts.contains("advert_list"));
            assertEquals("[]", adverts.getString("advert_list", null));

            PreferenceConfig.setDictionaryValueOld(5);
            startMain();
            assertEquals(3, PreferenceConfig.getDictionaryValue());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment visiblePage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }
}
