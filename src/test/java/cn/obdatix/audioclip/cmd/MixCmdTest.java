package cn.obdatix.audioclip.cmd;

import static cn.obdatix.audioclip.cmd.FFmpegRun.duration;
import static cn.obdatix.audioclip.cmd.FFmpegRun.probe;
import static cn.obdatix.audioclip.cmd.FFmpegRun.run;
import static cn.obdatix.audioclip.cmd.FFmpegRun.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** J05: shortest mode ends with the shorter clip, longest (looped or not) with the longer; stereo, album AudioMix. */
    @Test
    public void mixModes() throws Exception {
        String shortClip = tone(tmp.newFile("short.mp3"), 440, 2, 1).getPath();
        String longClip = tone(tmp.newFile("long.wav"), 660, 5, 2).getPath();
        File shortest = new File(tmp.getRoot(), "shortest.mp3");
        File longest = new File(tmp.getRoot(), "longest.mp3");
        File loop = new File(tmp.getRoot(), "loop.mp3");
        assertNull(run(MixCmd.cutandmixAudio(shortClip, 0, 2, longClip, 0, 5, shortest.getPath(), 0.9, 0.9)));
        assertNull(run(MixCmd.cutandmixAudioForLong(longClip, 0, 5, shortClip, 0, 2, longest.getPath(), 0.9, 0.15051499783199074)));
        assertNull(run(MixCmd.cutandmixAudioForLongLoop(longClip, 0, 5, shortClip, 0, 2, loop.getPath(), 0.9, 0.9)));
        assertEquals(2.0, duration(shortest), 0.1);
        assertEquals(5.0, duration(longest), 0.1);
        assertEquals(5.0, duration(loop), 0.1);
        assertEquals("2\nAudioMix", probe(shortest, "stream=channels:format_tags=album"));
    }
}
