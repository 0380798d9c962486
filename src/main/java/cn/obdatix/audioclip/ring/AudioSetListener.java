/*
 * Receives the outcome of a ringtone request. RingtoneSetTask calls exactly one of these per run,
 * on the executor thread, echoing the request's type, path and name.
 */
package cn.obdatix.audioclip.ring;

public interface AudioSetListener {
    public void onSettingSuccess(int setType, final String rPath, String rName);
    public void onSettingFailed(int setType, final String rPath, String rName);
    public void onSettingsPermissionDenied(int setType, final String rPath, String rName);
    public void onOtherError(int setType, final String rPath, String rName, String errMsg);
}
