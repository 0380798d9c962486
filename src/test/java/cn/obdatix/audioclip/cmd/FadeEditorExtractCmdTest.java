package cn.obdatix.audioclip.cmd;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.make;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.run;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tags;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FadeEditorExtractCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** J06: fade in over the first seconds and out from the given start; a side of 0 is left alone; paths may hold spaces. */
    @Test
    public void fadeInAndOut() throws Exception {
        File src = tone(tmp.newFile("my song.mp3"), 440, 6, 2);
        File out = new File(tmp.getRoot(), "my fade.mp3");
        assertNull(run(FadeCmd.FadeAudioCmd(src.getPath(), 2, 2, 4, out.getPath())));
        assertEquals(6.0, duration(out), 0.1);
        double middle = level(out, 2.5, 3.5);
        assertTrue(level(out, 0, 0.2) < middle - 15);
        assertTrue(level(out, 5.7, 5.9) < middle - 15);

        File outOnly = new File(tmp.getRoot(), "out only.mp3");
        assertNull(run(FadeCmd.FadeAudioCmd(src.getPath(), 0, 2, 4, outOnly.getPath())));
        assertTrue(level(outOnly, 0, 0.2) > middle - 3);
        assertTrue(level(outOnly, 5.7, 5.9) < middle - 15);
    }

    /** J08: the audio and the cover are copied, non-empty tags written as ID3v2.3, empty ones left out. */
    @Test
    public void editorWritesTagsAndCover() throws Exception {
        String src = tone(tmp.newFile("song.mp3"), 440, 2, 2).getPath();
        String cover = make(tmp.newFile("cover.png"), "-f", "lavfi", "-i", "color=c=red:s=32x32", "-frames:v", "1").getPath();
        File out = new File(tmp.getRoot(), "tagged.mp3");
        assertNull(run(EditorCmd.EditorAudioCmd(src, cover, "我的 歌", "Me", "Alb", "", "Comp", "2020", "1/5", "", out.getPath())));
        assertEquals("mp3\npng", probe(out, "stream=codec_name"));
        String tags = tags(out);
        for (String tag : new String[]{"title=我的 歌", "artist=Me", "album=Alb", "composer=Comp", "date=2020", "track=1/5"}) {
            assertTrue(tags, tags.contains("TAG:" + tag + "\n"));
        }
        assertFalse(tags, tags.contains("TAG:genre") || tags.contains("TAG:disc"));
        assertEquals(2.0, duration(out), 0.1);
    }

    /** J11: the audio track of a video, re-encoded to mp3 without the picture. */
    @Test
    public void extractTakesTheAudioOfAVideo() throws Exception {
        File video = make(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=d=3:s=64x64:r=10",
                "-f", "lavfi", "-i", "sine=d=3", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
        File out = new File(tmp.getRoot(), "提取音频1700000000000.mp3");
        assertNull(run(ExtractCmd.extractAudio(video.getPath(), out.getPath())));
        assertEquals("mp3", probe(out, "stream=codec_name"));
        assertEquals(3.0, duration(out), 0.1);
    }
}
