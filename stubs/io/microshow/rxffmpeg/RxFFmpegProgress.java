/* Stand-in for RxFFmpeg's RxFFmpegProgress (io.microshow.rxffmpeg, not served by any registry here): one progress
 * report of a running command. */
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** 0–100, the time reached against the duration of the first input. */
    public int progress;
    /** Time reached in the output, in milliseconds. */
    public long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
