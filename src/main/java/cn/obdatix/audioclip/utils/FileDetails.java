/*
 * Reads file size and audio metadata from local files. getMucisInfo fills an AudioInfo only when
 * the whole metadata read succeeds; otherwise it returns the object with no setter called.
 */
package cn.obdatix.audioclip.utils;

import android.media.MediaMetadataRetriever;

import cn.obdatix.audioclip.bean.AudioInfo;

import java.io.File;
import java.io.FileInputStream;

/**
 * 获取文件大小的工具类
 *
 */
public class FileDetails {

    // 取得文件大小
    public static long getFileSizes(File f) throws Exception {
        // The size comes from the stream's available() count; a missing file is created empty and
        // 0 is returned.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
            System.out.println("文件夹不存在");
        }
        return size;
    }

    /**
     * 获取音频文件信息
     * @param filePath 文件地址
     * @return 文件信息
     */
    public static AudioInfo getMucisInfo(String filePath) {
        AudioInfo mucisInfo = new AudioInfo();

        File file = new File(filePath.trim());
        // The modification time serves as the id, so two reads of an unchanged file give the same
        // id.
        long id = file.lastModified();
        String name = file.getName();
        long size = file.length();
        String album = "";
        String artist = "";
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // A missing or unreadable file throws here, skipping every setter; the finally block still
        // releases the retriever.
        try (FileInputStream inputStream = new FileInputStream(new File(filePath).getAbsolutePath())) {
            mmr.setDataSource(inputStream.getFD());
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 时长无法解析时跳过赋值
            Long.parseLong(duration);
            mmr.getEmbeddedPicture();//专辑cover
            // The title is the file name, extension included.
            mucisInfo.setTitle(name);
            mucisInfo.setAlbum(album);
            mucisInfo.setArtist(artist);
            mucisInfo.setDuration(duration);
            mucisInfo.setSize(size);
            mucisInfo.setId(id);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mucisInfo;

    }

}
