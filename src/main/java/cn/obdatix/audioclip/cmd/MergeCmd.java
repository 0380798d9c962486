/*
 * Builds ffmpeg argument arrays for silence, format conversion, channel cancellation and joining
 * audio files end to end. mergeToMusic writes a concat list file under
 * ConstantsFiles.TEMPORARY_LIST_PATH before it returns a command that reads that file, so the
 * command must run after the call. mergeToMusicBeLong joins the files through a concat filter
 * instead and needs no file. Wherever the parameter named isBinary appears, it is the last
 * argument, where ffmpeg takes the output path.
 */
package cn.obdatix.audioclip.cmd;

import cn.obdatix.audioclip.utils.ConstantsFiles;

import com.orhanobut.logger.Logger;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频合并命令
 */
public class MergeCmd {
    /**
     * Lines of the concat list, set and written within one mergeToMusic call.
     */
    private static String oneFiles;
    private static String twoFiles;
    private static String threeFiles;

    /**
     * 创建指定时长的静音文件
     *
     * @param time     时长毫秒/1000
     */
    public static String[] audioToBLANK(int time, String isBinary) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-f");
        cmdlist.append("lavfi");
        cmdlist.append("-i");
        // aevalsrc=0 produces samples that are all zero, which is silence with no set end; -t
        // after -i then caps the output at time seconds.
        cmdlist.append("aevalsrc=0");
        cmdlist.append("-t");
        cmdlist.append(time + "");
        cmdlist.append("-q:a");
        // For libmp3lame, -q:a 9 is the lowest VBR quality and gives the smallest file.
        cmdlist.append("9");
        cmdlist.append("-acodec");
        cmdlist.append("libmp3lame");
        cmdlist.add(isBinary);
        Logger.d(cmdlist);
        return cmdlist.build();
    }

    /**
     * 格式为mp3的格式
     */
    public static String[] audioToMp3(String inputFile, String isBinary) {
        List<String> cmdlist = new ArrayList<String>();
        cmdlist.add("ffmpeg");
        cmdlist.add("-y");
        cmdlist.add("-i");
        cmdlist.add(inputFile);
        cmdlist.add(isBinary);
        String[] cmds = new String[cmdlist.size()];
        for (int i = 0; i < cmdlist.size(); i++) {
            cmds[i] = cmdlist.get(i);
        }
        return cmds;
    }

    /**
     * 音频左右声道相减并转单声道
     *
     * @param audioPath 输入文件
     * @param outPath   输出文件
     * @return 指令
     */
    public static String[] audioToXC(String audioPath, String outPath) {
        List<String> cmdlist = new ArrayList<String>();
        cmdlist.add("ffmpeg");
        cmdlist.add("-i");
        cmdlist.add(audioPath);
        cmdlist.add("-af");
        // Same filter as AudioCmd.getBanZAudioCmd: the right channel is inverted before the mono
        // downmix, so what both channels share cancels.
        cmdlist.add("pan=stereo|c0=c0|c1=-1*c1");
        cmdlist.add("-ac");
        cmdlist.add("1");
        cmdlist.add(outPath);


        String[] cmds = new String[cmdlist.size()];
        for (int i = 0; i < cmdlist.size(); i++) {
            cmds[i] = cmdlist.get(i);
        }

        Logger.d(cmds);
        return cmds;
    }


    public static String[] mergeToMusic(List<String> list, String isBinary) {
        // Reset on each call so that a two-item list does not reuse a third line left from an
        // earlier call.
        threeFiles = "";
        File ttlist = new File(ConstantsFiles.TEMPORARY_LIST_PATH + "/list.txt");
        try {
            // Needs at least two entries, since get(1) throws otherwise, and any entries after the
            // third are ignored. Single quotes are escaped for concat-list quoting, so /a/it's.mp3
            // becomes file '/a/it'\''s.mp3'.
            oneFiles = "file '" + list.get(0).replace("'", "'\\''") + "'\n";
            twoFiles = "file '" + list.get(1).replace("'", "'\\''") + "'\n";
            if (list.size() > 2) {
                threeFiles = "file '" + list.get(2).replace("'", "'\\''") + "'\n";
            }
            // createNewFile returns false when the file exists, and PrintWriter then overwrites
            // it. An IOException, such as one from a missing directory, is only printed, and the
            // command is still returned.
            ttlist.createNewFile();

            PrintWriter pw1 = new PrintWriter(ttlist);
            pw1.write(oneFiles + twoFiles + threeFiles);
            pw1.flush();
            pw1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> cmdlist = new ArrayList<String>();
        cmdlist.add("ffmpeg");
        cmdlist.add("-y");
        cmdlist.add("-f");
        cmdlist.add("concat");
        // -safe 0 lets the list hold absolute paths.
        cmdlist.add("-safe");
        cmdlist.add("0");
        cmdlist.add("-i");
        cmdlist.add(ConstantsFiles.TEMPORARY_LIST_PATH + "/list.txt");
        cmdlist.add("-ac");
        cmdlist.add("1");
        cmdlist.add("-ar");
        cmdlist.add("44100");
        cmdlist.add("-ab");
        cmdlist.add("32");
        cmdlist.add("-acodec");
        // copy joins the streams without re-encoding, so the listed files need to share one codec.
        cmdlist.add("copy");
        cmdlist.add(isBinary);

        String[] cmds = new String[cmdlist.size()];
        for (int i = 0; i < cmdlist.size(); i++) {
            cmds[i] = cmdlist.get(i);
        }

        return cmds;
    }


    public static String[] mergeToMusicBeLong(List audios, String exportPath) {

        // With three or more paths it joins the first three, otherwise the first two, and fewer
        // than two throws at get(1). The elements are cast to String, so any other type fails with
        // ClassCastException. Stream 0 of each input feeds the concat filter, which decodes its
        // inputs instead of copying them.
        if (audios.size() > 2)
            return new String[]{
                    "ffmpeg",
                    "-y",
                    "-i", (String) audios.get(0),
                    "-i", (String) audios.get(1),
                    "-i", (String) audios.get(2),
                    "-filter_complex", "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]",
                    "-map", "[out]",
                    exportPath
            };
        else
            return new String[]{
                    "ffmpeg",
                    "-y",
                    "-i", (String) audios.get(0),
                    "-i", (String) audios.get(1),
                    "-filter_complex", "[0:0][1:0]concat=n=2:v=0:a=1[out]",
                    "-map", "[out]",
                    exportPath
            };
    }

}
