/*
 * Checks AudioMergeActivity's two join modes on files made by FFmpegRun by measuring total
 * duration and loudness in each stretch. start wraps each file with FileUtils.getAudioInfo into
 * the audioList extra, in the order given. enterName types the output name and records the
 * resulting mp3 in outputs, so clean deletes it after the test together with the list file that
 * fast mode writes. The free-use count in PreferenceConfig is set to the number of joins a test
 * makes; the first test shows one join spending one use.
 */
package cn.obdatix.audioclip.ui.audio;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.make;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.ui.activity.MusicPreviewActivity;
import cn.obdatix.audioclip.utils.ConstantsFiles;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.utils.ShadowMediaScannerCallback;

import com.minotia.emptyproject.api.TestAppServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The picker hands the chosen files to AudioMergeActivity, which joins them in list order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScannerCallback.class)
public class AudioMergeJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The concat list fast mode writes; it is deleted after each test and before the fast-mode
     * test, so its absence can be checked.
     */
    private final File list = new File(ConstantsFiles.TEMPORARY_LIST_PATH, "list.txt");
    /**
     * Every name passed to enterName, so clean removes each output even if a test fails partway
     * through.
     */
    private final ArrayList<File> outputs = new ArrayList<>();

    @After
    public void clean() {
        for (File out : outputs) {
            out.delete();
        }
        list.delete();
    }

    /** Three files joined in the picked order (default stable mode), one free use spent, then the preview. */
    @Test
    public void joinsThreeFilesInOrder() throws Exception {
        File a = tone(tmp.newFile("a.mp3"), 440, 2, 2);
        // 1 s of mono silence as wav, between tones of 2 s and 1 s: 2 + 1 + 1 = 4 s in all.
        File silence = make(tmp.newFile("b.wav"), "-f", "lavfi", "-i", "anullsrc=cl=mono", "-t", "1");
        File c = tone(tmp.newFile("c.mp3"), 880, 1, 2);
        PreferenceConfig.setDictionaryValue(1);

        AudioMergeActivity activity = start(a, silence, c);
        activity.findViewById(R.id.btn_audio_merge_confirm).performClick();
        File out = enterName("joined");
        TestAppServer.await(activity::isFinishing);

        assertEquals(4.0, duration(out), 0.1);
        // The windows stay clear of the joins: 0.2–1.8 s lies in the first tone, 2.2–2.8 s in the
        // silence and 3.2–3.8 s in the second tone.
        assertTrue(level(out, 0.2, 1.8) > -30);
        assertTrue(level(out, 2.2, 2.8) < -80);
        assertTrue(level(out, 3.2, 3.8) > -30);
        // One use spent: 1 becomes 0.
        assertEquals(0, PreferenceConfig.getDictionaryValue());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out.getPath(), preview.getStringExtra("file_path"));
    }

    /** Fast mode copies the streams through <AppPath>/temporary/list.txt only when every input is mp3. */
    @Test
    public void fastModeConcatsOnlyAllMp3() throws Exception {
        File a = tone(tmp.newFile("a.mp3"), 440, 2, 2);
        File b = tone(tmp.newFile("b.mp3"), 660, 1, 2);
        File w = tone(tmp.newFile("w.wav"), 660, 1, 2);
        // Two joins need two uses.
        PreferenceConfig.setDictionaryValue(2);
        // Deleted first, so the mixed case can prove that no list was written.
        list.delete();

        // With one wav among the inputs no list is written, yet the join still gives 2 + 1 = 3 s.
        AudioMergeActivity mixed = start(a, w);
        mixed.findViewById(R.id.rbn_audio_merge_fast).performClick();
        mixed.findViewById(R.id.btn_audio_merge_confirm).performClick();
        File out = enterName("fastMixed");
        TestAppServer.await(mixed::isFinishing);
        assertEquals(3.0, duration(out), 0.1);
        assertFalse(list.exists());

        // b comes before a, so the list must name b first.
        AudioMergeActivity mp3s = start(b, a);
        mp3s.findViewById(R.id.rbn_audio_merge_fast).performClick();
        mp3s.findViewById(R.id.btn_audio_merge_confirm).performClick();
        out = enterName("fastMp3");
        TestAppServer.await(mp3s::isFinishing);
        assertEquals(3.0, duration(out), 0.1);
        // Each input becomes a line of the form file 'path', in list order, each ending with a
        // newline.
        assertEquals("file '" + b.getPath() + "'\nfile '" + a.getPath() + "'\n",
                new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8));
    }

    /** The intent the picker (MediaStoreActivity) sends: "audioList" of the chosen files. */
    private static AudioMergeActivity start(File... files) {
        ArrayList<Audio> audioList = new ArrayList<>();
        for (File f : files) {
            audioList.add(FileUtils.getAudioInfo(f.getPath(), 1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioMergeActivity.class)
                .putParcelableArrayListExtra("audioList", audioList);
        return Robolectric.buildActivity(AudioMergeActivity.class, intent).setup().get();
    }

    private File enterName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_create_edit)).setText(name);
        dialog.findViewById(R.id.folder_create_ok).performClick();
        // The screen saves under the typed name plus .mp3 in the app folder, so the path is known
        // before the job ends.
        File out = new File(ConstantsFiles.AppPath, name + ".mp3");
        outputs.add(out);
        return out;
    }
}
