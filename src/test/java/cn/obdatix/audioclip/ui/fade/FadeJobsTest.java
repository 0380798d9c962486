/*
 * Robolectric tests for the fade screen, opened the way the picker opens it. In start, the
 * metadata retriever is faked so that the file's descriptor resolves to its path and that path
 * reports the given length. Each test taps the plus and minus buttons, taps confirm and types a
 * name into the dialog through enterName, which also records the expected output file. ffmpeg then
 * measures loudness over time windows of the result to show where a fade was applied.
 */
package cn.obdatix.audioclip.ui.fade;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;

import com.minotia.emptyproject.api.TestAppServer;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The picker opens FadeActivity for one file; the fades are set in whole seconds and applied by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class FadeJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by enterName to AppPath/<name>.mp3; it lies outside the temporary folder, so the cleanup
     * deletes it.
     */
    private File out;

    @After
    public void clean() {
        if (out != null) {
            out.delete();
        }
    }

    /** An 8 s file (a space in its path) gets the default 3 s fade-in and fade-out; one free use spent, then the preview. */
    @Test
    public void fadesInAndOut() throws Exception {
        FadeActivity activity = start(tone(tmp.newFile("my song.mp3"), 440, 8, 2), 8000);
        // One free use, set after the screen is up but before confirm spends it.
        PreferenceConfig.setDictionaryValue(1);
        // An 8 s file starts at 3 s for each fade.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_fade_in)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_fade_out)).getText().toString());

        activity.findViewById(R.id.tv_fade_confirm).performClick();
        enterName("faded");
        // The screen finishes only after ffmpeg has written the file.
        TestAppServer.await(activity::isFinishing);

        assertEquals(8.0, duration(out), 0.1);
        // The reference loudness comes from 3.5–4.5 s, which lies outside both 3 s fades.
        double full = level(out, 3.5, 4.5);
        // The first and the last half second must each be more than 10 below the reference.
        assertTrue(level(out, 0, 0.5) < full - 10);
        assertTrue(level(out, 7.5, 8) < full - 10);
        assertEquals(0, PreferenceConfig.getDictionaryValue());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }

    /** The fades stay within 0..duration/2, both 0 is refused, and a side at 0 is left untouched. */
    @Test
    public void fadeLengthsAreBoundedAndOneSideMayBeZero() throws Exception {
        FadeActivity activity = start(tone(tmp.newFile("short.mp3"), 440, 4, 2), 4000);
        PreferenceConfig.setDictionaryValue(1);
        TextView in = activity.findViewById(R.id.tv_fade_in);
        TextView outText = activity.findViewById(R.id.tv_fade_out);
        // A 4 s file starts at 1 s.
        assertEquals("1", in.getText().toString());
        // Three taps from 1 stop at 2, which is 4000 ms / 2, and the last refused tap shows the
        // maximum toast.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.ibn_fade_inAdd).performClick();
        }
        assertEquals("2", in.getText().toString());
        assertEquals("淡入时长已经最大啦", ShadowToast.getTextOfLatestToast());
        // From 1, the first tap gives 0 and the second is refused with the minimum toast.
        activity.findViewById(R.id.ibn_fade_outLess).performClick();
        activity.findViewById(R.id.ibn_fade_outLess).performClick();
        assertEquals("0", outText.getText().toString());
        assertEquals("淡出时长已经最小啦", ShadowToast.getTextOfLatestToast());
        // Fade-in goes 2 → 1 → 0, so both sides are 0 and confirm must be refused.
        activity.findViewById(R.id.ibn_fade_inLess).performClick();
        activity.findViewById(R.id.ibn_fade_inLess).performClick();
        activity.findViewById(R.id.tv_fade_confirm).performClick();
        // The refusal toast is posted, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择淡入淡出的时间", Toasts.latest());

        // Fade-in goes back to 2 while fade-out stays 0, which is the one-sided case.
        activity.findViewById(R.id.ibn_fade_inAdd).performClick();
        activity.findViewById(R.id.ibn_fade_inAdd).performClick();
        activity.findViewById(R.id.tv_fade_confirm).performClick();
        enterName("fadeInOnly");
        TestAppServer.await(activity::isFinishing);
        assertEquals(4.0, duration(out), 0.1);
        // The 2.5–3 s window falls after the 2 s fade-in has ended.
        double full = level(out, 2.5, 3);
        assertTrue(level(out, 0, 0.4) < full - 10);
        // The last 0.4 s stays within 1 of the reference level, so no fade-out was applied.
        assertEquals(full, level(out, 3.5, 3.9), 1);
    }

    /** FadeActivity.startActivity, as the picker activity calls it; the retriever reads the file's length as a device would. */
    private static FadeActivity start(File src, int durationMs) {
        // Any file descriptor opened on the source resolves to its path, so the retriever finds
        // the metadata stored under that path.
        DataSource.setFileDescriptorTransform((fd, offset) -> src.getPath());
        ShadowMediaMetadataRetriever.addMetadata(src.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        // A bare Activity calls FadeActivity.startActivity, and the intent it recorded is used to
        // build the fade screen.
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        FadeActivity.startActivity(picker, src.getPath());
        Intent intent = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(FadeActivity.class, intent).setup().get();
    }

    private void enterName(String name) {
        // The name dialog is the most recent dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText(name);
        dialog.findViewById(R.id.folder_create_ok).performClick();
        // The result is expected in the app folder under the typed name with an .mp3 extension.
        out = new File(ConstantsFiles.AppPath, name + ".mp3");
    }
}
