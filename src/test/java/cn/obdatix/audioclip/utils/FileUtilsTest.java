package cn.obdatix.audioclip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.ui.music.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The file rules the save dialogs, the rename, the folder lists and the
 * all-audio search rest on, beyond what their job tests take.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Files holding "AUDIO" read as 75 s of audio and any other file as no media at all.
        TestMediaStore.describeAudio(75000);
    }

    private static File write(File dir, String name, String content, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        file.setLastModified(modified);
        return file;
    }

    private static List<String> names(List<Audio> list) {
        List<String> names = new ArrayList<>();
        for (Audio audio : list) {
            names.add(audio.getDisplayName());
        }
        return names;
    }

    @Test
    public void nameChecksRefuseSpecialCharactersAndEmptyNames() throws IOException {
        // Letters of any script, digits, "_" and "-" pass; spaces, dots and full-width
        // punctuation are filtered, so the save dialogs refuse such names.
        assertEquals("录音_01-take", FileUtils.stringFilter("录音_01-take"));
        assertEquals("mysongmp3歌曲", FileUtils.stringFilter("my song.mp3 歌曲！"));

        File dir = new File(app.getFilesDir(), "works");
        File old = write(dir, "song.mp3", "AUDIO", 1000L);
        write(dir, "other.wav", "AUDIO", 1000L);
        assertEquals("文件名不能为空", FileUtils.judgeNameFile(old.getPath(), ""));
        assertEquals("文件名不能使用特殊字符命名！", FileUtils.judgeNameFile(old.getPath(), "new name"));
        // The old file's extension is kept, so only a clash with the same extension counts.
        assertEquals("true", FileUtils.judgeNameFile(old.getPath(), "other"));
    }

    @Test
    public void folderListHoldsOnlyTheAudioFilesOfTheFolder() throws IOException {
        File dir = new File(app.getFilesDir(), "AppPath");
        write(dir, "old.mp3", "AUDIO", 1_000_000L);
        write(dir, "new.WAV", "AUDIO", 3_000_000L);
        write(dir, "list.txt", "AUDIO", 4_000_000L);
        write(new File(dir, "pcm"), "part_0.pcm", "AUDIO", 5_000_000L);

        List<Audio> newestFirst = FileUtils.getAudioInfoPath(app, dir.getPath());
        assertEquals(List.of("new.WAV", "old.mp3"), names(newestFirst));
        assertEquals("01:15", newestFirst.get(0).getDuration());
    }

    @Test
    public void onlyFilesHoldingAudioAreDescribedUnlessTheCallerKnows() throws IOException {
        // AllAudioFragment's search describes each found file with getAudioInfo(path, 0), which
        // answers null for a file without audio; with flag 1 the caller already knows it is audio.
        File text = write(app.getFilesDir(), "song1.txt", "TEXT", 1000L);
        assertNull(FileUtils.getAudioInfo(text.getPath(), 0));
        assertEquals("00:00", FileUtils.getAudioInfo(text.getPath(), 1).getDuration());
        assertNull(FileUtils.getAudioInfo(new File(app.getFilesDir(), "missing.mp3").getPath(), 1));
    }
}
