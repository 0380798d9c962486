/*
 * Robolectric tests for the plain recording screen and the accompaniment recording screen, driven
 * with a silent fake microphone and checked with ffmpeg. setUp sets up a guest user, the
 * permissions, a mounted external storage directory and the audio source before any screen is
 * built. Each test taps the start button twice through recordAWhile, with a real sleep between the
 * taps so the recorder can read audio. It then taps 完成, and awaitPreview catches the preview
 * intent and the file path it carries. The recorder is a shared singleton, so a test that leaves
 * it paused keeps its controller for tearDown to destroy.
 */
package cn.obdatix.audioclip.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.cmd.FFmpegRun;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.ui.music.TestMediaStore;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;
import cn.obdatix.audioclip.utils.recorder.AudioRecorder;
import cn.obdatix.audioclip.utils.recorder.FileUtil;

import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.UserInfo;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * 录音 and 伴奏录音: the start button records, pauses; 完成 writes the take as a wav in the
 * app folder and opens it in the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioRecorderJobsTest {

    /**
     * A per-test folder that is removed after each test; it holds the generated accompaniment mp3.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    /**
     * The take under test. It is written to the app folder, outside the temporary folder, so
     * tearDown deletes it; it stays null if a test fails before the preview opens.
     */
    private File out;
    /**
     * Set only by the test that must have its mix screen destroyed afterwards; tearDown skips it
     * while it is null.
     */
    private ActivityController<AudioRecorderMixActivity> controller;

    @Before
    public void setUp() {
        TestUsers.guest();
        UserInfo.setAudit(false);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Maps this process's uid to the app's package, for code that looks packages up by uid.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A microphone that gives silence at the real rate of 44.1 kHz mono 16 bit.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // The 10 ms sleep paces reads like a real device. 882 bytes is 441 two-byte mono
                // samples, which is 10 ms at 44.1 kHz, so 600 ms of recording gives roughly 60
                // reads or about 52,920 bytes.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Catching the exception clears the interrupt flag, so it is set again for
                    // whoever stops the reading thread.
                    Thread.currentThread().interrupt();
                }
                // Never more than the caller asked for, so a short request is filled only up to
                // its size and the buffer is not overrun.
                int n = Math.min(size, 882);
                Arrays.fill(data, offset, offset + n, (byte) 0);
                return n;
            }
        });
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The screen's onDestroy resets the shared recorder.
            controller.destroy();
        }
        if (out != null) {
            out.delete();
        }
    }

    /** 录音: record, pause, 完成 → <AppPath>/<millis>.wav, 44.1 kHz mono PCM, shown in the preview. */
    @Test
    public void recordPauseAndFinishOpenTheWavInThePreview() throws Exception {
        // setup() runs create, start and resume, so the views exist before the first click.
        AudioRecorderActivity activity = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        recordAWhile(activity, R.id.ibn_recorder_start);
        activity.findViewById(R.id.tv_bar_confirm).performClick();

        out = new File(awaitPreview(activity));
        // The screen finishes itself once it has opened the preview.
        assertTrue(activity.isFinishing());
        // Only digits before the extension; the mix screen instead adds the 录音 prefix.
        assertTrue(out.getName(), out.getName().matches("\\d+\\.wav"));
        assertWav(out);
        // the wav listing of the app folder holds the take, and not the recorder's pcm folder
        assertTrue(FileUtil.getWavFiles().contains(out));
        // Every listed entry must be a regular file, so no folder such as the recorder's pcm
        // folder slips into the listing.
        for (File wav : FileUtil.getWavFiles()) {
            assertTrue(wav.getPath(), wav.isFile());
        }
    }

    /** Leaving in the half second before a take's playback starts: it doesn't start on the closed screen. */
    @Test
    public void leavingBeforeTheTakePlays() throws Exception {
        // Every data source the player sees reports 1000 ms of audio and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(take -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<AudioRecorderActivity> recorder = Robolectric.buildActivity(AudioRecorderActivity.class).setup();
        recordAWhile(recorder.get(), R.id.ibn_recorder_start);
        // Runs the main-looper work that was posted during the first 500 ms after the take was
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView play = recorder.get().findViewById(R.id.tv_recorder_play);
        play.performClick();
        // The screen is paused, stopped and destroyed right after play is tapped, inside the half
        // second before playback would start.
        recorder.pause().stop().destroy();
        // Lets the half second pass, so any start that was still pending runs now, against the
        // destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("播放", play.getText().toString());
    }

    /** 伴奏录音: the accompaniment comes back from the picker; with one free use 完成 spends it. */
    @Test
    public void accompanimentFromThePickerThenRecordingWithAFreeUse() throws Exception {
        // A 2-second tone in the temporary folder. It is registered in the fake media store as
        // 2000 ms, so it is the picker's only row and sits at position 0.
        File song = FFmpegRun.tone(tmp.newFile("song.mp3"), 440, 2, 2);
        TestMediaStore.register().add(song, 2000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // One free use, which 完成 must spend.
        PreferenceConfig.setDictionaryValue(1);

        AudioRecorderMixActivity activity = Robolectric.buildActivity(AudioRecorderMixActivity.class).setup().get();
        activity.findViewById(R.id.tv_recorder_mix_choose).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("LANSHU_BIANLU", choose.intent.getStringExtra("form"));
        // The picker is built from the exact intent the screen sent, and its result is handed back
        // by hand through receiveResult, because Robolectric does not pass results between
        // activities here.
        MediaStoreActivity picker = Robolectric.buildActivity(MediaStoreActivity.class, choose.intent).setup().get();
        // Idling lets the list load its rows, so the row at adapter position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(R.id.media_recyclerview);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_checked_btn).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(choose.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        recordAWhile(activity, R.id.ibn_recorder_mix_start);
        activity.findViewById(R.id.tv_bar_confirm).performClick();

        out = new File(awaitPreview(activity));
        // Unlike the plain screen's name, the digits are prefixed with 录音.
        assertTrue(out.getName(), out.getName().matches("录音\\d+\\.wav"));
        assertWav(out);
        // The free use went from 1 to 0.
        assertEquals(0, PreferenceConfig.getDictionaryValue());
    }

    /**
     * 伴奏录音's own gate: nothing records before an accompaniment is chosen, and without a free use
     * a non-VIP user gets the VIP prompt at 完成 while the take stays unsaved.
     */
    @Test
    public void noRecordingWithoutAccompanimentAndNoFreeUseAsksForVip() throws Exception {
        File song = FFmpegRun.tone(tmp.newFile("song.mp3"), 440, 2, 2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // No free uses, so 完成 must stop at the VIP prompt.
        PreferenceConfig.setDictionaryValue(0);

        // The controller is kept so tearDown destroys this screen and resets the recorder, which
        // this test leaves paused.
        controller = Robolectric.buildActivity(AudioRecorderMixActivity.class).setup();
        AudioRecorderMixActivity activity = controller.get();
        activity.findViewById(R.id.ibn_recorder_mix_start).performClick();
        // Tapping start without an accompaniment leaves the shared recorder not ready.
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, AudioRecorder.getInstance().getStatus());

        activity.findViewById(R.id.tv_recorder_mix_choose).performClick();
        // The picker's answer, as its "多媒体" page gives it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 123,
                new Intent(activity, AudioRecorderMixActivity.class).putExtra("audioPath", song.getPath()));
        recordAWhile(activity, R.id.ibn_recorder_mix_start);
        activity.findViewById(R.id.tv_bar_confirm).performClick();
        // 500 ms is the delay before the preview opens, so a preview would be queued by now if the
        // gate had let it through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The take is still only paused and has not been finished into a file.
        assertEquals(AudioRecorder.Status.STATUS_PAUSE, AudioRecorder.getInstance().getStatus());
        vip.findViewById(R.id.tv_vip_cancel).performClick();
    }

    /**
     * The first tap starts recording and the second pauses it; idling after each tap runs the work
     * they post. The real 600 ms sleep is needed because idling the looper does not advance the
     * recorder's reading thread.
     */
    private static void recordAWhile(Activity activity, int startButton) throws InterruptedException {
        activity.findViewById(startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        activity.findViewById(startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen opens the preview 500 ms after 完成; returns the previewed path. */
    private static String awaitPreview(Activity activity) throws InterruptedException {
        // Moves the paused main looper's clock past the 500 ms delay, so the posted preview step
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Then polls until a started activity is queued, for writing work that ends off the main
        // looper.
        TestAppServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("file_path");
        // The take sits directly in the app folder, not in a subfolder of it.
        assertEquals(ConstantsFiles.AppPath, new File(path).getParent());
        return path;
    }

    private static void assertWav(File wav) throws Exception {
        // The probe prints one requested field per line in the order asked: 16-bit little-endian
        // PCM, then 44100 Hz, then 1 channel.
        assertEquals("pcm_s16le\n44100\n1", FFmpegRun.probe(wav, "stream=codec_name,sample_rate,channels"));
        // A positive length shows the wav holds samples and not just a header.
        assertTrue(FFmpegRun.duration(wav) > 0);
    }
}
