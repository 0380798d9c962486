package cn.obdatix.audioclip.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.event.MessageEvent;
import cn.obdatix.audioclip.ui.fragment.MineFragment;
import cn.obdatix.audioclip.ui.mine.login.LoginActivity;
import cn.obdatix.audioclip.ui.mine.portfolio.PortfolioActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The BaseFragment contract as two tabs use it: the layout is inflated and bound, mContext is the
 * host, initView runs before initData, and readyGo starts an Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    private static AppCompatActivity host(Intent intent, Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static void write(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        file.setLastModified(modified);
    }

    private static String firstRowName(View root) {
        RecyclerView list = root.findViewById(R.id.rv_portfolio);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.music_name)).getText().toString();
    }

    @Test
    public void worksTabListsTheAppFolderNewestFirstAndSortToggles() throws IOException {
        // The works tab lists the audio files of AppPath.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File appDir = new File(ConstantsFiles.AppPath);
        // AppPath is fixed when the class loads, so outputs of earlier tests may still be there.
        File[] earlier = appDir.listFiles();
        if (earlier != null) {
            for (File file : earlier) {
                file.delete();
            }
        }
        write(appDir, "older.mp3", 1_000_000L);
        write(appDir, "newer.wav", 2_000_000L);
        write(new File(appDir, "temporary"), "list.txt", 3_000_000L);

        PortfolioActivity fragment = new PortfolioActivity();
        host(new Intent(), fragment);
        View root = fragment.getView();
        assertEquals("2", ((TextView) root.findViewById(R.id.music_size)).getText().toString());
        assertEquals("newer.wav", firstRowName(root));

        root.findViewById(R.id.lt_sort).performClick();
        assertEquals("时间升序", ((TextView) root.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("older.mp3", firstRowName(root));

        // A finished job posts MessageEvent; the tab reloads through initData.
        write(appDir, "latest.m4a", 4_000_000L);
        EventBus.getDefault().post(new MessageEvent("Hello"));
        assertEquals("3", ((TextView) root.findViewById(R.id.music_size)).getText().toString());
    }

    @Test
    public void guestOnTheMineTabIsSentToLoginAndToTheVipPage() {
        MineFragment fragment = new MineFragment();
        AppCompatActivity activity = host(new Intent(), fragment);

        fragment.getView().findViewById(R.id.login_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // ButterKnife's click listener ignores clicks until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.mine_go_vip).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife takes clicks again only once the looper has run; later tests need that too.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
