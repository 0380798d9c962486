package cn.obdatix.audioclip.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import cn.obdatix.audioclip.utils.recorder.AudioRecorder;
import cn.obdatix.audioclip.utils.recorder.FileUtil;
import cn.obdatix.audioclip.utils.recorder.RecordStreamListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the record jobs rest on beyond one take: pause, preview, resume and stop on the
 * singleton recorder join the parts in order into one WAV at FileUtil.AUDIO_WAV_BASEPATH + name +
 * ".wav"; start before create is refused and reset drops the take.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    /**
     * Microphone stand-in: hands out the bytes 0, 1, 2, … as far as {@link #speak} allowed.
     */
    private static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        private final AtomicInteger available = new AtomicInteger();
        private int next;

        void speak(int bytes) {
            available.addAndGet(bytes);
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
            int n = Math.min(size, available.get());
            if (n == 0) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            for (int i = 0; i < n; i++) {
                data[offset + i] = (byte) next++;
            }
            available.addAndGet(-n);
            return n;
        }
    }

    private final Mic mic = new Mic();
    private final AtomicInteger received = new AtomicInteger();
    private final RecordStreamListener listener = (data, begin, end) -> received.addAndGet(end - begin);

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAudioRecord.setSource(mic);
    }

    private void waitForBytes(int total) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (received.get() < total && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(total, received.get());
    }

    private static byte[] expectedSamples(int count) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    /** The sizes in the header and the samples after it; the format fields are the record job tests'. */
    private static void assertWav(File wav, byte[] samples) throws IOException {
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals(44 + samples.length, bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(36 + samples.length, header.getInt(4));
        assertEquals(samples.length, header.getInt(40));
        assertArrayEquals(samples, Arrays.copyOfRange(bytes, 44, bytes.length));
    }

    @Test
    public void pausedTakesJoinIntoOneWavAndThePreviewHoldsWhatWasRecorded() throws Exception {
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.createDefaultAudio("take");
        mic.speak(3000);
        recorder.startRecord(listener);
        waitForBytes(3000);
        recorder.pauseRecord();

        // The play button while paused: a preview of the first part.
        recorder.temporaryPayFile("preview");
        assertWav(new File(FileUtil.AUDIO_WAV_BASEPATH + "preview.wav"), expectedSamples(3000));

        // Resume, then confirm: the second part follows the first in the same file.
        mic.speak(1000);
        recorder.startRecord(listener);
        waitForBytes(4000);
        recorder.pauseRecord();
        recorder.stopRecord();

        assertWav(new File(FileUtil.AUDIO_WAV_BASEPATH + "take.wav"), expectedSamples(4000));
        assertTrue(FileUtil.getPcmFiles().isEmpty());
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, recorder.getStatus());
    }

    @Test
    public void startBeforeCreateIsRefusedAndResetDropsTheRecording() throws Exception {
        AudioRecorder recorder = AudioRecorder.getInstance();
        // The activities show this message as a toast.
        try {
            recorder.startRecord(listener);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("录音尚未初始化,请检查是否禁止了录音权限~", e.getMessage());
        }

        // 重录 while recording: the parts are deleted and the next press starts afresh.
        recorder.createDefaultAudio("dropped");
        mic.speak(500);
        recorder.startRecord(listener);
        waitForBytes(500);
        recorder.rest();
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, recorder.getStatus());
        assertTrue(FileUtil.getPcmFiles().isEmpty());
        assertFalse(new File(FileUtil.AUDIO_WAV_BASEPATH + "dropped.wav").exists());
    }
}
