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
        String filterParams = String.format("afade=t=in:ss=0:d=%d,afade=t=out:st=%d:d=%d",
                fadeInDuration, fadeOutStart, fadeOutDuration);

        // 构建完整的 FFmpeg 命令
        String command = String.format("ffmpeg -i %s -af %s -y %s",
                inputPath, filterParams, outputFile);

        // 将命令分割成字符串数组
        String[] commandArray = command.split(" ");
        // Elements are the pieces between single spaces of the formatted string. The array starts
        // with "ffmpeg", and the fade values are whole numbers.
        return commandArray;
    }
}
