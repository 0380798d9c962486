/*
 * Connects the tests to ffmpeg in two separate ways. run drives a command through the app's
 * RxFFmpegInvoke and waits for its callback. make, tone, probe, tags, duration and level start the
 * ffmpeg and ffprobe executables through exec, which builds inputs and measures outputs without
 * going through the app's code. Each call to run uses a new FFmpegRun to hold its callback state.
 */
package cn.obdatix.audioclip.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/** Test helper: runs a command the way the app does and inspects the result with ffmpeg/ffprobe. */
public final class FFmpegRun {

    /**
     * Set by the subscriber callbacks; the waiting loop in run stops as soon as finished is true
     * or error is non-null.
     */
    private boolean finished;
    private String error;

    /** Runs cmd through RxFFmpegInvoke, idling the main looper; null on onFinish, else the onError message. */
    public static String run(String[] cmd) throws InterruptedException {
        final FFmpegRun r = new FFmpegRun();
        // Callbacks that are delivered through the Robolectric main looper run only when that
        // looper is idled, which the loop below does.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                r.finished = true;
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                // A cancel is reported as the message "cancelled", so the caller gets a non-null
                // result, the same as for a failure.
                r.error = "cancelled";
            }

            @Override
            public void onError(String message) {
                r.error = message;
            }
        });
        // A 60-second deadline: a command that never calls back fails the test with its arguments
        // instead of hanging the build.
        long end = System.currentTimeMillis() + 60000;
        while (!r.finished && r.error == null) {
            if (System.currentTimeMillis() > end) {
                fail("no callback: " + Arrays.toString(cmd));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null means onFinish arrived before any error or cancel.
        return r.error;
    }

    /** Writes out with ffmpeg from the given arguments (lavfi sources), outside the app's code. */
    public static File make(File out, String... args) throws Exception {
        // "-v error" keeps the log to errors only and "-y" overwrites an existing output; the
        // output path is added last.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        exec(cmd);
        return out;
    }

    /** A tone of the given seconds and channels. */
    public static File tone(File out, int freq, double seconds, int channels) throws Exception {
        // For example, tone(f, 440, 4, 2) passes "sine=f=440:d=4.0" and "-ac 2", which gives a
        // 4-second stereo 440 Hz tone.
        return make(out, "-f", "lavfi", "-i", "sine=f=" + freq + ":d=" + seconds, "-ac", "" + channels);
    }

    /** ffprobe -show_entries value(s), one per line. */
    public static String probe(File f, String entries) throws Exception {
        // nw=1:nk=1 drops the section wrappers and the keys, so "format=duration" prints only the
        // number.
        return exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", f.getPath())).trim();
    }

    /** The file's tags as "TAG:key=value" lines. */
    public static String tags(File f) throws Exception {
        return exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format_tags",
                "-of", "default=nw=1", f.getPath()));
    }

    /**
     * Throws NumberFormatException if ffprobe prints no duration.
     */
    public static double duration(File f) throws Exception {
        return Double.parseDouble(probe(f, "format=duration"));
    }

    /** Mean volume in dB of [from, to) seconds. */
    public static double level(File f, double from, double to) throws Exception {
        // atrim keeps only from..to seconds, volumedetect writes mean_volume to the log, and "-f
        // null" discards the decoded audio.
        String log = exec(Arrays.asList("ffmpeg", "-hide_banner", "-i", f.getPath(),
                "-af", "atrim=" + from + ":" + to + ",volumedetect", "-f", "null", "-"));
        // Takes the first mean_volume value; if none is found, the whole log becomes the failure
        // message.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(log);
        if (!m.find()) {
            fail(log);
        }
        return Double.parseDouble(m.group(1));
    }

    private static String exec(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Stdin is closed so the tool gets end of input at once, and stderr is merged so a single
        // read drains all output before waitFor.
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any non-zero exit code fails the test, with the tool's full output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
