package com.minotia.emptyproject.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.minotia.emptyproject.mvp.ui.fragment.DiscoveryFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MenuFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MineFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MoreFragment;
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
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue(entries.stream().anyMatch(entry -> MainActivity.class.getName().equals(entry.activityInfo.name)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(launcher).setClassName(app, MainActivity.class.getName())).setup().get();
        List<Fragment> pages = main.getFragments();
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof DiscoveryFragment);
        assertTrue(pages.get(1) instanceof MoreFragment);
        assertTrue(pages.get(2) instanceof MineFragment);
        assertEquals(3, main.getBottomNavigationItems().size());
        assertTrue(pages.get(0).getView().isShown());
        assertTrue(pages.get(2).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_menu_container) instanceof MenuFragment);

        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(2, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(2).getView().isShown());
        assertTrue(pages.get(0).isHidden());
    }
}
