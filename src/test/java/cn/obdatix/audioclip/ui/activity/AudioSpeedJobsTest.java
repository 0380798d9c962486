/*
 * Runs the speed job end to end as a guest. A 4-second stereo tone is made with ffmpeg,
 * MediaPlayer is told it lasts 4000 ms, and Audio_Speed_Acitivity is started with the intent its
 * own startActivity helper builds. The test moves the range ends, sets the speed to 0.5x, saves
 * under the name "slow" and waits for the activity to finish. The output is then measured with
 * ffmpeg tools, one spent free use is checked, and the preview must have been started with the
 * output path.
 */
package cn.obdatix.audioclip.ui.activity;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.config.PreferenceConfig;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The picker (form "speed") opens Audio_Speed_Acitivity with the chosen file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioSpeedJobsTest {

    /**
     * Holds the source tone and is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * "slow" is the name typed into the save dialog, so the job's output is expected at
     * AppPath/slow.mp3.
     */
    private final File out = new File(ConstantsFiles.AppPath, "slow.mp3");

    @After
    public void clean() {
        // AppPath stays the same across tests, so the output is deleted to keep later tests from
        // finding it.
        out.delete();
    }

    /** 1–3 s of a 4 s tone at 0.5x lasts 4 s, unfaded at the default fade 0; one free use spent, then the preview. */
    @Test
    public void savesTheRangeAtHalfSpeed() throws Exception {
        TestUsers.guest();
        File src = tone(tmp.newFile("song.mp3"), 440, 4, 2);
        // Robolectric's MediaPlayer does not decode the file; this registers a 4000 ms duration,
        // with no preparation delay, for exactly this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src.getPath()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Two free uses before the job, so the check after the save expects 1.
        PreferenceConfig.setDictionaryValue(2);
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        Audio_Speed_Acitivity.startActivity(picker, src.getPath());
        Intent intent = shadowOf(picker).getNextStartedActivity();
        Audio_Speed_Acitivity activity = Robolectric.buildActivity(Audio_Speed_Acitivity.class, intent).setup().get();
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.audio_title)).getText().toString());

        // Ten presses of each button move the start later and the end earlier; the checks below
        // expect the range 1 to 3 s to result.
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.start_add_btn).performClick();
            activity.findViewById(R.id.end_sub_btn).performClick();
        }
        ((SeekBar) activity.findViewById(R.id.speed_seekbar)).setProgress(0);
        // Progress 0 is the slow end of the bar, shown as 0.5x.
        assertEquals("0.5x", ((TextView) activity.findViewById(R.id.speed_text)).getText().toString());
        activity.findViewById(R.id.save_select_area).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText("slow");
        dialog.findViewById(R.id.folder_create_ok).performClick();
        // The job runs in the background; the activity finishing marks it as done.
        TestAppServer.await(activity::isFinishing);

        // 2 s of source at half speed gives 4.0 s of output, checked to within 0.1 s.
        assertEquals(4.0, duration(out), 0.1);
        // The start and end levels must be within 3 dB of the middle, so no fade-in or fade-out
        // was applied.
        double middle = level(out, 1.5, 2.5);
        assertEquals(middle, level(out, 0, 0.2), 3);
        assertEquals(middle, level(out, 3.7, 3.9), 3);
        assertEquals(1, PreferenceConfig.getDictionaryValue());
        // The finished job opens the preview with the output path in the "file_path" extra.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }
}
