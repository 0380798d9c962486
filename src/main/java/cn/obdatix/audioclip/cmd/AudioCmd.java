/*
 * Static builders of ffmpeg argument arrays for audio edits: mixing two trimmed clips, reversing,
 * channel extraction or cancellation, silence, trimming with fades and speed, cutting out a middle
 * span, stream copy, and format, sample-rate and tempo changes. None of the methods runs ffmpeg;
 * each returns the arguments for a caller to execute. The three mix methods write out arrays whose
 * first element is "ffmpeg", while the rest collect arguments in an RxFFmpegCommandList and return
 * its build() result. Filter times are in seconds, and getCutAudioCmd alone takes milliseconds and
 * divides them by 1000.
 */
package cn.obdatix.audioclip.cmd;

import com.orhanobut.logger.Logger;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

public class AudioCmd {

    /**
     * Trims the first file to start1..end1 and the second to start2..end2 in whole seconds.
     * asetpts restarts each clip at zero so the two line up. otherVolume scales the first file and
     * mainVolume the second, and amix with duration=shortest stops at the shorter clip. Example:
     * clips 0:30 and 5:15 are 30 s and 10 s long, so the output lasts 10 s.
     */
    public static String[] cutandmixAudio(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String[] cmd = new String[]{
                "ffmpeg",
                "-i", audioPath1,
                "-i", audioPath2,
                "-filter_complex",
                "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                        "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                        "[aud1]volume=" + otherVolume + "[a0];" +
                        "[aud2]volume=" + mainVolume + "[a1];" +
                        "[a0][a1]amix=inputs=2:duration=shortest[out]",
                "-map", "[out]",
                "-vn",
                "-acodec", "libmp3lame",
                "-ac", "2",
                "-metadata", "title=临时混合",
                "-metadata", "album=AudioMix",
                "-y",
                outputPath
        };
        return cmd;
    }

    /**
     * Uses the same graph as cutandmixAudio, but with duration=longest: the 30 s and 10 s clips
     * give 30 s of output, and the last 20 s hold only the first clip.
     */
    public static String[] cutandmixAudioForLong(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String[] cmd = new String[]{
                "ffmpeg",
                "-i", audioPath1,
                "-i", audioPath2,
                "-filter_complex",
                "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                        "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                        "[aud1]volume=" + otherVolume + "[a0];" +
                        "[aud2]volume=" + mainVolume + "[a1];" +
                        "[a0][a1]amix=inputs=2:duration=longest[out]",
                "-map", "[out]",
                "-vn",
                "-acodec", "libmp3lame",
                "-ac", "2",
                "-metadata", "title=临时混合",
                "-metadata", "album=AudioMix",
                "-y",
                outputPath
        };
        return cmd;
    }

    /**
     * aloop with loop=-1 repeats the second clip without end, and duration=first stops the mix
     * when the first clip ends. The 30 s and 10 s example gives 30 s with the second clip heard
     * three times. Without duration=first, the endless loop would leave the output with no end.
     */
    public static String[] cutandmixAudioForLongLoop(String audioPath1, int start1, int end1, String audioPath2, int start2, int end2, String outputPath, double otherVolume, double mainVolume) {
        // 构建ffmpeg命令行参数
        String[] cmd = new String[]{
                "ffmpeg",
                "-i", audioPath1,
                "-i", audioPath2,
                "-filter_complex",
                "[0:a]atrim=" + start1 + ":" + end1 + ",asetpts=PTS-STARTPTS[aud1];" +
                        "[1:a]atrim=" + start2 + ":" + end2 + ",asetpts=PTS-STARTPTS[aud2];" +
                        "[aud1]volume=" + otherVolume + "[a0];" +
                        "[aud2]volume=" + mainVolume + "[a1];" +
                        "[a1]aloop=loop=-1:size=2e+09[aud3];" +
                        "[a0][aud3]amix=inputs=2:duration=first[out]",
                "-map", "[out]",
                "-vn",
                "-acodec", "libmp3lame",
                "-ac", "2",
                "-metadata", "title=临时混合",
                "-metadata", "album=AudioMix",
                "-y",
                outputPath
        };
        return cmd;
    }

    /**
     * 获得倒放音频指令
     *
     * @param inputPath  输入文件
     * @param outputPath 输出路径
     * @return 指令
     */
    public static String[] getBackAudioCmd(String inputPath, String outputPath) {
        // areverse plays the whole input backwards; the output format follows from the extension
        // of outputPath.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-af");
        cmdlist.add("areverse");
        cmdlist.add("-preset");
        cmdlist.add("superfast");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获得左右声道相减并转单声道的音频指令
     *
     * @param inputPath  输入文件
     * @param outputPath 输出路径
     * @return 指令
     */
    public static String[] getBanZAudioCmd(String inputPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-af");
        // pan keeps the left channel and inverts the right, and the -ac 1 downmix then combines
        // them. Sound that is identical in both channels cancels out, leaving what differs between
        // them.
        cmdlist.add("pan=stereo|c0=c0|c1=-1*c1");
        cmdlist.add("-ac");
        cmdlist.add("1");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * @param time       时长毫秒/1000
     * @param outputPath 输出路径
     */
    public static String[] getBlankAudioCmd(int time, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-f");
        cmdlist.add("lavfi");
        cmdlist.add("-t");
        // -t comes before -i, so it limits the endless anullsrc input; for example, a time of 5
        // gives five seconds of silence.
        cmdlist.add(time + "");//duration
        cmdlist.add("-i");
        cmdlist.add("anullsrc");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获得左声道音频指令
     *
     * @param inputPath  输入文件
     * @param outputPath 输出路径
     * @return 指令
     */
    public static String[] getChannelLeftAudioCmd(String inputPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-map_channel");
        // -map_channel reads input.stream.channel, so 0.0.0 is channel 0, the left, of the first
        // input's first stream; the right-channel builder uses 0.0.1.
        cmdlist.add("0.0.0");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获得右声道音频指令
     *
     * @param inputPath  输入文件
     * @param outputPath 输出路径
     * @return 指令
     */
    public static String[] getChannelRightAudioCmd(String inputPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-map_channel");
        cmdlist.add("0.0.1");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获得双声道音频指令
     *
     * @param inputPath  输入文件
     * @param outputPath 输出路径
     * @return 指令
     */
    public static String[] getChannelStereoscopicAudioCmd(String inputPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-ac");
        // -ac 2 makes the output two channels, so a mono input is copied into both.
        cmdlist.add("2");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获取剪切音频命令
     *
     * @param inputPath  输入文件地址
     * @param startTime  剪切开头
     * @param endTime    剪切结束截止
     * @param fadeIn     淡入时间 秒
     * @param volume     音量
     * @param rate       剪切播放速率
     * @param outputPath 输出文件地址
     */
    public static String[] getCutAudioCmd(String inputPath, long startTime, long endTime, int fadeIn, float volume, float rate, String outputPath) {
        // The millisecond bounds become seconds for atrim. The fade-in stage becomes anull when
        // fadeIn is 0, while the fade-out starts fadeIn seconds before the trimmed end and lasts
        // just as long. Example: 2000, 10000 and fadeIn 2 give atrim=2.0:10.0, a fade-in over 0–2
        // s, and afade out at st=6.0 with d=2, ending at the clip's 8 s length. atempo comes last,
        // so the fade times are measured before the speed change.
        String filter = "[0:a]atrim=" + ((double) startTime) / 1000 + ":" + ((double) endTime) / 1000 + ",asetpts=PTS-STARTPTS[aud1]" +
                ";[aud1]" + (fadeIn > 0 ? "afade=t=in:ss=0:d=" + fadeIn : "anull") + "[aud2]" +
                ";[aud2]afade=t=out:st=" + ((double) (endTime - startTime - fadeIn * 1000L)) / 1000 + ":d=" + fadeIn + "[aud3]" +
                ";[aud3]volume=" + volume + "[aud4]" +
                ";[aud4]atempo=" + rate;
        // The last atempo stage has no output label, so ffmpeg sends it to the output file without
        // a -map option.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-filter_complex");
        cmdlist.add(filter);
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 裁剪音频中间的方法，其实就是截取两个区间，然后用concat合并
     *
     * @param audioFilePath 音频截取文件路径
     * @param startTime1    第一段音频裁剪开头
     * @param endTime1      第一段音频裁剪结尾
     * @param startTime2    第二段音频裁剪开头
     * @param outputPath    输出文件
     */
    public static String[] getCutAudioMid(String audioFilePath, double startTime1, double endTime1, double startTime2, String outputPath) {
        // The same file is opened as two inputs so that each trim has its own stream. [0:a] keeps
        // 0..startTime1, [1:a] keeps endTime1..startTime2, and concat joins them in that order.
        // Example: 5, 8 and 20 give 0–5 s followed by 8–20 s, 17 s in all.
        String filter = "[0:a]atrim=0:" + startTime1 + ",asetpts=PTS-STARTPTS[a0];[1:a]atrim=" + endTime1 + ":" + startTime2 + ",asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[out]";
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(audioFilePath);
        cmdlist.add("-i");
        cmdlist.add(audioFilePath);
        cmdlist.add("-filter_complex");
        cmdlist.add(filter);
        cmdlist.add("-map");
        cmdlist.add("[out]");
        cmdlist.add("-vn");
        cmdlist.add("-acodec");
        cmdlist.add("libmp3lame");
        cmdlist.add("-ac");
        cmdlist.add("2");
        cmdlist.add(outputPath);
        Logger.d(cmdlist.build());
        return cmdlist.build();
    }

    /**
     * 获取音频提取音频命令
     *
     * @param inputPath  输入文件地址
     * @param outputPath 输出文件地址
     */
    public static String[] getExtractAudioCmd(String inputPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-acodec");
        // copy keeps the audio encoding as it is and -vn drops the video, so the container named
        // by outputPath must accept the source codec.
        cmdlist.add("copy");
        cmdlist.add("-vn");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获取音频格式命令
     *
     * @param inputPath  输入文件地址
     * @param outputPath 输出文件地址
     */
    public static String[] getFormatAudioCmd(String inputPath, String outputPath) {
        // With no codec options, ffmpeg converts to whatever format the extension of outputPath
        // selects, for example .wav or .mp3.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获取音频复赫兹命令
     *
     * @param inputPath  输入文件地址
     * @param rate       赫兹
     * @param outputPath 输出文件地址
     */
    public static String[] getHzAudioCmd(String inputPath, String rate, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-ar");
        // rate is passed as text, for example "44100", and becomes the output sample rate.
        cmdlist.add(rate);
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 获取音频变速指令
     *
     * @param inputPath  输入文件地址
     * @param rate       播放速率
     * @param outputPath 输出文件地址
     */
    public static String[] getStepAudioCmd(String inputPath, float rate, String outputPath) {
        // atempo changes the speed but keeps the pitch; a rate of 1.5 turns a 30 s file into 20 s.
        String filter = "atempo=" + rate;
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        cmdlist.add("-filter:a");
        cmdlist.add(filter);
        cmdlist.add("-vn");
        cmdlist.add("-y");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }


}
