package cn.obdatix.audioclip.cmd;

/**
 * 音频的淡入淡出
 */
public class FadeCmd {

    /**
     * @param inputPath       输入文件
     * @param fadeInDuration  淡入时长
     * @param fadeOutDuration 淡出时长
     * @param fadeOutStart    淡出开始时间
     * @param outputFile      输出文件
     */
    public static String[] FadeAudioCmd(String inputPath, int fadeInDuration, int fadeOutDuration, int fadeOutStart, String outputFile) {
        // 构建淡入淡出滤镜参数
        // A side of 0 gets anull, since afade reads d=0 as its default of 44100 samples.
        String filterParams = (fadeInDuration > 0 ? String.format("afade=t=in:ss=0:d=%d", fadeInDuration) : "anull")
                + "," + (fadeOutDuration > 0 ? String.format("afade=t=out:st=%d:d=%d", fadeOutStart, fadeOutDuration) : "anull");

        // 构建完整的 FFmpeg 命令，一个参数一个元素，路径中的空格不会拆开参数
        String[] commandArray = {"ffmpeg", "-i", inputPath, "-af", filterParams, "-y", outputFile};
        return commandArray;
    }
}
