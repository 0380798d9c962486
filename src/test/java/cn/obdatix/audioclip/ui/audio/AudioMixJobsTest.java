/*
 * Runs AudioMixActivity's mix jobs, its playback cursor and its failure paths against a 3 s silent
 * clip and a 1 s tone, both made fresh before each test. Loudness windows after the first second
 * tell looping, muting and length apart. The shadow media player is told each clip's length,
 * because the screen gets lengths from the player. intent builds the audioList extra and start
 * launches the screen from it. mix confirms, types a name, records the output for clean and waits
 * for the screen to finish.
 */
package cn.obdatix.audioclip.ui.audio;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.make;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tags;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.AudioPlayer;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;
import cn.obdatix.audioclip.widget.MyAudioEditView;

import com.minotia.emptyproject.api.TestAppServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The picker hands two files to AudioMixActivity, which mixes them into one mp3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioMixJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each mp3 a mix or the failure test names, deleted after every test.
     */
    private final ArrayList<File> outputs = new ArrayList<>();
    /** 3 s of silence and a 1 s tone: whatever is heard after 1 s comes from the tone being looped. */
    private File silence;
    private File beep;

    @Before
    public void sources() throws Exception {
        // Stereo silence as mp3 and a mono tone as m4a, so the two inputs differ in both channel
        // count and container.
        silence = make(tmp.newFile("silence.mp3"), "-f", "lavfi", "-i", "anullsrc=cl=stereo", "-t", "3");
        beep = tone(tmp.newFile("beep.m4a"), 880, 1, 1);
        // what the device's player reports for them
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(silence.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beep.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clean() {
        for (File out : outputs) {
            out.delete();
        }
    }

    /** Default mode (longest, loop on): as long as the longer clip, the shorter one repeated; one free use spent. */
    @Test
    public void mixesTwoFilesLoopingTheShorter() throws Exception {
        // One free use, which the mix spends.
        PreferenceConfig.setDictionaryValue(1);
        AudioMixActivity activity = start(silence, beep);
        File out = mix(activity, "mixed");

        // Longest mode takes the silent clip's 3 s.
        assertEquals(3.0, duration(out), 0.1);
        // Two channels, matching the stereo clip.
        assertEquals("2", probe(out, "stream=channels"));
        // The mix writes AudioMix as the album tag.
        assertTrue(tags(out).contains("TAG:album=AudioMix"));
        // 2.2–2.8 s lies past the tone's only second, so sound there proves the loop.
        assertTrue(level(out, 2.2, 2.8) > -40);
        assertEquals(0, PreferenceConfig.getDictionaryValue());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }

    /** "shortest" ends with the shorter clip and a slider at 0 mutes its clip; "longest" without loop leaves silence after the shorter one. */
    @Test
    public void modeLoopAndVolumeShapeTheMix() throws Exception {
        // Two mixes need two uses.
        PreferenceConfig.setDictionaryValue(2);
        AudioMixActivity shortest = start(silence, beep);
        shortest.findViewById(R.id.rbn_audio_mix_short).performClick();
        ((SeekBar) shortest.findViewById(R.id.seekBar_audio_mix_down)).setProgress(0);
        // Progress 0 on the lower slider mutes the second clip, the tone. Shortest mode then ends
        // at the tone's 1 s, leaving only silence in the output.
        File out = mix(shortest, "shortest");
        assertEquals(1.0, duration(out), 0.1);
        assertTrue(level(out, 0, 1) < -80);

        AudioMixActivity once = start(beep, silence);
        // The loop box starts checked, so one click turns looping off.
        once.findViewById(R.id.check_audio_mix_cycle).performClick();
        out = mix(once, "once");
        assertEquals(3.0, duration(out), 0.1);
        // The tone is heard once in the first second; 1.5–2.8 s stays silent because nothing
        // repeats.
        assertTrue(level(out, 0.2, 0.8) > -40);
        assertTrue(level(out, 1.5, 2.8) < -80);
    }

    /** After a drag on the upper clip its playback goes on from the touched place, the cursor going along; it stops with the screen. */
    @Test
    public void cursorFollowsPlaybackAfterADrag() throws Exception {
        // Kept as a controller so the test can destroy the screen later.
        ActivityController<AudioMixActivity> controller = Robolectric.buildActivity(AudioMixActivity.class, intent(silence, beep)).setup();
        AudioMixActivity activity = controller.get();
        MyAudioEditView upper = activity.findViewById(R.id.WindowedSeekBar_audio_mix_up);
        // The view has been laid out by setup, so its width gives the middle to touch.
        float middle = upper.getWidth() / 2f;
        // A down and an up at the same point form a tap; the view sets mIndexTime from it.
        upper.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, middle, 10, 0));
        upper.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, middle, 10, 0));
        // The cursor in ms right after the tap, before any playback time has passed.
        int touched = field(upper, "mIndexTime");
        // Advances the main looper's clock by 1000 ms, running the screen's timed cursor updates
        // along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // The cursor has moved about 1000 ms with playback, within 100 ms.
        assertEquals(touched + 1000, (int) field(upper, "mIndexTime"), 100);
        AudioPlayer player = field(activity, "mAudioPlayer");
        assertTrue(player.isPlaying());
        // Destroying the screen must stop the same player the test holds.
        controller.destroy();
        assertFalse(player.isPlaying());
    }

    /** A clip that can't be opened closes the screen; a clip gone by the time of the mix gives the error and frees the screen. */
    @Test
    public void unreadableClips() throws Exception {
        File broken = tmp.newFile("broken.mp3");
        // The shadow player throws on prepare for this path, so the screen cannot open the clip.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("Prepare failed"));
        // The screen finishes during setup and shows the can't-open toast.
        assertTrue(start(silence, broken).isFinishing());
        assertEquals("音频文件无法打开", Toasts.latest());

        // A playable tone with a registered length, deleted after the screen opens so that only
        // the mix step meets the missing file.
        File gone = tone(tmp.newFile("gone.m4a"), 880, 1, 1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(gone.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PreferenceConfig.setDictionaryValue(1);
        AudioMixActivity activity = start(silence, gone);
        gone.delete();
        activity.findViewById(R.id.btn_audio_mix_confirm).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.folder_create_edit)).setText("gone");
        name.findViewById(R.id.folder_create_ok).performClick();
        // Recorded for clean in case the failed job left a file behind.
        outputs.add(new File(ConstantsFiles.AppPath, "gone.mp3"));
        // Waits on the toast because the screen stays open on failure; String.valueOf covers the
        // case where no toast has been shown yet.
        TestAppServer.await(() -> String.valueOf(Toasts.latest()).startsWith("处理出错"));

        // The progress dialog is closed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /** What the screen holds, where nothing else shows it: the editor's play cursor (ms), the editor's player. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static AudioMixActivity start(File... files) {
        return Robolectric.buildActivity(AudioMixActivity.class, intent(files)).setup().get();
    }

    /** The intent the picker (MediaStoreActivity) sends: "audioList" of the chosen files. */
    private static Intent intent(File... files) {
        ArrayList<Audio> audioList = new ArrayList<>();
        for (File f : files) {
            audioList.add(FileUtils.getAudioInfo(f.getPath(), 1));
        }
        return new Intent(RuntimeEnvironment.getApplication(), AudioMixActivity.class)
                .putParcelableArrayListExtra("audioList", audioList);
    }

    /**
     * Fits only a job that succeeds, since it waits for the screen to finish; the failure test
     * fills in the name dialog by hand.
     */
    private File mix(AudioMixActivity activity, String name) throws InterruptedException {
        activity.findViewById(R.id.btn_audio_mix_confirm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText(name);
        dialog.findViewById(R.id.folder_create_ok).performClick();
        // The saved file is the typed name plus .mp3 in the app folder.
        File out = new File(ConstantsFiles.AppPath, name + ".mp3");
        outputs.add(out);
        TestAppServer.await(activity::isFinishing);
        return out;
    }
}
