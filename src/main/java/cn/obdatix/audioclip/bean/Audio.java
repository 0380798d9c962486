/*
 * Parcelable record for one audio file, so it can travel inside intents and bundles. writeToParcel
 * writes the six fields in the same order that the Parcel constructor reads them: url,
 * displayName, size, duration, lastModified, then playing as a single byte.
 */
package cn.obdatix.audioclip.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音频文件信息
 */
public class Audio implements Parcelable {

    /**
     * 文件绝对路径
     */
    private String url;
    /**
     * 文件名（含扩展名）
     */
    private String displayName;
    /**
     * 文件大小（字节）
     */
    private long size;
    /**
     * 时长（显示用文本）
     */
    private String duration;
    /**
     * 最后修改时间（毫秒）
     */
    private long lastModified;
    /**
     * 是否正在试听
     */
    private boolean playing;

    public Audio() {
    }

    /**
     * Reads must mirror writeToParcel's order; a field added in one place but not in the same spot
     * in the other makes every later field read the wrong value.
     */
    protected Audio(Parcel in) {
        url = in.readString();
        displayName = in.readString();
        size = in.readLong();
        duration = in.readString();
        lastModified = in.readLong();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        playing = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild Audio objects from a parcel, for example when a list of them is
     * read from intent extras.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(displayName);
        dest.writeLong(size);
        dest.writeString(duration);
        dest.writeLong(lastModified);
        dest.writeByte((byte) (playing ? 1 : 0));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
