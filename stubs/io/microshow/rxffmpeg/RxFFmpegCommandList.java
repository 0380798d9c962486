/* Stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg, not served by any registry here): an
 * argument list that already holds "ffmpeg" and "-y", so callers go on with "-i" and the rest. */
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        super();
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
