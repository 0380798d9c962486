package cn.obdatix.audioclip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * The file rules the save dialogs (G-STD name step), the rename (J19), the works list (J20) and
 * the all-audio search rest on.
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
    public void nameChecksRefuseSpecialCharactersEmptyAndTakenNames() throws IOException {
        // Letters of any script, digits, "_" and "-" pass; spaces, dots, slashes and full-width
        // punctuation are filtered, so the save dialogs refuse such names.
        assertEquals("录音_01-take", FileUtils.stringFilter("录音_01-take"));
        assertEquals("mysong", FileUtils.stringFilter("my song"));
        assertEquals("songmp3", FileUtils.stringFilter("song.mp3"));
        assertEquals("ab", FileUtils.stringFilter("a/b*?"));
        assertEquals("歌曲", FileUtils.stringFilter("歌曲！"));

        File dir = new File(app.getFilesDir(), "works");
        File old = write(dir, "song.mp3", "AUDIO", 1000L);
        write(dir, "taken.mp3", "AUDIO", 1000L);
        write(dir, "other.wav", "AUDIO", 1000L);
        assertEquals("文件名不能为空", FileUtils.judgeNameFile(old.getPath(), ""));
        assertEquals("文件名不能使用特殊字符命名！", FileUtils.judgeNameFile(old.getPath(), "new name"));
        assertEquals("该名称已经存在，请重新输入", FileUtils.judgeNameFile(old.getPath(), "taken"));
        // The old file's extension is kept, so only a clash with the same extension counts.
        assertEquals("true", FileUtils.judgeNameFile(old.getPath(), "other"));

        File renamed = new File(dir, "other.mp3");
        assertTrue(FileUtils.changeFileName(old.getPath(), renamed));
        assertFalse(old.exists());
        assertTrue(renamed.exists());
    }

    @Test
    public void folderListHoldsTheAudioFilesByDate() throws IOException {
        File dir = new File(app.getFilesDir(), "AppPath");
        write(dir, "old.mp3", "AUDIO", 1_000_000L);
        write(dir, "new.WAV", "AUDIO", 3_000_000L);
        write(dir, "mid.flac", "AUDIO", 2_000_000L);
        write(dir, "list.txt", "AUDIO", 4_000_000L);
        write(new File(dir, "pcm"), "part_0.pcm", "AUDIO", 5_000_000L);

        List<Audio> newestFirst = FileUtils.getAudioInfoPath(app, dir.getPath());
        assertEquals(List.of("new.WAV", "mid.flac", "old.mp3"), names(newestFirst));
        assertEquals(List.of("old.mp3", "mid.flac", "new.WAV"), names(FileUtils.getAudioInfoPathAsc(app, dir.getPath())));

        Audio audio = newestFirst.get(0);
        assertEquals(new File(dir, "new.WAV").getPath(), audio.getUrl());
        assertEquals("01:15", audio.getDuration());
        assertEquals(5, audio.getSize());
        assertEquals(3_000_000L, audio.getLastModified());
    }

    @Test
    public void nameSearchKeepsOnlyMatchingFilesThatHoldAudio() throws IOException {
        File root = new File(app.getFilesDir(), "storage");
        write(new File(root, "music/deep"), "song1.mp3", "AUDIO", 1000L);
        write(new File(root, "docs"), "song1.txt", "TEXT", 1000L);
        write(root, "other.mp3", "AUDIO", 1000L);

        // AllAudioFragment's search: every file under the root whose name holds the text, then
        // getAudioInfo(path, 0), which answers null for a file without audio.
        List<Audio> found = new ArrayList<>();
        for (File file : RxUtil.listFilesName(root, "song1").toList().toBlocking().single()) {
            Audio audio = FileUtils.getAudioInfo(file.getAbsolutePath(), 0);
            if (audio != null) {
                found.add(audio);
            }
        }
        assertEquals(List.of("song1.mp3"), names(found));
        // With flag 1 the caller already knows the file is audio, so it is described anyway.
        assertEquals("00:00", FileUtils.getAudioInfo(new File(root, "docs/song1.txt").getPath(), 1).getDuration());
        assertNull(FileUtils.getAudioInfo(new File(root, "missing.mp3").getPath(), 1));
    }
}
