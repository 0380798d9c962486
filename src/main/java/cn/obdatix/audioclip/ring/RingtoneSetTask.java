/*
 * Runnable that applies one ringtone request on the executor thread and reports the outcome to an
 * AudioSetListener. The constructor captures all inputs. run obtains a manager from
 * RingtoneManagerFactory, calls setAudioSettings, and maps the returned status to exactly one
 * listener callback.
 */
package cn.obdatix.audioclip.ring;

import android.content.Context;
import android.media.RingtoneManager;

public class RingtoneSetTask implements Runnable {

    private String mPendingSettingName;
    private String mPendingSettingPath;
    /**
     * The initializer is always overwritten by the constructor's setType.
     */
    private int mSetType = RingtoneManager.TYPE_RINGTONE;
    private boolean mMoveRing2SysDir = false;
    private AudioSetListener mListener;

    private String mUserId;
    private Context mContext;

    public RingtoneSetTask(int setType, Context context, String path, String rName, boolean cover, AudioSetListener listener) {
        mContext = context;
        mPendingSettingPath = path;
        mPendingSettingName = rName;
        mListener = listener;
        mSetType = setType;
        mMoveRing2SysDir = cover;
    }

    @Override
    public void run() {
        // Without a listener the task returns before any setting is changed.
        if (null == mListener) {
            return;
        }

        // The factory does not read its argument, so null is accepted, and each run gets a fresh
        // manager.
        int result = RingtoneManagerFactory.getRingtoneManager(null).setAudioSettings(mContext, mSetType, mPendingSettingPath, mPendingSettingName);

        switch (result) {
            case 0:
                mListener.onSettingSuccess(mSetType, mPendingSettingPath, mPendingSettingName);
                break;
            case 1:
                mListener.onSettingFailed(mSetType, mPendingSettingPath, mPendingSettingName);
                break;
            case 2:
                mListener.onSettingsPermissionDenied(mSetType, mPendingSettingPath, mPendingSettingName);
                break;
            // Reached only when a manager returns a code other than 0, 1 or 2; the fixed text is
            // passed as errMsg.
            default:
                mListener.onOtherError(mSetType, mPendingSettingPath, mPendingSettingName, "出现未知错误~");
                break;
        }

    }
}
