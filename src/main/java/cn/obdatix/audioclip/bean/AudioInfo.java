/*
 * Mutable holder for one audio file's tags and file facts, filled through setters. Only title,
 * size and id can be read back; album, artist and duration have setters but no getters in this
 * class.
 */
package cn.obdatix.audioclip.bean;

/**
 * 音频文件信息（由 FileDetails.getMucisInfo 读取）
 */
public class AudioInfo {

    private String title;
    private String album;
    private String artist;
    /**
     * 时长，毫秒数文本
     */
    private String duration;
    private long size;
    /**
     * 文件最后修改时间
     */
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
