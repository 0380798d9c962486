/*
 * Entry point that wraps a ringtone request in a RingtoneSetTask and queues it on the shared
 * single-thread executor. The call returns immediately and the result arrives later through the
 * listener on the worker thread.
 */
package cn.obdatix.audioclip.ring;

import android.content.Context;

public class RingtoneManagerEnhanced {
    /**
     * 设置铃声
     */
    public static void setRingtone(final Context context, int setType, final String rPath, String rName, boolean moveRing2SysDir, AudioSetListener listener) {
        RingtoneSetExecutor.getInstance().execute(new RingtoneSetTask(setType, context, rPath, rName, moveRing2SysDir, listener));
    }
}
