/*
 * Supplies the ringtone manager implementation; each call builds a new RingtoneManagerStanderd
 * without reading the context.
 */
package cn.obdatix.audioclip.ring;

import android.content.Context;

import cn.obdatix.audioclip.listener.RingtoneManagerInterface;

public class RingtoneManagerFactory {

    public static RingtoneManagerInterface getRingtoneManager(Context context) {
        return new RingtoneManagerStanderd();
    }

}
