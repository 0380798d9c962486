/*
 * Tests the tag-editing flow from the media picker into AudioEditorActivity on a 2 s tone with a
 * title tag, made by FFmpegRun and registered in a test media store. openEditor builds the picker
 * with form editor, taps the first row's check button and launches the editor from the intent the
 * picker started. Each test starts as a guest with audit off and a free-use count set in
 * PreferenceConfig. The save then either opens the VIP prompt or asks for a name. tearDown removes
 * the output and editor_top.png from the app folder.
 */
package cn.obdatix.audioclip.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.TestUsers;
import cn.obdatix.audioclip.cmd.FFmpegRun;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.ui.music.TestMediaStore;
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

/**
 * 音乐标签: the picker (form "editor") hands the file to AudioEditorActivity, the user edits the
 * tags and saves under a new name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioEditorJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File out = new File(ConstantsFiles.AppPath, "tagged.mp3");

    @Before
    public void setUp() {
        TestUsers.guest();
        UserInfo.setAudit(false);
    }

    @After
    public void tearDown() {
        out.delete();
        // Also removes editor_top.png from the app folder, so it cannot carry over into the next
        // test.
        new File(ConstantsFiles.AppPath, "editor_top.png").delete();
    }

    /** With one free use and no cover picked: the new tags and the default cover go into a new mp3. */
    @Test
    public void editedTagsAndTheDefaultCoverAreWrittenToANewMp3() throws Exception {
        // One free use, which the save spends.
        PreferenceConfig.setDictionaryValue(1);
        AudioEditorActivity activity = openEditor();
        ((EditText) activity.findViewById(R.id.et_audio_editor_title)).setText("New title");
        ((EditText) activity.findViewById(R.id.et_audio_editor_artist)).setText("Me");
        // Confirm opens the name dialog; "tagged" plus .mp3 becomes out.
        activity.findViewById(R.id.btn_audio_editor_confirm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText("tagged");
        dialog.findViewById(R.id.folder_create_ok).performClick();
        TestAppServer.await(activity::isFinishing);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getAbsolutePath(), preview.getStringExtra("file_path"));
        // Both new tags must appear in the dump; passing the dump as the message shows all of it
        // when a tag is missing.
        String tags = FFmpegRun.tags(out);
        assertTrue(tags, tags.contains("TAG:title=New title"));
        assertTrue(tags, tags.contains("TAG:artist=Me"));
        // The probe lists codec types in stream order: audio, then the video stream holding the
        // default cover, since no cover was picked.
        assertEquals("audio\nvideo", FFmpegRun.probe(out, "stream=codec_type"));
        assertEquals(0, PreferenceConfig.getDictionaryValue());
    }

    /**
     * The save's gate and name rules: no free use and no VIP gives the VIP prompt (开通 opens
     * VipActivity); a name with a special character or of an existing file keeps the name dialog
     * open and nothing runs.
     */
    @Test
    public void withoutFreeUseTheVipPromptOpensAndBadNamesKeepTheDialog() throws Exception {
        // With no use left and no VIP, confirm goes to the VIP dialog.
        PreferenceConfig.setDictionaryValue(0);
        AudioEditorActivity activity = openEditor();
        activity.findViewById(R.id.btn_audio_editor_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_confirm).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back to one use, so confirm opens the name dialog instead.
        PreferenceConfig.setDictionaryValue(1);
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(out.getParentFile().mkdirs() || out.getParentFile().isDirectory());
        // Takes the name "tagged" before the dialog is used.
        assertTrue(out.createNewFile());
        activity.findViewById(R.id.btn_audio_editor_confirm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name, one with a slash, and one of an existing file: after each OK the dialog
        // must still be showing.
        for (String name : new String[]{"", "a/b", "tagged"}) {
            ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText(name);
            dialog.findViewById(R.id.folder_create_ok).performClick();
            assertTrue(name, dialog.isShowing());
        }
        // The existing file stays empty and no use is spent, so no job ran.
        assertEquals(0, out.length());
        assertEquals(1, PreferenceConfig.getDictionaryValue());
        assertFalse(activity.isFinishing());
    }

    /** A song with a title tag, picked on the picker's "多媒体" page opened for the editor. */
    private AudioEditorActivity openEditor() throws Exception {
        // A 2 s, 440 Hz sine from ffmpeg's lavfi source, tagged with title Old.
        File src = FFmpegRun.make(tmp.newFile("song.mp3"), "-f", "lavfi", "-i", "sine=f=440:d=2",
                "-metadata", "title=Old");
        // Registered with a 2000 ms duration, so the picker lists it as its first row.
        TestMediaStore.register().add(src, 2000);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaStoreActivity.class).putExtra("form", "editor");
        MediaStoreActivity picker = Robolectric.buildActivity(MediaStoreActivity.class, pick).setup().get();
        // Idles the main looper so the picker's rows are bound before the first one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(R.id.media_recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so this step
        // depends on the idle above.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_checked_btn).performClick();
        // With form editor the tap starts AudioEditorActivity; the test builds the editor from
        // that intent.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        return Robolectric.buildActivity(AudioEditorActivity.class, intent).setup().get();
    }
}
