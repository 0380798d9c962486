/*
 * Builds ffmpeg argument arrays that trim two audio files, scale the volume of each and mix them
 * into one MP3. The three variants differ only in how the output length is chosen: the shorter
 * clip, the longer clip, or the first clip with the second one looped. The filter graphs match the
 * mix methods of AudioCmd, but the arguments are collected in an RxFFmpegCommandList and only
 * album metadata is set.
 */
package cn.obdatix.audioclip.cmd;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

public class MixCmd {

    /**
     * Times are whole seconds, and asetpts restarts each trimmed clip at zero so the two line up.
     * otherVolume multiplies the first file and mainVolume the second, so 0.5 halves the level and
     * 2.0 doubles it. With clips of 30 s and 10 s, duration=shortest ends the output at 10 s.
     */
    public static String[] cutandmixAudio(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String filterComplex = "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                "[aud1]volume=" + otherVolume + "[a0];" +
                "[aud2]volume=" + mainVolume + "[a1];" +
                "[a0][a1]amix=inputs=2:duration=shortest[out]";

        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.add("-i");
        cmd.add(audioPath1);
        cmd.add("-i");
        cmd.add( audioPath2);
        cmd.add( "-filter_complex");
        cmd.add(filterComplex);
        // -map [out] selects only the mix output, so no input stream is copied alongside it.
        cmd.add("-map");
        cmd.add("[out]");
        cmd.add("-vn");
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-ac");
        cmd.add("2");
        cmd.add("-metadata");
        cmd.add("album=AudioMix");
        cmd.add("-y");
        cmd.add(outputPath);

        return cmd.build();
    }

    /**
     * duration=longest runs until the longer clip ends, so the 30 s and 10 s example lasts 30 s,
     * and the last 20 s hold only the first clip.
     */
    public static String[] cutandmixAudioForLong(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String filterComplex = "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                "[aud1]volume=" + otherVolume + "[a0];" +
                "[aud2]volume=" + mainVolume + "[a1];" +
                "[a0][a1]amix=inputs=2:duration=longest[out]";

        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.add("-i");
        cmd.add(audioPath1);
        cmd.add("-i");
        cmd.add( audioPath2);
        cmd.add( "-filter_complex");
        cmd.add(filterComplex);
        cmd.add("-map");
        cmd.add("[out]");
        cmd.add("-vn");
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-ac");
        cmd.add("2");
        cmd.add("-metadata");
        cmd.add("album=AudioMix");
        cmd.add("-y");
        cmd.add(outputPath);

        return cmd.build();
    }

    /**
     * aloop with loop=-1 repeats the second clip without end, and duration=first stops the mix
     * when the first clip ends. The 30 s and 10 s example gives 30 s with the second clip heard
     * three times.
     */
    public static String[] cutandmixAudioForLongLoop(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String filterComplex = "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                "[aud1]volume=" + otherVolume + "[a0];" +
                "[aud2]volume=" + mainVolume + "[a1];" +
                "[a1]aloop=loop=-1:size=2e+09[aud3];" +
                "[a0][aud3]amix=inputs=2:duration=first[out]";

        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.add("-i");
        cmd.add(audioPath1);
        cmd.add("-i");
        cmd.add( audioPath2);
        cmd.add( "-filter_complex");
        cmd.add(filterComplex);
        cmd.add("-map");
        cmd.add("[out]");
        cmd.add("-vn");
        cmd.add("-acodec");
        cmd.add("libmp3lame");
        cmd.add("-ac");
        cmd.add("2");
        cmd.add("-metadata");
        cmd.add("album=AudioMix");
        cmd.add("-y");
        cmd.add(outputPath);

        return cmd.build();
    }

}
