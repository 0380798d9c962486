/*
 * Resolves where wav and pcm recordings are stored under the app folder, and lists what is stored
 * there. The two path builders first require mounted external storage. They then append the
 * missing extension, create the base folder if it is absent, and return the base path plus the
 * name. Wav files sit directly in the app folder, which also holds the pcm subfolder, so the wav
 * listing keeps only regular files ending in .wav, while the pcm listing returns every entry.
 */
package cn.obdatix.audioclip.utils.recorder;

import android.os.Environment;
import android.text.TextUtils;

import cn.obdatix.audioclip.utils.ConstantsFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    /**
     * Root for wav files; it is the app folder itself, so the pcm subfolder below lives inside it.
     */
    public static final String AUDIO_WAV_BASEPATH = ConstantsFiles.AppPath + File.separator; // wav音频文件存储根路径


    private static final String AUDIO_PCM_BASEPATH = ConstantsFiles.AppPath + File.separator + "pcm" + File.separator;// pcm音频文件存储根路径



    /**
     * 根据文件的绝对路径获取文件名但不包含扩展名
     */
    public static String getFileNameNoEx(String fileName) {

        // Null or empty input is returned as is; otherwise the text after the last dot is cut,
        // e.g. "rec.01.wav" gives "rec.01" and "rec" gives "rec".
        if ((fileName != null) && (fileName.length() > 0)) {

            int dot = fileName.lastIndexOf('.');

            if ((dot > -1) && (dot < (fileName.length()))) {

                return fileName.substring(0, dot);

            }

        }

        return fileName;

    }

    /**
     * 获取文件扩展名
     */
    public static String getFormatName(String filename) {
        // Splits on a literal dot and takes the last piece: "song.mp3" gives "mp3" and "song"
        // gives "". Trailing empty pieces are dropped, so "song." also gives "". A null name
        // throws from trim.
        String[] list = filename.trim().split("\\.");
        int num = list.length;
        if (num >= 2) {
            return list[num - 1];
        } else {
            return "";
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean judgeFile(String strFile) {
        File file = new File(strFile);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果不存在，是否能成功的建立文件件
     */
    public static boolean bFolder(String folderPath) {
        // Returns true when anything exists at the path; otherwise returns whether mkdirs created
        // the folder and any missing parents.
        File myFolder = new File(folderPath);
        if (myFolder.exists()) {
            return true;
        } else {
            if (myFolder.mkdirs()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Empty or null names are rejected; "take1" becomes AUDIO_PCM_BASEPATH + "take1.pcm", and the
     * pcm folder is created if missing.
     */
    public static String getPcmFileAbsolutePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioRawPath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".pcm")) {
                fileName = fileName + ".pcm";
            }
            String fileBasePath = AUDIO_PCM_BASEPATH;
            File file = new File(fileBasePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioRawPath = fileBasePath + fileName;
        }
        return mAudioRawPath;
    }

    /**
     * 获取wav音频文件绝对路径
     */
    public static String getWavFileAbsolutePath(String fileName) {
        // Only null is rejected here, so an empty name yields the base path plus ".wav".
        if (fileName == null) {
            throw new NullPointerException("fileName can't be null");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioWavPath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            String fileBasePath = AUDIO_WAV_BASEPATH;
            File file = new File(fileBasePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioWavPath = fileBasePath + fileName;
        }
        return mAudioWavPath;
    }

    public static boolean isSdcardExit() {
        // True only for MEDIA_MOUNTED, the read-write mounted state; read-only media count as
        // absent.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    public static List<File> getPcmFiles() {
        List<File> pcmFile = new ArrayList<File>();
        String fileBasePath = AUDIO_PCM_BASEPATH;
        File file = new File(fileBasePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles gives null when the path is not a folder or cannot be read; an empty list
            // is returned then.
            if (files == null) {
                return pcmFile;
            }
            for (File mf : files) {
                pcmFile.add(mf);
            }
        }
        return pcmFile;
    }

    /**
     * Synchronized on the FileUtil class, so concurrent wav listings run one at a time.
     */
    public synchronized static List<File> getWavFiles() {
        List<File> wavFile = new ArrayList<File>();
        String fileBasePath = AUDIO_WAV_BASEPATH;
        File file = new File(fileBasePath);
        if (file.exists()) {
            // The folder also holds the pcm folder and other audio, so only wav files are taken.
            File[] files = file.listFiles();
            for (File mf : files) {
                if (mf.isFile() && mf.getName().endsWith(".wav")) {
                    wavFile.add(mf);
                }
            }
        }
        return wavFile;
    }
}
