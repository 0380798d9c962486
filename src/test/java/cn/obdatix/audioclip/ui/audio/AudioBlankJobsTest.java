/*
 * Drives the blank-audio screen under Robolectric and checks the file it writes and the refusals
 * it gives. The first test reaches the screen from the app's launch intent through the home tab;
 * the second builds the screen directly. Both tests share the output file out, and the @After hook
 * deletes it so each test starts without it. The second test relies on that, because an existing
 * file is one of its refusal cases. The free-use count in PreferenceConfig is set or awaited
 * before each confirm, because the outcome of the click depends on it.
 */
package cn.obdatix.audioclip.ui.audio;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.NumberPicker;

import cn.obdatix.audioclip.MainActivity;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;

import com.minotia.emptyproject.api.TestAppServer;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** 首页 › 空白音频 opens AudioBlankActivity, which writes N seconds of silence under a fixed name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioBlankJobsTest {

    /**
     * Matches the wheels' pick below: 1 minute and 2 seconds is 1 × 60 + 2 = 62 seconds, the
     * number the name starts with.
     */
    private final File out = new File(ConstantsFiles.AppPath, "62秒_空白音频.mp3");

    @After
    public void clean() {
        // Runs even after a failed assertion, so a leftover file cannot turn the next run's
        // success path into the existing-name refusal.
        out.delete();
    }

    /** From the home tab with the server's free uses: 1 min 2 s of mono 44.1 kHz silence, one use spent, then the preview. */
    @Test
    public void makesSilenceFromTheHomeTab() throws Exception {
        // Started before MainActivity is built, so the launch's requests reach the test server
        // that supplies the free uses awaited below.
        TestAppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Blocks until the server's reply has set the count to 3; the later assertion of 2 depends
        // on this starting value.
        TestAppServer.await(() -> PreferenceConfig.getDictionaryValue() == 3);
        // Grants storage access and ties the current uid to the app's package before the blank
        // screen is opened and writes its file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        main.getNavigationBar().selectTab(0);
        // Runs what the tab switch queued on the main looper before the entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.video_cut_blank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click only records the start request; the test builds the target activity itself
        // from this intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioBlankActivity.class.getName(), next.getComponent().getClassName());

        AudioBlankActivity blank = Robolectric.buildActivity(AudioBlankActivity.class, next).setup().get();
        pick(blank.findViewById(R.id.minute), 1);
        pick(blank.findViewById(R.id.seconds), 2);
        blank.findViewById(R.id.btn_blank_confirm).performClick();
        // The job ends with the screen finishing, so the test waits for that before reading the
        // file.
        TestAppServer.await(blank::isFinishing);

        assertEquals(62.0, duration(out), 0.1);
        // The probe lists sample rate then channel count, so 44.1 kHz mono is the text shown; with
        // the level below -80 dB over all 62 s, this confirms silence of the right length.
        assertEquals("44100\n1", probe(out, "stream=channels,sample_rate"));
        assertTrue(level(out, 0, 62) < -80);
        // One use spent: 3 becomes 2.
        assertEquals(2, PreferenceConfig.getDictionaryValue());
        Intent preview = shadowOf(blank).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }

    /** No length, a length whose file exists, and no free uses left (not VIP) are each refused; the last offers VIP. */
    @Test
    public void refusesZeroLengthExistingFileAndNoFreeUses() throws Exception {
        AudioBlankActivity blank = Robolectric.buildActivity(AudioBlankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioBlankActivity.class)).setup().get();
        // One use left, so the first two refusals come as toasts rather than the VIP dialog, and
        // the count must still be 1 after them.
        PreferenceConfig.setDictionaryValue(1);
        // Nothing has been picked yet, so the length is zero.
        blank.findViewById(R.id.btn_blank_confirm).performClick();
        assertEquals("请选择时长！", Toasts.latest());

        // Creates an empty file under the name a 62 s pick produces, so the next confirm meets the
        // existing-name check.
        out.getParentFile().mkdirs();
        assertTrue(out.createNewFile());
        pick(blank.findViewById(R.id.minute), 1);
        pick(blank.findViewById(R.id.seconds), 2);
        blank.findViewById(R.id.btn_blank_confirm).performClick();
        assertEquals("该名称已经存在，请重新输入", Toasts.latest());
        // The refusal leaves the empty file untouched and spends no use.
        assertEquals(0, out.length());
        assertEquals(1, PreferenceConfig.getDictionaryValue());

        // The 62 s file still exists here, yet with zero uses the VIP dialog is what the test
        // expects; its confirm starts VipActivity.
        PreferenceConfig.setDictionaryValue(0);
        blank.findViewById(R.id.btn_blank_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_confirm).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
    }

    /** Turns the wheel to value: NumberPicker reports a user's scroll through setValueInternal(value, true). */
    private static void pick(NumberPicker picker, int value) throws Exception {
        // Looked up by reflection because the method is not public; passing true is what lets the
        // change reach the screen's listener.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }
}
