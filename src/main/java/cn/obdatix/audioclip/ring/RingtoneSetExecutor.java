/*
 * Lazily creates one process-wide single-thread executor, so submitted ringtone tasks run one at a
 * time, in submission order, off the caller's thread.
 */
package cn.obdatix.audioclip.ring;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RingtoneSetExecutor {

    private static ExecutorService mPool;

    public void execute(Runnable command) {
        getInstance().execute(command);
    }

    public static ExecutorService getInstance() {
        if (mPool == null) {
            // 单一线程
            mPool = Executors.newSingleThreadExecutor();
        }
        return mPool;
    }
}
