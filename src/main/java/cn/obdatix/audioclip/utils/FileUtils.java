/*
 * Reads audio files into Audio beans, either straight from one folder or from the MediaStore audio
 * table, and checks names for, renames, deletes and rescans single files. Folder listings filter
 * by extension and read each file's duration through MediaMetadataRetriever. MediaStore listings
 * take path, size and duration from the query and drop rows whose file no longer exists. Both
 * routes fill lastModified from the file on disk, and the two sorting entry points order by that
 * value. judgeNameFile checks a new base name against the folder of the old file, while
 * changeFileName takes a complete target File.
 */
package cn.obdatix.audioclip.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.widget.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 音频文件的查询、命名检查等
 */
public class FileUtils {

    /**
     * 文件夹中按扩展名认作音频的格式
     */
    private static final String[] AUDIO_SUFFIX = {".mp3", ".aac", ".m4a", ".wav", ".flac", ".wma"};

    /**
     * 读取音频文件信息
     *
     * @param path 文件路径
     * @param flag 1：调用方已知是音频文件；0：还要判断文件里有没有音轨，没有时返回null
     * @return 文件不存在时返回null
     */
    public static Audio getAudioInfo(String path, int flag) {
        // A missing path or a directory gives null before any metadata is read.
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        String duration = null;
        String hasAudio = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        FileInputStream inputStream = null;
        try {
            // The retriever reads through the stream's file descriptor, so the stream must stay
            // open until both extractMetadata calls are done; it is closed only in the finally
            // block.
            inputStream = new FileInputStream(file);
            mmr.setDataSource(inputStream.getFD());
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                // The retriever is released whether or not reading failed, so each call frees its
                // native resources.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only flag 0 asks for an audio track; any other flag value skips the check, and a null
        // hasAudio from a failed read then makes the flag-0 case return null.
        if (flag == 0 && !"yes".equals(hasAudio)) {
            return null;
        }
        Audio audio = new Audio();
        audio.setUrl(path);
        audio.setDisplayName(file.getName());
        audio.setSize(file.length());
        // A null or unreadable duration becomes 0 inside formatDuration rather than an error.
        audio.setDuration(formatDuration(duration));
        audio.setLastModified(file.lastModified());
        return audio;
    }

    /**
     * 文件夹中的音频，按修改时间从新到旧；dir为空时取媒体库中的全部音频
     */
    public static List<Audio> getAudioInfoPath(Context context, String dir) {
        List<Audio> list = getAudioList(context, dir);
        // Newest first; Long.compare is used because subtracting two long timestamps and casting
        // to int could overflow and flip the order.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
        return list;
    }

    /**
     * 同 getAudioInfoPath，按修改时间从旧到新
     */
    public static List<Audio> getAudioInfoPathAsc(Context context, String dir) {
        List<Audio> list = getAudioList(context, dir);
        Collections.sort(list, (a, b) -> Long.compare(a.getLastModified(), b.getLastModified()));
        return list;
    }

    /**
     * 媒体库中文件名包含 name 的音频
     */
    public static List<Audio> getAudioInfoName(Context context, String name) {
        // The name is wrapped in % wildcards and bound as a selection argument, so quotes in it
        // cannot break the SQL; "demo" matches "my_demo.mp3".
        return queryAudio(context, MediaStore.Audio.Media.DISPLAY_NAME + " LIKE ?", new String[]{"%" + name + "%"});
    }

    /**
     * 由选取结果的Uri得到文件路径，查不到时返回null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file Uri already carries the path; other Uris, such as content Uris, are resolved
        // through their DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        // A null cursor or a row-less result leaves path null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A directory or missing path returns false without attempting a delete.
        return file.isFile() && file.delete();
    }

    /**
     * 立即通知媒体库更新该路径
     */
    public static void refreshFiles_noDelayTime(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * 去掉文件名中的特殊字符：只保留文字、数字、下划线和横线
     */
    public static String stringFilter(String str) {
        // Unicode letters and digits survive, so Chinese names stay intact; "a b-c_1!.mp3" becomes
        // "ab-c_1mp3", because spaces and dots are removed as well.
        return str.replaceAll("[^\\p{L}\\p{N}_\\-]", "");
    }

    /**
     * 检查重命名用的新文件名
     *
     * @param oldPath 原文件路径
     * @param newName 新文件名（不含扩展名）
     * @return 可以使用时返回"true"，否则返回提示文字
     */
    public static String judgeNameFile(String oldPath, String newName) {
        if (TextUtils.isEmpty(newName)) {
            return "文件名不能为空";
        }
        // Any character the filter removes makes the two strings differ, so a single space or dot
        // is enough to reject the name.
        if (!newName.equals(stringFilter(newName))) {
            return "文件名不能使用特殊字符命名！";
        }
        File oldFile = new File(oldPath);
        // 与重命名时一样，扩展名取原文件名最后一个点后的部分
        String[] split = oldFile.getName().split("\\.(?=[^.]*$)");
        // "song.live.mp3" splits into "song.live" and "mp3", so newName "a" is checked as "a.mp3";
        // an old name without a dot leaves the new name bare.
        String newFileName = split.length > 1 ? newName + "." + split[1] : newName;
        // The check looks in the old file's folder, so keeping the current name counts as taken,
        // since the old file itself exists.
        if (new File(oldFile.getParent(), newFileName).exists()) {
            return "该名称已经存在，请重新输入";
        }
        return "true";
    }

    /**
     * 重命名文件
     */
    public static boolean changeFileName(String oldPath, File newFile) {
        // File.renameTo reports failure through its false result rather than an exception.
        return new File(oldPath).renameTo(newFile);
    }

    private static List<Audio> getAudioList(Context context, String dir) {
        // A null or empty dir falls back to the whole MediaStore audio table; the callers re-sort
        // it by file time afterwards.
        if (TextUtils.isEmpty(dir)) {
            return queryAudio(context, null, null);
        }
        List<Audio> list = new ArrayList<>();
        // listFiles returns null when dir is not a readable directory, which yields an empty list;
        // subfolders are not searched.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isAudioFile(file.getName())) {
                    // Flag 1 skips the audio-track check, because the extension test above has
                    // already accepted the file.
                    Audio audio = getAudioInfo(file.getAbsolutePath(), 1);
                    if (audio != null) {
                        list.add(audio);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 查询媒体库中的音频，跳过文件已不存在的记录
     */
    private static List<Audio> queryAudio(Context context, String selection, String[] selectionArgs) {
        List<Audio> list = new ArrayList<>();
        // The projection order DATA, SIZE, DURATION is what the column indices 0, 1 and 2 below
        // rely on.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION},
                selection, selectionArgs, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path == null) {
                continue;
            }
            File file = new File(path);
            // MediaStore rows can outlive their files, so rows whose path no longer exists on disk
            // are skipped.
            if (!file.isFile()) {
                continue;
            }
            Audio audio = new Audio();
            audio.setUrl(path);
            audio.setDisplayName(file.getName());
            // Size comes from the MediaStore row, while the modification time comes from the file
            // itself.
            audio.setSize(cursor.getLong(1));
            audio.setDuration(formatDuration(cursor.getString(2)));
            audio.setLastModified(file.lastModified());
            list.add(audio);
        }
        cursor.close();
        return list;
    }

    private static boolean isAudioFile(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : AUDIO_SUFFIX) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 毫秒数文本转成 "mm:ss"，读不出时为 "00:00"
     */
    private static String formatDuration(String duration) {
        int ms = 0;
        try {
            // Text such as "75000" parses to 75000 ms; null or non-numeric text throws, and ms
            // then stays 0.
            ms = (int) Long.parseLong(duration);
        } catch (Exception e) {
            // 没有时长信息
        }
        return TimeUtils.formatSecondTime(ms);
    }
}
