/*
 * Runs AudioCutActivity's save and delete jobs on tones made by FFmpegRun and checks each result
 * by duration, channel count and loudness measured in windows of the output. Each test opens the
 * screen through start, which tells the shadow media player the source's length and launches the
 * screen from the intent built by its static starter. The tests move the selection with the step
 * buttons through click and name the output through enterName. Every run writes the same
 * cutJob.mp3, deleted after each test, and starts as a guest with a free-use count set in
 * PreferenceConfig.
 */
package cn.obdatix.audioclip.ui.audio;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;
import cn.obdatix.audioclip.widget.ProgressDialog;

import com.minotia.emptyproject.api.TestAppServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The picker (form "cut") opens AudioCutActivity with the chosen file; the selection is saved or removed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioCutJobsTest {

    /**
     * Holds the generated sources; JUnit removes it after each test, unlike out, which lives in
     * the app folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The name typed in enterName, with the .mp3 the screen adds.
     */
    private final File out = new File(ConstantsFiles.AppPath, "cutJob.mp3");

    @Before
    public void guest() {
        // Each test runs as a guest, so the free-use count decides between running the job and the
        // VIP prompt.
        TestUsers.guest();
    }

    @After
    public void clean() {
        out.delete();
    }

    /** 0.5–3.5 s of a 4 s tone, 1 s fade in and out (counted in the selection's seconds), 1.5x, default volume 0.5; one free use spent, then the preview. */
    @Test
    public void savesTheSelectionWithFadeSpeedAndVolume() throws Exception {
        // A 4 s, 440 Hz tone in two channels.
        File src = tone(tmp.newFile("song.mp3"), 440, 4, 2);
        PreferenceConfig.setDictionaryValue(1);
        // Tells the player the source lasts 4000 ms, the range the selection moves in.
        AudioCutActivity activity = start(src, 4000);
        // Five presses take the start to 0.5 s and five take the end to 3.5 s, so each press is
        // 0.1 s and the selection is 3 s long.
        click(activity, R.id.start_add_btn, 5);
        click(activity, R.id.end_sub_btn, 5);
        ((SeekBar) activity.findViewById(R.id.speed_seekbar)).setProgress(100);
        // Picks the 1 s fade; progress 100 on the speed bar just above is what gives 1.5x.
        activity.findViewById(R.id.radio_1).performClick();

        activity.findViewById(R.id.save_select_area).performClick();
        enterName();
        TestAppServer.await(activity::isFinishing);

        // A 3 s selection played at 1.5x lasts 3 / 1.5 = 2 s.
        assertEquals(2.0, duration(out), 0.1);
        // The reference level is taken from the middle of the output, away from both fades.
        double middle = level(out, 0.8, 1.2);
        // The first and last 0.1 s must be at least 10 dB below the middle, showing that both
        // fades survived the speed change.
        assertTrue(level(out, 0, 0.1) < middle - 10);
        assertTrue(level(out, 1.9, 2.0) < middle - 10);
        // Volume 0.5 halves the amplitude, 20·log10(0.5) ≈ -6 dB against the same stretch of the
        // source, within 1 dB.
        assertEquals(level(src, 1, 2) - 6, middle, 1);
        // One use spent: 1 becomes 0.
        assertEquals(0, PreferenceConfig.getDictionaryValue());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }

    /** Removing 1–3 s of a 5 s mono tone keeps 0–1 s and 3–5 s, in stereo. */
    @Test
    public void deletesTheSelection() throws Exception {
        // A 5 s mono tone.
        File src = tone(tmp.newFile("song.mp3"), 440, 5, 1);
        PreferenceConfig.setDictionaryValue(1);
        AudioCutActivity activity = start(src, 5000);
        // Ten presses put the start at 1 s, and twenty take the end from 5 s down to 3 s, at 0.1 s
        // a press.
        click(activity, R.id.start_add_btn, 10);
        click(activity, R.id.end_sub_btn, 20);

        activity.findViewById(R.id.delete_select_area).performClick();
        enterName();
        TestAppServer.await(activity::isFinishing);

        // Removing 2 s of 5 leaves 3 s.
        assertEquals(3.0, duration(out), 0.1);
        // The result has two channels although the source had one.
        assertEquals("2", probe(out, "stream=channels"));
        assertEquals(MusicPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delete needs the end before the last second and the start at 1 s or later; with no free use a guest gets the VIP prompt. */
    @Test
    public void refusedDeletesAndVipPrompt() throws Exception {
        File src = tone(tmp.newFile("song.mp3"), 440, 5, 2);
        // Zero uses, yet the two delete refusals below still come as toasts, and no dialog may
        // open for them.
        PreferenceConfig.setDictionaryValue(0);
        AudioCutActivity activity = start(src, 5000);

        // The end still sits at 5 s, the file's end, so delete refuses the end first.
        activity.findViewById(R.id.delete_select_area).performClick();
        assertEquals("请选择合适的结束时间", Toasts.latest());
        // Ten presses bring the end to 4 s; the start, still at 0, now fails its own check.
        click(activity, R.id.end_sub_btn, 10);
        activity.findViewById(R.id.delete_select_area).performClick();
        assertEquals("请选择合适的开始时间", Toasts.latest());
        assertNull(ShadowDialog.getLatestDialog());

        // Save with the same selection reaches the free-use gate, which opens the VIP dialog with
        // zero uses.
        activity.findViewById(R.id.save_select_area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_confirm).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The VIP path starts no job, so no output exists.
        assertFalse(out.exists());
    }

    /**
     * A file that can't be read opens the screen all the same; one that ffmpeg can't decode shows
     * the error, closes the progress dialog and removes the empty target, so the name stays free.
     */
    @Test
    public void unreadableFiles() throws Exception {
        // A path with no file behind it, given a 1000 ms length; the test only needs the screen to
        // set up without throwing.
        start(new File(tmp.getRoot(), "gone.mp3"), 1000);

        File src = tmp.newFile("broken.mp3");
        // Bytes that are not audio: the player is told the file lasts 4 s, but ffmpeg cannot
        // decode it.
        Files.write(src.toPath(), "not audio".getBytes());
        PreferenceConfig.setDictionaryValue(1);
        AudioCutActivity activity = start(src, 4000);
        activity.findViewById(R.id.save_select_area).performClick();
        enterName();
        // Waits on the toast because a failed job leaves the screen open; String.valueOf turns a
        // missing toast into text, so startsWith cannot throw.
        TestAppServer.await(() -> String.valueOf(Toasts.latest()).startsWith("处理出错"));

        // The last dialog is the progress dialog, which the failure has closed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The empty target is deleted, so the name can be used again.
        assertFalse(out.exists());
    }

    /** The intent the picker sends through AudioCutActivity.startActivity; the player gets the file's length. */
    private static AudioCutActivity start(File src, int durationMs) {
        // The shadow player has no decoder, so the length the screen reads comes from this entry,
        // keyed by the path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src.getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        // A plain Activity is the caller, so the intent built by AudioCutActivity.startActivity is
        // captured rather than launched.
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        AudioCutActivity.startActivity(picker, src.getPath());
        Intent intent = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(AudioCutActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id, int times) {
        // Each press is one step of the selection; the tests above count steps at 0.1 s each.
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private void enterName() {
        // The name dialog is the latest dialog the confirm opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText("cutJob");
        dialog.findViewById(R.id.folder_create_ok).performClick();
    }
}
