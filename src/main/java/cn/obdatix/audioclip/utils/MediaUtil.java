/*
 * Lists videos from the MediaStore video table, newest first, optionally filtered by a
 * display-name substring, and skips rows whose file is gone. Each row becomes a VideoInfo with the
 * path, the file name, the size and the raw duration in milliseconds.
 */
package cn.obdatix.audioclip.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.obdatix.audioclip.bean.VideoInfo;
import cn.obdatix.audioclip.widget.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体库中的视频
 */
public class MediaUtil {

    /**
     * 媒体库中的视频，按修改时间从新到旧；filter不为空时只取文件名包含它的
     */
    public static List<VideoInfo> getVideoList(Context context, String filter) {
        List<VideoInfo> list = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        // With no filter, selection and selectionArgs stay null and every video row is returned.
        if (!TextUtils.isEmpty(filter)) {
            selection = MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?";
            selectionArgs = new String[]{"%" + filter + "%"};
        }
        // The column indices 0, 1 and 2 read below follow this projection order; the sort is done
        // by the provider, by DATE_MODIFIED.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION},
                selection, selectionArgs, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // 跳过文件已不存在的记录
            if (path == null || !new File(path).isFile()) {
                continue;
            }
            VideoInfo info = new VideoInfo();
            info.setPath(path);
            info.setName(new File(path).getName());
            info.setSize(cursor.getLong(1));
            // Duration stays a raw millisecond count here, unlike FileUtils, which stores
            // formatted text; formatTime turns it into display text.
            info.setDuration(cursor.getLong(2));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 毫秒转 "mm:ss"（满一小时为 "h:mm:ss"）
     */
    public static String formatTime(long duration) {
        // Formatting is left entirely to TimeUtils.stringForTime2.
        return TimeUtils.stringForTime2(duration);
    }
}
