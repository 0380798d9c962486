/*
 * Tests the 音频作品 list, which shows the files in ConstantsFiles.AppPath. Before each test that
 * folder becomes external storage, and it is filled with two files whose modified times decide
 * their order. The page is hosted in a bare activity; row measures and lays out the RecyclerView
 * so row views exist. menu opens the first row's menu and taps an option, and the tests then check
 * the files on disk, the paths handed to the media scanner, the toasts and the intents that were
 * started. After each test the host is destroyed and the folder is emptied.
 */
package cn.obdatix.audioclip.ui.mine.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The 音频作品 page of the 作品 tab: a row opens the preview, and each row's menu
 * shares, renames or deletes the work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class PortfolioJobsTest {

    /**
     * The folder the page lists, taken from ConstantsFiles.AppPath.
     */
    private File appDir;
    private ActivityController<AppCompatActivity> host;
    private PortfolioActivity page;

    @Before
    public void setUp() throws IOException {
        appDir = new File(ConstantsFiles.AppPath);
        // AppPath is fixed when the class loads; on a device it lies under external storage (the
        // root the share's FileProvider keeps from its first use).
        ShadowEnvironment.setExternalStorageDirectory(appDir.getParentFile().toPath());
        // Emptying the folder first keeps files left by an earlier run from adding rows.
        clean();
        // The tests expect the newer file first: song.mp3 (2,000,000 ms) is row 0 and taken.mp3
        // (1,000,000 ms) is row 1.
        write("song.mp3", 2_000_000L);
        write("taken.mp3", 1_000_000L);
        page = new PortfolioActivity();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void tearDown() {
        // The page is destroyed before its files are removed.
        host.destroy();
        clean();
    }

    private void clean() {
        // listFiles returns null when the folder does not exist, which the check turns into
        // nothing to delete.
        File[] files = appDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String name, long modified) throws IOException {
        appDir.mkdirs();
        File file = new File(appDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 zero bytes are enough for a file the list will show.
            out.write(new byte[100]);
        }
        // The time is set after the stream closes; writing to the file would otherwise change it
        // again.
        file.setLastModified(modified);
    }

    private View row(int position) {
        RecyclerView list = page.getView().findViewById(R.id.rv_portfolio);
        // The list is never laid out on its own here. Measuring and laying it out at 1080×1920
        // creates the view holders; without that, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.music_name)).getText().toString();
    }

    /** Opens the first row's menu and taps one of its options. */
    private Dialog menu(int option) {
        row(0).findViewById(R.id.more_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // After the tap this is the dialog the option opened, such as the rename box or the delete
        // confirmation.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesATakenName() {
        Dialog rename = menu(R.id.tv_dialog_rename);
        EditText field = rename.findViewById(R.id.et_dialog_file_name);
        // The field is filled with the name without its .mp3, and confirming adds the extension
        // back.
        assertEquals("song", field.getText().toString());

        field.setText("taken");
        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals("该名称已经存在，请重新输入", Toasts.latest());
        // A name already in use leaves the file as it was and the dialog open.
        assertTrue(new File(appDir, "song.mp3").exists());

        field.setText("tune");
        rename.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rename.isShowing());
        assertFalse(new File(appDir, "song.mp3").exists());
        assertTrue(new File(appDir, "tune.mp3").exists());
        // The media scanner is given both the new path and the old one, so it can add the new file
        // and drop the old one.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(appDir, "tune.mp3").getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(appDir, "song.mp3").getPath()));
        assertEquals("文件名修改成功", Toasts.latest());
        // Renaming keeps the file's modified time, so tune.mp3 stays in row 0.
        assertEquals("tune.mp3", name(0));
    }

    @Test
    public void rowOpensThePreviewAndTheMenuSharesAndDeletesAfterConfirm() {
        File song = new File(appDir, "song.mp3");
        row(0).performClick();
        Intent preview = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(song.getPath(), preview.getStringExtra("file_path"));

        // tv_dialog_cut is the menu option that shares the file here.
        menu(R.id.tv_dialog_cut);
        Intent chooser = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's FileProvider rather than a file path.
        assertEquals("cn.obdatix.audioclip.fileprovider", stream.getAuthority());
        assertEquals("song.mp3", stream.getLastPathSegment());

        // Delete asks first; cancel keeps the file.
        menu(R.id.tv_dialog_delete).findViewById(R.id.tv_cancel).performClick();
        assertTrue(song.exists());
        // Each menu call opens a new menu on row 0, which still holds song.mp3 because the cancel
        // deleted nothing.
        menu(R.id.tv_dialog_delete).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(song.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(song.getPath()));
        assertEquals("删除成功", Toasts.latest());
        // With one of the two files gone, the count label reads 1 and taken.mp3 moves up to row 0.
        assertEquals("1", ((TextView) page.getView().findViewById(R.id.music_size)).getText().toString());
        assertEquals("taken.mp3", name(0));
    }
}
