package cn.obdatix.audioclip.cmd;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.level;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.run;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** J01/J03 save: the selection in ms, faded in and out over the chosen seconds, then sped up; fade 0 means none. */
    @Test
    public void cutKeepsSelectionWithFadesAndSpeed() throws Exception {
        File src = tone(tmp.newFile("song.mp3"), 440, 10, 2);
        File out = new File(tmp.getRoot(), "cut.mp3");
        assertNull(run(AudioCmd.getCutAudioCmd(src.getPath(), 1500, 9500, 3, 0.5f, 1.25f, out.getPath())));
        assertEquals(6.4, duration(out), 0.1); // 8 s at 1.25x
        double middle = level(out, 2.8, 3.6);
        assertTrue(level(out, 0, 0.2) < middle - 15);
        assertTrue(level(out, 6.1, 6.3) < middle - 15);

        File plain = new File(tmp.getRoot(), "plain.mp3");
        assertNull(run(AudioCmd.getCutAudioCmd(src.getPath(), 1500, 9500, 0, 0.5f, 1.0f, plain.getPath())));
        assertEquals(8.0, duration(plain), 0.1);
        assertTrue(level(plain, 0, 0.2) > level(plain, 4, 5) - 3);
        assertTrue(level(plain, 7.7, 7.9) > level(plain, 4, 5) - 3);
    }

    /** J02: whole seconds as doubles; [0,start) joined to [end,duration), stereo. */
    @Test
    public void cutMidRemovesTheSelection() throws Exception {
        File src = tone(tmp.newFile("song.m4a"), 440, 10, 1);
        File out = new File(tmp.getRoot(), "mid.mp3");
        assertNull(run(AudioCmd.getCutAudioMid(src.getPath(), 3.0, 6.0, 10.0, out.getPath())));
        assertEquals(7.0, duration(out), 0.1);
        assertEquals("2", probe(out, "stream=channels"));
    }
}
