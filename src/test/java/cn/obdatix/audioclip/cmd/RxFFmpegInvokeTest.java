package cn.obdatix.audioclip.cmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxFFmpegInvokeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A command ffmpeg fails reaches onError with ffmpeg's error line, and leaves no output. */
    @Test
    public void failingCommandReachesOnError() throws Exception {
        File out = new File(tmp.getRoot(), "out.mp3");
        String error = FFmpegRun.run(MergeCmd.audioToMp3(new File(tmp.getRoot(), "missing.m4a").getPath(), out.getPath()));
        assertTrue(error, error.contains("No such file or directory"));
        assertFalse(out.exists());
    }
}
