/*
 * Records 16-bit mono 44.1 kHz PCM from the microphone through a process-wide singleton, and each
 * start or resume writes a new raw segment file on its own thread. Calls go createDefaultAudio,
 * then startRecord, optionally pauseRecord and startRecord again, then stopRecord or rest. The
 * volatile status both guards those calls and tells the writer thread when to leave its loop.
 * Stopping joins the writer, copies the segments in order behind a 44-byte WAV header, deletes
 * them, releases the AudioRecord and returns to STATUS_NO_READY. temporaryPayFile builds the same
 * WAV from the segments so far without ending the session.
 */
package cn.obdatix.audioclip.utils.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音：麦克风 → pcm（每次开始/继续录音写一段），停止时把各段合成一个 wav
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    //音频输入-麦克风
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //采样率
    private static final int AUDIO_SAMPLE_RATE = 44100;
    //单声道
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Channel count and bit depth repeat the AudioFormat constants above as plain numbers, because
     * the WAV header needs them as numbers.
     */
    private static final int AUDIO_CHANNEL_COUNT = 1;
    //16位PCM
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_BITS = 16;

    /**
     * The single shared recorder, created lazily under the class lock in getInstance.
     */
    private static AudioRecorder audioRecorder;

    //缓冲区字节大小
    private int bufferSizeInBytes = 0;
    private AudioRecord audioRecord;
    //录音状态
    private volatile Status status = Status.STATUS_NO_READY;
    //文件名（不含扩展名）
    private String fileName;
    //本次录音的各段pcm文件
    private final List<String> filesName = new ArrayList<>();
    private Thread recordThread;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    /**
     * 创建录音对象
     *
     * @param fileName 文件名，结果为 FileUtil.AUDIO_WAV_BASEPATH + fileName + ".wav"
     */
    public void createDefaultAudio(String fileName) {
        // The minimum buffer size for this rate, channel and encoding becomes both the AudioRecord
        // buffer and the writer's read size.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
        // A denied microphone permission shows up here as an uninitialised AudioRecord; it is
        // released and the status stays NO_READY.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new IllegalStateException("录音初始化失败,请检查是否禁止了录音权限~");
        }
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * 开始或继续录音
     *
     * @param listener 收到每段录音数据
     */
    public void startRecord(final RecordStreamListener listener) {
        // Both checks are needed: release() resets status without clearing fileName, so after
        // stopRecord or rest a new createDefaultAudio is required.
        if (status == Status.STATUS_NO_READY || TextUtils.isEmpty(fileName)) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        Log.d(TAG, "===startRecord===" + audioRecord.getState());
        audioRecord.startRecording();
        // Segments are numbered by how many exist so far, so fileName "rec" gives "rec_0", then
        // "rec_1" after a pause and resume.
        final String pcmPath = FileUtil.getPcmFileAbsolutePath(fileName + "_" + filesName.size());
        filesName.add(pcmPath);
        status = Status.STATUS_START;
        // The thread gets its own copies, so release() nulling the field cannot hand it a null
        // reference mid-loop.
        final AudioRecord record = audioRecord;
        final int bufferSize = bufferSizeInBytes;
        recordThread = new Thread(() -> writeDataTOFile(record, bufferSize, pcmPath, listener));
        recordThread.start();
    }

    /**
     * 暂停录音，当前这段pcm写完后返回
     */
    public void pauseRecord() {
        Log.d(TAG, "===pauseRecord===");
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        // stopRecordThread waits for the writer, so the segment file is closed before the status
        // becomes PAUSE.
        stopRecordThread();
        status = Status.STATUS_PAUSE;
    }

    /**
     * 停止录音：各段pcm合成 wav 后删除，释放录音对象
     */
    public void stopRecord() {
        Log.d(TAG, "===stopRecord===");
        if (status == Status.STATUS_START) {
            stopRecordThread();
        }
        // An empty segment list counts as merged, so nothing is written and the cleanup still
        // runs.
        boolean merged = filesName.isEmpty()
                || mergePcmFilesToWavFile(filesName, FileUtil.getWavFileAbsolutePath(fileName));
        if (merged) {
            deletePcmFiles();
        } else {
            // After a failed merge the pcm files stay on disk, but the list is cleared so a later
            // session does not pick them up.
            filesName.clear();
        }
        release();
    }

    /**
     * 把目前录到的内容写成 FileUtil.AUDIO_WAV_BASEPATH + name + ".wav" 供试听，录音可继续
     */
    public void temporaryPayFile(String name) {
        // The copy shields the merge from startRecord adding a segment meanwhile; the merge's
        // result is ignored here.
        mergePcmFilesToWavFile(new ArrayList<>(filesName), FileUtil.getWavFileAbsolutePath(name));
    }

    /**
     * 重置：丢弃已录内容，回到未初始化状态
     */
    public void rest() {
        // rest discards everything: it stops a running writer first, so no segment is still open
        // when the files are deleted.
        if (status == Status.STATUS_START) {
            stopRecordThread();
        }
        deletePcmFiles();
        release();
    }

    public Status getStatus() {
        return status;
    }

    private void stopRecordThread() {
        // 先改状态让录音线程退出循环
        status = Status.STATUS_PAUSE;
        // Stopping the AudioRecord makes a blocked read return, so the writer sees the new status
        // and ends.
        audioRecord.stop();
        if (recordThread != null) {
            try {
                // Joining guarantees the writer has closed its file before any merge reads it.
                recordThread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored so callers further up can still see it.
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        // Status goes back to NO_READY even when there was no AudioRecord to release.
        status = Status.STATUS_NO_READY;
    }

    private void deletePcmFiles() {
        for (String path : filesName) {
            // The delete results are ignored; the list is cleared regardless.
            new File(path).delete();
        }
        filesName.clear();
    }

    /**
     * 录音数据写入pcm文件
     */
    private void writeDataTOFile(AudioRecord record, int bufferSize, String pcmPath, RecordStreamListener listener) {
        byte[] audiodata = new byte[bufferSize];
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pcmPath);
            // The loop re-reads the volatile status on each pass, so a change made by
            // stopRecordThread on another thread is seen.
            while (status == Status.STATUS_START) {
                int readsize = record.read(audiodata, 0, bufferSize);
                // Zero or negative results from read() are error codes or empty reads and are not
                // written.
                if (readsize > 0) {
                    fos.write(audiodata, 0, readsize);
                    if (listener != null) {
                        // The listener runs on the recording thread and receives the shared
                        // buffer, which the next read overwrites.
                        listener.recordOfByte(audiodata, 0, readsize);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * 多个pcm文件按顺序合成一个wav文件
     */
    private boolean mergePcmFilesToWavFile(List<String> filePaths, String wavPath) {
        // Lengths are measured before writing, so the header sizes match exactly the bytes copied
        // below.
        long[] lengths = new long[filePaths.size()];
        long totalAudioLen = 0;
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = new File(filePaths.get(i)).length();
            totalAudioLen += lengths[i];
        }
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(wavPath)) {
            writeWaveFileHeader(out, totalAudioLen, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT, AUDIO_BITS);
            for (int i = 0; i < lengths.length; i++) {
                if (lengths[i] == 0) {
                    continue;
                }
                try (FileInputStream in = new FileInputStream(filePaths.get(i))) {
                    long remaining = lengths[i];
                    int len;
                    // At most the measured length is copied, so bytes that a still-running writer
                    // appends after measuring cannot make the data exceed the header's size.
                    while (remaining > 0
                            && (len = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                        out.write(buffer, 0, len);
                        remaining -= len;
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    /**
     * 44字节的wav文件头（PCM）
     */
    private void writeWaveFileHeader(OutputStream out, long totalAudioLen, int sampleRate, int channels, int bits) throws IOException {
        // 1 channel × 16 bits / 8 = 2 bytes per sample frame.
        int blockAlign = channels * bits / 8;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'});
        // The RIFF size counts everything after its own field: the data plus 36 header bytes, so
        // 88200 bytes of audio gives 88236.
        header.putInt((int) (totalAudioLen + 36));
        header.put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '});
        // A fmt chunk of 16 bytes with format code 1 marks uncompressed PCM.
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt(sampleRate);
        // Byte rate is 44100 × 2 = 88200 bytes per second.
        header.putInt(sampleRate * blockAlign);
        header.putShort((short) blockAlign);
        header.putShort((short) bits);
        header.put(new byte[]{'d', 'a', 't', 'a'});
        // The data chunk size is the total pcm length; the int cast limits it to what a 32-bit
        // field holds.
        header.putInt((int) totalAudioLen);
        out.write(header.array());
    }

    /**
     * 录音状态
     */
    public enum Status {
        //未初始化
        STATUS_NO_READY,
        //已初始化，未开始
        STATUS_READY,
        //录音中
        STATUS_START,
        //暂停
        STATUS_PAUSE
    }
}
