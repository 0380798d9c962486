/* Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served by any registry here; the library runs
 * FFmpeg natively in-process). This one runs the command array as a process of the system's ffmpeg (Debian package
 * "ffmpeg"): argv[0] is "ffmpeg", no shell, stdin closed. It runs on an io thread and reports on the main looper:
 * progress from the "time=" lines against the first input's "Duration:", exit 0 as completion, any other exit as an
 * error carrying ffmpeg's first error line (its lines are marked with their level, "-loglevel +level"), or its last
 * line when none is marked as an error. Cancelling the subscription ends the process. */
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private static volatile RxFFmpegInvoke instance;

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.create((FlowableEmitter<RxFFmpegProgress> emitter) -> run(command, emitter),
                        BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) {
        Process process;
        try {
            String[] argv = new String[command.length + 2];
            argv[0] = command[0];
            argv[1] = "-loglevel";
            argv[2] = "+level";
            System.arraycopy(command, 1, argv, 3, command.length - 1);
            process = new ProcessBuilder(argv)
                    .redirectErrorStream(true)
                    .start();
            process.getOutputStream().close();
        } catch (IOException e) {
            emitter.tryOnError(new IOException("ffmpeg could not be started: " + e.getMessage(), e));
            return;
        }
        emitter.setCancellable(process::destroy);

        long durationMs = -1;
        String firstError = "";
        String lastError = "";
        try (BufferedReader err = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            int c;
            do {
                c = err.read();
                if (c != -1 && c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                // progress lines end with '\r', the others with '\n'
                String text = line.toString().trim();
                line.setLength(0);
                if (text.isEmpty()) {
                    continue;
                }
                Matcher time = TIME.matcher(text);
                if (time.find()) {
                    long timeMs = toMillis(time);
                    int progress = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
                    if (!emitter.isCancelled()) {
                        emitter.onNext(new RxFFmpegProgress(progress, timeMs));
                    }
                    continue;
                }
                Matcher duration = DURATION.matcher(text);
                if (durationMs < 0 && duration.find()) {
                    durationMs = toMillis(duration);
                }
                int level = Math.max(text.indexOf("[error] "), text.indexOf("[fatal] "));
                if (firstError.isEmpty() && level >= 0) {
                    firstError = text.substring(level + "[error] ".length());
                }
                lastError = text;
            } while (c != -1);
        } catch (IOException e) {
            // the stream ends when the process is destroyed
        }

        int exit;
        try {
            exit = process.waitFor();
        } catch (InterruptedException e) {
            // the subscription was cancelled while waiting
            process.destroy();
            return;
        }
        if (emitter.isCancelled()) {
            return;
        }
        if (exit == 0) {
            emitter.onComplete();
        } else {
            String message = firstError.isEmpty() ? lastError : firstError;
            emitter.tryOnError(new RuntimeException(message.isEmpty() ? "ffmpeg exit code " + exit : message));
        }
    }

    private static long toMillis(Matcher m) {
        return Long.parseLong(m.group(1)) * 3600000L + Long.parseLong(m.group(2)) * 60000L
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
