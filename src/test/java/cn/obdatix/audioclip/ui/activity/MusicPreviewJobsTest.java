/*
 * Opens MusicPreviewActivity the way a finished job does and checks its buttons. Each test writes
 * result.mp3 into AppPath with a fixed modification time and points external storage at AppPath's
 * parent. The tests then check that opening shows the file's details and starts playback; that
 * back returns result 1000; that set makes the file the notification sound only after
 * write-settings access is granted; that share sends a FileProvider URI; and that delete removes
 * the file and returns 1001. A MediaPlayer create listener gives the tests the shadow of the
 * player the screen uses.
 */
package cn.obdatix.audioclip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.ui.music.TestMediaStore;
import cn.obdatix.audioclip.utils.ConstantsFiles;

import com.minotia.emptyproject.api.TestAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The result screen every job ends on and its set, share and delete
 * buttons, opened the way the jobs open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPreviewJobsTest {

    /**
     * Filled in by setUp before each test; player is set only once the activity creates its
     * MediaPlayer.
     */
    private Application app;
    private File file;
    private ShadowMediaPlayer player;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The end-time check below expects this 75000 ms duration to appear as 01:15.
        TestMediaStore.describeAudio(75000);
        // Keeps the shadow of each MediaPlayer created, so the tests can read the playback state
        // the buttons cause.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        // A job's result lies in AppPath, which is fixed when the class loads; on a device it is
        // under external storage (the root the share's FileProvider keeps from its first use).
        File appDir = new File(ConstantsFiles.AppPath);
        // Making AppPath's parent the external storage root puts the result under external
        // storage, where the share's FileProvider looks for it.
        ShadowEnvironment.setExternalStorageDirectory(appDir.getParentFile().toPath());
        // A fixed modification time, so the date label can be checked against a known value.
        file = TestMediaStore.writeAudio(appDir, "result.mp3", 1_600_000_000_000L);
    }

    @After
    public void tearDown() {
        // AppPath stays the same across tests, so the result file is removed after each one.
        file.delete();
    }

    /** Opened the way a finished job opens it, from the job's screen. */
    private MusicPreviewActivity open() {
        // The plain Activity only records the intent MusicPreviewActivity.startActivity builds, so
        // the screen gets exactly the extras a job would pass.
        Activity job = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPreviewActivity.startActivity(job, file.getPath());
        Intent intent = shadowOf(job).getNextStartedActivity();
        return Robolectric.buildActivity(MusicPreviewActivity.class, intent).setup().get();
    }

    private static String text(MusicPreviewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void previewShowsTheFilePlaysItAndBackReportsTheSave() {
        MusicPreviewActivity activity = open();
        assertEquals("result.mp3", text(activity, R.id.cut_music_name));
        // The size label is "大小：" followed by the platform's size formatting of the file's length;
        // the date label uses yyyy-MM-dd with a trailing space.
        assertEquals("大小：" + Formatter.formatFileSize(app, file.length()), text(activity, R.id.cut_music_size));
        assertEquals("时间：" + new SimpleDateFormat("yyyy-MM-dd ").format(new Date(file.lastModified())),
                text(activity, R.id.cut_music_time));
        assertEquals("01:15", text(activity, R.id.music_end_time));
        // Playback begins as soon as the screen opens, and the button then reads 停止.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("停止", text(activity, R.id.music_play_text));
        // Advancing the main looper 100 ms runs delayed posts; no toast may appear during a normal
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(Toasts.latest());

        // The same icon pauses the playback and switches the label back to 播放.
        activity.findViewById(R.id.music_play_icon).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals("播放", text(activity, R.id.music_play_text));

        activity.findViewById(R.id.as_iv_bask).performClick();
        // Back returns 1000 with result_type 0; delete, further down, returns 1001 with
        // result_type 1.
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("result_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setMakesTheFileTheNotificationSoundOnceSettingsMayBeWritten() throws Exception {
        // The registered store records each row inserted, so the test can see whether set wrote
        // anything.
        TestMediaStore store = TestMediaStore.register();
        MusicPreviewActivity activity = open();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);

        // Without the write-settings grant the system page for it opens and nothing is set.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        // Item 1 of the ring-type dialog is 设为通知铃声.
        chooseRingType(activity, 1);
        // The toast can come after the click's own work, so the test waits for it among all toasts
        // shown.
        TestAppServer.await(() -> Toasts.all().contains("未获取到设置铃声的权限！"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Without the grant no media row may be inserted.
        assertEquals(0, store.rows().size());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        chooseRingType(activity, 1);
        TestAppServer.await(() -> Toasts.all().contains("设置成功！"));
        // The first row inserted once access is granted must point at the result file and be
        // marked as a notification sound only.
        ContentValues row = store.rows().get(0);
        assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.Audio.Media.DATA));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
        assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // The expected URI uses id 1, the id given to the first inserted row.
        Uri rowUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), 1);
        assertEquals(rowUri.toString(),
                Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
    }

    private static void chooseRingType(MusicPreviewActivity activity, int which) {
        activity.findViewById(R.id.music_set_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The dialog offers three ring types.
        assertEquals(3, items.getCount());
        assertEquals("设为通知铃声", items.getItemAtPosition(1));
        // The child view, position and id all take the same index, as for a plain list.
        items.performItemClick(items.getChildAt(which), which, which);
        // Lets any work the click posted to the main looper run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsTheFileThroughTheAppsFileProvider() {
        MusicPreviewActivity activity = open();
        activity.findViewById(R.id.music_share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the app package plus ".fileprovider", and its last segment is the
        // file name.
        assertEquals("cn.obdatix.audioclip.fileprovider", stream.getAuthority());
        assertEquals("result.mp3", stream.getLastPathSegment());
    }

    @Test
    public void deleteRemovesTheFileAndReportsIt() {
        MusicPreviewActivity activity = open();
        activity.findViewById(R.id.music_delete_btn).performClick();
        assertFalse(file.exists());
        // The deleted path is also passed to the media scanner, so the media index can drop its
        // entry.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result_type", -1));
        assertTrue(activity.isFinishing());
    }
}
