/*
 * Robolectric tests for the convert and extract jobs, started from the main screen's tabs. The
 * flow runs through the media picker, or the video list and player, to ffmpeg and finally the
 * preview. setUp starts the test server, sets up a guest user and the storage permissions, and
 * registers a fake media store whose rows feed the picker. startWithFreeUses waits for the
 * server's free uses to be stored before a gated job runs. page finds the tab that is currently
 * shown, and pickFirstRow, nameAndConfirm and assertPreviewOf drive and check the picker.
 */
package cn.obdatix.audioclip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.MainActivity;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.bean.VideoInfo;
import cn.obdatix.audioclip.cmd.FFmpegRun;
import cn.obdatix.audioclip.cmd.MergeCmd;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.ui.music.TestMediaStore;
import cn.obdatix.audioclip.ui.video.VideoListActivity;
import cn.obdatix.audioclip.ui.video.VideoPlayActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;

import com.minotia.emptyproject.api.TestAppServer;
import com.minotia.emptyproject.bean.response.UserInfo;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * 格式转换, 音频提取 and 视频提取音频, from their buttons on the main screen's tabs: the
 * picker's "多媒体" page (or the video list) hands the file on and ffmpeg makes the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class ConvertExtractJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    /**
     * The fake media store for this test; the rows added to it are what the picker and the video
     * list show.
     */
    private TestMediaStore media;
    /**
     * The produced file. It lies in the app folder, not the temporary one, so tearDown deletes it.
     */
    private File out;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen is built, so the main screen's startup call gets
        // an answer.
        TestAppServer.start();
        TestUsers.guest();
        UserInfo.setAudit(false);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        media = TestMediaStore.register();
    }

    @After
    public void tearDown() {
        if (out != null) {
            out.delete();
        }
    }

    /** 格式转换 › 音频转WAV with the server's free uses: the picked mp3 becomes a PCM wav, one use spent. */
    @Test
    public void convertTabTurnsThePickedMp3IntoAWav() throws Exception {
        File src = FFmpegRun.tone(tmp.newFile("song.mp3"), 440, 2, 2);
        media.add(src, 2000);

        MainActivity main = startWithFreeUses();
        // The count comes from the server, so it is read here and the test checks for one less
        // afterwards.
        int freeUses = PreferenceConfig.getDictionaryValue();
        main.getNavigationBar().selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = page(main).getView().findViewById(R.id.conversion_list);
        // The conversion list's item at adapter position 3 opens the picker with the .wav form.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(".wav", pick.getStringExtra("form"));

        MediaStoreActivity picker = pickFirstRow(pick);
        nameAndConfirm("converted");
        // The output takes the typed name plus the target extension.
        out = new File(ConstantsFiles.AppPath, "converted.wav");
        // The picker finishes once ffmpeg is done and the preview has been started.
        TestAppServer.await(picker::isFinishing);

        assertPreviewOf(picker, out);
        // 16-bit little-endian PCM that keeps the source's 2 channels.
        assertEquals("pcm_s16le\n2", FFmpegRun.probe(out, "stream=codec_name,channels"));
        assertEquals(2.0, FFmpegRun.duration(out), 0.1);
        assertEquals(freeUses - 1, PreferenceConfig.getDictionaryValue());
    }

    /**
     * 视频工具 › 音频提取 with the server's free uses: what both channels share cancels in a mono mp3.
     * The command has no -y, so a file already there (one made after the picker's check) is kept.
     */
    @Test
    public void extractButtonRemovesTheCentreOfThePickedSong() throws Exception {
        File src = FFmpegRun.tone(tmp.newFile("song.mp3"), 440, 2, 2);
        media.add(src, 2000);

        MainActivity main = startWithFreeUses();
        int freeUses = PreferenceConfig.getDictionaryValue();
        // Tab 2 has its own take_bgm_btn; page returns the shown tab, so this finds the tab-2
        // button.
        main.getNavigationBar().selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        page(main).getView().findViewById(R.id.take_bgm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals("extract", pick.getStringExtra("form"));

        MediaStoreActivity picker = pickFirstRow(pick);
        nameAndConfirm("accompaniment");
        out = new File(ConstantsFiles.AppPath, "accompaniment.mp3");
        TestAppServer.await(picker::isFinishing);

        assertPreviewOf(picker, out);
        assertEquals("mp3\n1", FFmpegRun.probe(out, "stream=codec_name,channels"));
        // The 0.5–1.5 s window is below -60 because the tone that both channels share cancels out.
        assertTrue(FFmpegRun.level(out, 0.5, 1.5) < -60);
        assertEquals(freeUses - 1, PreferenceConfig.getDictionaryValue());
        // The same command is run again into the now existing output, and ffmpeg's error text must
        // report that it refused to overwrite.
        String error = FFmpegRun.run(MergeCmd.audioToXC(src.getPath(), out.getPath()));
        assertTrue(error, error.contains("Not overwriting"));
    }

    /** 首页 › 视频提取音频: a video of the media store → its popup → 提取 gives the video's sound as mp3, no gate. */
    @Test
    public void videoListHandsTheVideoToThePlayerWhichExtractsItsSound() throws Exception {
        // A 2 s test pattern with a 440 Hz sine track; -shortest ends the file with the shorter
        // input.
        File video = FFmpegRun.make(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=d=2:s=160x120",
                "-f", "lavfi", "-i", "sine=f=440:d=2", "-c:v", "mpeg4", "-shortest");
        // A video row holding the path, size and 2000 ms length, inserted into the video table
        // where the list reads from.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, video.getAbsolutePath());
        row.put(MediaStore.Video.Media.SIZE, video.length());
        row.put(MediaStore.Video.Media.DURATION, 2000);
        media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        // This job has no free-use gate, so there is no wait for the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen opens on the page that holds this tab's take_bgm_btn, which leads to the
        // video list.
        page(main).getView().findViewById(R.id.take_bgm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(main).getNextStartedActivity();
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = videos.findViewById(R.id.GridView_video);
        // Tapping the first thumbnail opens a popup, and its next_tip button starts the player.
        grid.getChildAt(0).findViewById(R.id.iv_video_item).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.next_tip).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        // The player receives the video as a serialized VideoInfo whose path is the inserted file.
        assertEquals(video.getAbsolutePath(), ((VideoInfo) play.getSerializableExtra("video")).getPath());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        player.findViewById(R.id.btn_extract).performClick();
        TestAppServer.await(player::isFinishing);

        Intent preview = shadowOf(player).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        out = new File(preview.getStringExtra("file_path"));
        assertEquals(ConstantsFiles.AppPath, out.getParent());
        // The name is 提取音频 followed by digits.
        assertTrue(out.getName(), out.getName().matches("提取音频\\d+\\.mp3"));
        assertEquals("mp3", FFmpegRun.probe(out, "stream=codec_name"));
        assertEquals(2.0, FFmpegRun.duration(out), 0.1);
    }

    /**
     * The picker's rules for these forms: a file already in the target format is refused before
     * any name dialog; extracting without a free use gives a non-VIP user the VIP prompt.
     */
    @Test
    public void sameFormatIsRefusedAndExtractWithoutFreeUseAsksForVip() throws Exception {
        media.add(FFmpegRun.tone(tmp.newFile("song.mp3"), 440, 1, 2), 1000);
        // No free uses, for the extract case.
        PreferenceConfig.setDictionaryValue(0);

        // An mp3 picked for the .mp3 form is refused before any dialog, so no dialog has been
        // shown at all.
        pickFirstRow(new Intent(app, MediaStoreActivity.class).putExtra("form", ".mp3"));
        assertNull(ShadowDialog.getLatestDialog());

        // The same file picked for extraction, with no free use, shows the VIP prompt to the
        // guest.
        pickFirstRow(new Intent(app, MediaStoreActivity.class).putExtra("form", "extract"));
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        vip.findViewById(R.id.tv_vip_cancel).performClick();
        assertFalse(vip.isShowing());
    }

    /** The main screen once its startup call has stored the server's free uses. */
    private static MainActivity startWithFreeUses() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls getDictionaryValueOld until it is positive, then requires getDictionaryValue to be
        // positive too.
        TestAppServer.await(() -> PreferenceConfig.getDictionaryValueOld() > 0);
        assertTrue(PreferenceConfig.getDictionaryValue() > 0);
        return main;
    }

    private MediaStoreActivity pickFirstRow(Intent pick) {
        MediaStoreActivity picker = Robolectric.buildActivity(MediaStoreActivity.class, pick).setup().get();
        // Idling loads the rows before position 0 is looked up; its check button picks that file.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(R.id.media_recyclerview);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_checked_btn).performClick();
        return picker;
    }

    private static void nameAndConfirm(String name) {
        // The name dialog is the most recent dialog; typing and tapping ok starts the job.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText(name);
        dialog.findViewById(R.id.folder_create_ok).performClick();
    }

    private static void assertPreviewOf(MediaStoreActivity picker, File out) {
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the absolute path of the expected file.
        assertEquals(out.getAbsolutePath(), preview.getStringExtra("file_path"));
    }

    /**
     * Returns the first fragment whose view is shown, since hidden tab pages can also have views.
     * It throws AssertionError if no page is visible.
     */
    private static Fragment page(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (view != null && view.isShown()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }
}
