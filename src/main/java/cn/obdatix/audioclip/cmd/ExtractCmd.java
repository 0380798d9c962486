/*
 * Builds an ffmpeg command that drops video with -vn and writes the remaining audio to outputMp3,
 * encoded as its extension selects.
 */
package cn.obdatix.audioclip.cmd;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

public class ExtractCmd {
    /**
     * @param inputVideo 输入文件
     * @param outputMp3 输出文件
     */
    public static String[] extractAudio(String inputVideo, String outputMp3) {
       RxFFmpegCommandList cmd = new RxFFmpegCommandList();
       cmd.add("-i");
       cmd.add(inputVideo);
       cmd.add("-vn");
       cmd.add(outputMp3);
        return cmd.build();
    }
}
