/*
 * Builds one ffmpeg command that copies the first stream of an audio file, attaches a cover image
 * as a second stream, and writes ID3v2.3 tags from the given text fields. An empty coverPath falls
 * back to editor_top.png under ConstantsFiles.AppPath. Each tag is added only when its string is
 * non-empty, and any null argument fails at isEmpty() with a NullPointerException.
 */
package cn.obdatix.audioclip.cmd;

import cn.obdatix.audioclip.utils.ConstantsFiles;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

public class EditorCmd {
    public static String[] EditorAudioCmd(String inputPath, String coverPath, String title, String artist, String album, String genre, String composer, String year, String track, String disc, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(inputPath);
        // 替换封面图片路径
        String intputCover = "";
        if (coverPath.isEmpty()) {
            intputCover = ConstantsFiles.AppPath + "/editor_top.png";
        } else {
            intputCover = coverPath;
        }
        cmdlist.add("-i");
        cmdlist.add(intputCover);
        // -c copy re-encodes nothing; the two maps take stream 0 of the audio and then stream 0 of
        // the image, in that order.
        cmdlist.add("-c");
        cmdlist.add("copy");
        cmdlist.add("-map");
        cmdlist.add("0:0");
        cmdlist.add("-map");
        cmdlist.add("1:0");
        cmdlist.add("-id3v2_version");
        cmdlist.add("3");
        // 添加 ID3 标签
        if (!title.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("title=" + title);
        }

        if (!artist.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("artist=" + artist);
        }

        if (!album.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("album=" + album);
        }

        if (!genre.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("genre=" + genre);
        }

        if (!composer.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("composer=" + composer);
        }

        if (!year.isEmpty()) {
            cmdlist.add("-metadata");
            // The year value is written under the date key.
            cmdlist.add("date=" + year);
        }

        if (!track.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("track=" + track);
        }

        if (!disc.isEmpty()) {
            cmdlist.add("-metadata");
            cmdlist.add("disc=" + disc);
        }

        cmdlist.add("-y");
        cmdlist.add(outputPath);

        return cmdlist.build();
    }
}
