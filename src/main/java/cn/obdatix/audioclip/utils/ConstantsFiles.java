/*
 * Builds the storage paths the app reads and writes, all resolved once when the class is first
 * loaded. Static fields initialise in textual order, so AppPath is set before the feature folders
 * that extend it, and Recorder_Music_Path calls getFilePath last. getFilePath maps the device
 * brand to a recording-type code, and getRecordSubdir turns that code into a folder under external
 * storage.
 */
package cn.obdatix.audioclip.utils;

import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public class ConstantsFiles {
    public static String getFilePath() {
        File file = null;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        // The brand is upper-cased so differences in casing still match; only the first case picks
        // a recording folder, and every other brand, listed or not, leaves file null and yields an
        // empty string.
        switch (Build.BRAND.toUpperCase()) {
            case "HONOR":
                file = getRecordSubdir(externalStorageDirectory, H_SOUND, null);
                break;
            case "HUAWEI":
                break;
            case "MEIZU":
                break;
            case "OPPO":
                break;
            case "SAMSUNG":
                break;
            case "VIVO":
                break;
            case "XIAOMI":
                break;
        }
        if (file != null) {
            return file.getPath();
        }
        return "";
    }

    /**
     * Naming-rule codes passed as type to getRecordSubdir; each one selects a case there.
     */
    private static final int DEFALURE = 0;          //手机品牌命名规则
    private static final int H_SOUND = 1;
    private static final int X_MIUI_SR = 2;
    private static final int MZ_RECORD = 3;
    private static final int OP_RECORDINGS = 4;
    private static final int VI_RECORDER = 5;
    private static final int SAM_VOICE = 6;

    /**
     * 通过录音类型获取录音保存路径
     *
     * @param subdirPath 父路径
     * @param type       录音命名规则
     * @param defaultDir 默认路径
     * @return 文件路径
     */
    private static File getRecordSubdir(File subdirPath, int type, File defaultDir) {
        File parentFile, recordDir = defaultDir;
        String dirName = "";
        // H_SOUND, SAM_VOICE and DEFALURE share one branch that nests Sounds below the root joined
        // with dirName; the other codes append a fixed folder, so MZ_RECORD gives <root>/Record.
        switch (type) {
            case H_SOUND:
            case SAM_VOICE:
            case DEFALURE:
                parentFile = new File(subdirPath, dirName);
                recordDir = new File(parentFile, "Sounds");
                break;
            case X_MIUI_SR:
                recordDir = new File(subdirPath, "MIUI/sound_recorder");
                break;
            case MZ_RECORD:
                recordDir = new File(subdirPath, "Record");
                break;
            case OP_RECORDINGS:
                recordDir = new File(subdirPath, "Recordings");
                break;
            case VI_RECORDER:
                recordDir = new File(subdirPath, "Recorder");
                break;
            default:
                recordDir = new File(subdirPath, dirName);
                break;
        }
        return recordDir;
    }

    /**
     * Root for everything the app writes: the external storage path plus the app name from
     * AppUtils, giving <root>/<app name>.
     */
    public static String AppPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + AppUtils.getAppName();
    /**
     * Each feature folder is AppPath plus a fixed suffix, such as <root>/<app name>/record; these
     * are plain strings and no folder is created here.
     */
    public static String RECORD_LIST_PATH = ConstantsFiles.AppPath + "/record";
    public static String MIX_LIST_PATH = ConstantsFiles.AppPath + "/Video_List";
    public static String CONVERSION_LIST_PATH = ConstantsFiles.AppPath + "/conversion";
    public static String FADE_LIST_PATH = ConstantsFiles.AppPath + "/fade";
    public static String EDITOR_LIST_PATH = ConstantsFiles.AppPath + "/fade";
    public static String SYNTHETIC_LIST_PATH = ConstantsFiles.AppPath + "/synthetic";
    public static String EXTRACT_LIST_PATH = ConstantsFiles.AppPath + "/extract";
    public static String TEMPORARY_LIST_PATH = ConstantsFiles.AppPath + "/temporary";
    public static String RING_LIST_PATH = ConstantsFiles.AppPath + "/ring";
    public static String CUT_LIST_PATH = ConstantsFiles.AppPath + "/cut";
    public static String BLANK_LIST_PATH = ConstantsFiles.AppPath + "/blank";
    public static String ACCOMPANY_LIST_PATH = ConstantsFiles.AppPath + "/accompany";

    //软体目录本地存储
    public static String XML_PATH = ConstantsFiles.AppPath;
    //音乐其他目录
    public static String QQ_Path = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
    public static String WeCath_Path = Environment.getExternalStorageDirectory().toString() + "/Download/WeiXin";

    public static String QQ_Music_Path = Environment.getExternalStorageDirectory().toString() + "/qqmusic/song";
    public static String WYY_Music_Path = Environment.getExternalStorageDirectory().toString() + "/netease/cloudmusic/Music";
    public static String KG_Music_Path = Environment.getExternalStorageDirectory().toString() + "/kgmusic/download";
    public static String KW_Music_Path = Environment.getExternalStorageDirectory().toString() + "/KuwoMusic/music";
    public static String MG_Music_Path = Environment.getExternalStorageDirectory().toString() + "/12530/download";
    public static String XM_Music_Path = Environment.getExternalStorageDirectory().toString() + "xiami/audios";
    public static String TIM_Music_Path = Environment.getExternalStorageDirectory().toString() + "tencent/TIMfile_recv";
    /**
     * Computed last during class loading by calling getFilePath, so it holds an empty string on
     * brands without a mapped folder.
     */
    public static String Recorder_Music_Path =  ConstantsFiles.getFilePath();


}
