/*
 * Contract for applying an audio file as a system sound and for clearing such settings, each
 * reporting an int status code.
 */
package cn.obdatix.audioclip.listener;

import android.content.Context;

public interface RingtoneManagerInterface {
    public int setAudioSettings(Context context, int setType, final String rPath, String rName);
    public int removeAllAudioSettings(Context context);
}
