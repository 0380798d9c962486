package cn.obdatix.audioclip.cmd;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.make;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.run;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.obdatix.audioclip.utils.ConstantsFiles;

@RunWith(RobolectricTestRunner.class)
public class MergeCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** J04 fast: mp3 files joined by stream copy through <AppPath>/temporary/list.txt. */
    @Test
    public void mergeToMusicJoinsMp3s() throws Exception {
        new File(ConstantsFiles.TEMPORARY_LIST_PATH).mkdirs();
        String a = tone(tmp.newFile("第一 段.mp3"), 440, 3, 2).getPath();
        String b = tone(tmp.newFile("b.mp3"), 660, 2, 2).getPath();
        File out = new File(tmp.getRoot(), "joined.mp3");
        assertNull(run(MergeCmd.mergeToMusic(Arrays.asList(a, b, a), out.getPath())));
        assertEquals(8.0, duration(out), 0.1);
        assertNull(run(MergeCmd.mergeToMusic(Arrays.asList(b, a), out.getPath())));
        assertEquals(5.0, duration(out), 0.1); // no third entry left from the call before
    }

    /** J04 stable: mixed formats re-encoded through the concat filter, with two or three inputs. */
    @Test
    public void mergeToMusicBeLongJoinsMixedFormats() throws Exception {
        String a = tone(tmp.newFile("a.mp3"), 440, 3, 2).getPath();
        String b = tone(tmp.newFile("b.wav"), 660, 2, 1).getPath();
        String c = make(tmp.newFile("c.m4a"), "-f", "lavfi", "-i", "sine=d=1:sample_rate=48000").getPath();
        File out = new File(tmp.getRoot(), "joined.mp3");
        assertNull(run(MergeCmd.mergeToMusicBeLong(Arrays.asList(a, b, c), out.getPath())));
        assertEquals(6.0, duration(out), 0.1);
        assertNull(run(MergeCmd.mergeToMusicBeLong(Arrays.asList(c, a), out.getPath())));
        assertEquals(4.0, duration(out), 0.1);
    }

    /** J07: N seconds of mono silence, under the app's Chinese file name. */
    @Test
    public void audioToBlankMakesSilence() throws Exception {
        File out = new File(tmp.getRoot(), "3秒_空白音频.mp3");
        assertNull(run(MergeCmd.audioToBLANK(3, out.getPath())));
        assertEquals(3.0, duration(out), 0.1);
        assertEquals("1", probe(out, "stream=channels"));
        assertTrue(level(out, 0, 3) < -80);
    }

    /** J09: the output format follows the extension. */
    @Test
    public void audioToMp3ConvertsByExtension() throws Exception {
        String src = tone(tmp.newFile("my voice.m4a"), 440, 2, 2).getPath();
        File flac = new File(tmp.getRoot(), "my voice.flac");
        File wav = new File(tmp.getRoot(), "my voice.wav");
        assertNull(run(MergeCmd.audioToMp3(src, flac.getPath())));
        assertNull(run(MergeCmd.audioToMp3(src, wav.getPath())));
        assertEquals("flac\n2", probe(flac, "stream=codec_name,channels"));
        assertEquals("pcm_s16le\n2", probe(wav, "stream=codec_name,channels"));
        assertEquals(2.0, duration(wav), 0.1);
    }

    /** J10: L−R folded to mono cancels what both channels share; without -y an existing output is an error. */
    @Test
    public void audioToXcRemovesTheCentre() throws Exception {
        String centred = tone(tmp.newFile("centred.mp3"), 440, 2, 2).getPath();
        String apart = make(tmp.newFile("apart.wav"), "-f", "lavfi", "-i", "sine=f=440:d=2",
                "-f", "lavfi", "-i", "sine=f=660:d=2", "-filter_complex", "[0:a][1:a]amerge=inputs=2").getPath();
        File vocalFree = new File(tmp.getRoot(), "伴奏.mp3");
        File kept = new File(tmp.getRoot(), "kept.mp3");
        assertNull(run(MergeCmd.audioToXC(centred, vocalFree.getPath())));
        assertNull(run(MergeCmd.audioToXC(apart, kept.getPath())));
        assertEquals("1", probe(vocalFree, "stream=channels"));
        assertTrue(level(vocalFree, 0.2, 1.8) < -60);
        assertTrue(level(kept, 0.2, 1.8) > -30);
        String error = run(MergeCmd.audioToXC(centred, vocalFree.getPath()));
        assertTrue(error, error.contains("Not overwriting"));
    }
}
