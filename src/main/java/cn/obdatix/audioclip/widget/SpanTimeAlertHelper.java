package cn.obdatix.audioclip.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 设置铃声的选择框。The item index handed to the listener is the ring type of
 * RingtoneManagerEnhanced.setRingtone: 0 ringtone, 1 notification, 2 alarm.
 */
public class SpanTimeAlertHelper {

    private final String[] mItems = {"设为来电铃声", "设为通知铃声", "设为闹钟铃声"};

    public void showSpanTimeAlert(Context context, DialogInterface.OnClickListener listener) {
        // setItems closes the dialog after a choice; the back key closes it without one.
        new AlertDialog.Builder(context)
                .setTitle("设置铃声")
                .setItems(mItems, listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
