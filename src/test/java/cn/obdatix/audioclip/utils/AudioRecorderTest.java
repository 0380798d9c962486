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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J-record (AudioRecorderActivity / AudioRecorderMixActivity): start, pause, preview, resume and
 * stop on the singleton recorder, which must leave a valid 44.1 kHz mono 16-bit WAV at
 * FileUtil.AUDIO_WAV_BASEPATH + name + ".wav".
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

    private static void assertWav(File wav, byte[] samples) throws IOException {
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals(44 + samples.length, bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(36 + samples.length, header.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));        // PCM
        assertEquals(1, header.getShort(22));        // mono
        assertEquals(44100, header.getInt(24));      // sample rate
        assertEquals(88200, header.getInt(28));      // byte rate
        assertEquals(2, header.getShort(32));        // block align
        assertEquals(16, header.getShort(34));       // bits per sample
        assertEquals("data", new String(bytes, 36, 4, StandardCharsets.US_ASCII));
        assertEquals(samples.length, header.getInt(40));
        assertArrayEquals(samples, Arrays.copyOfRange(bytes, 44, bytes.length));
    }

    @Test
    public void pausedTakesJoinIntoOneWavAndThePreviewHoldsWhatWasRecorded() throws Exception {
        AudioRecorder recorder = AudioRecorder.getInstance();
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, recorder.getStatus());

        recorder.createDefaultAudio("take");
        mic.speak(3000);
        recorder.startRecord(listener);
        assertEquals(AudioRecorder.Status.STATUS_START, recorder.getStatus());
        waitForBytes(3000);
        recorder.pauseRecord();
        assertEquals(AudioRecorder.Status.STATUS_PAUSE, recorder.getStatus());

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
