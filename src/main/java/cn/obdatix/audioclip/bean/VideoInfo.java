/*
 * Serializable holder for one video file: path, name, duration, size and a playing flag. The class
 * gives playing a getter but no setter, so nothing here ever sets it to true.
 */
package cn.obdatix.audioclip.bean;

import java.io.Serializable;

/**
 * 视频文件信息
 */
public class VideoInfo implements Serializable {

    private String path;
    private String name;
    /**
     * 时长（毫秒）
     */
    private long duration;
    /**
     * 文件大小（字节）
     */
    private long size;
    private boolean playing;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A long of milliseconds, unlike Audio, which keeps its duration as display text.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isPlaying() {
        return playing;
    }
}
