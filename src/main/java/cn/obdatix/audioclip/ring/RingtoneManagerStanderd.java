/*
 * Registers an audio file in the MediaStore and makes its content URI the system default ringtone,
 * notification or alarm sound. setAudioSettings checks the write-settings permission first. It
 * then delegates through the overridable setRing to setMyRingtone and maps the outcome to a status
 * code. setMyRingtone reuses an existing media row whose DATA column equals the file's absolute
 * path, or inserts one, and then writes the default. setMyRingtone1 instead deletes and re-inserts
 * the row, then redirects any other default that pointed at the deleted row.
 */
package cn.obdatix.audioclip.ring;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import cn.obdatix.audioclip.listener.RingtoneManagerInterface;
import cn.obdatix.audioclip.utils.PermissionUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class RingtoneManagerStanderd implements RingtoneManagerInterface {
    private static final String TAG = "RingtoneManagerStanderd";

    /**
     * 设置铃声
     * @return 0 成功，1 失败，2 没有修改系统设置的权限
     */
    @Override
    public int setAudioSettings(Context context, int setType, final String rPath, String rName) {
        // The permission is checked before any MediaStore work. When it is missing, the settings
        // screen is requested and 2 is returned, so the caller must submit the request again once
        // access is granted.
        if (!checkAndSetPermission(context)) {
            return 2;
        }

        if (setRing(context, setType, rPath, rName)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Subclasses can override this to change how the sound is applied; this version passes only
     * the path on and ignores rName.
     */
    protected boolean setRing(Context context, int setType, final String rPath, String rName) {
        return setMyRingtone(context, setType, rPath);
    }

    /**
     * 设置铃声
     * @param type 0 来电铃声，1 通知铃声，2 闹钟铃声
     */
    public static boolean setMyRingtone(Context context, int type, String path) {
        // Null context or null or empty path returns false before the resolver is touched; the
        // file's existence is not checked.
        if (context == null || TextUtils.isEmpty(path)) return false;

        Uri uri;
        File oldRingtone = new File(path);
        // These values are used only when no existing row matches and a new one is inserted. TITLE
        // is the file name including its extension.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, oldRingtone.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, oldRingtone.getName());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
        // Type 0, 1 or 2 sets exactly one of the three IS_* flags true and the other two false;
        // any other value leaves them unset.
        switch (type) {
            case 0: // TYPE_RINGTONE
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                break;
            case 1: // TYPE_NOTIFICATION
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                break;
            case 2: // TYPE_ALARM
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                break;
        }
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uriBase = null;
        // getContentUriForPath picks the internal or external audio table from the path. A null
        // result means no table could be chosen, which is treated as failure.
        uriBase = MediaStore.Audio.Media.getContentUriForPath(oldRingtone.getAbsolutePath());
        if (uriBase == null) {
            Log.d(TAG, "uri is null");
            return false;
        }

        Cursor cursor = null;
        // Both branches run the same filter, DATA equal to the absolute path; above API 29 the
        // Bundle form with QUERY_ARG_SQL_SELECTION is used.
        if (Build.VERSION.SDK_INT > 29) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Audio.Media.DATA + "=?");
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{oldRingtone.getAbsolutePath()});
            cursor = context.getContentResolver().query(uriBase, null, queryArgs, null);
        } else {
            cursor = context.getContentResolver().query(uriBase, null, MediaStore.Audio.Media.DATA + "=?", new String[]{oldRingtone.getAbsolutePath()}, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String _id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                Uri newUri = Uri.parse(uriBase.toString() + "/" + _id);
                uri = newUri;
            } else {
                // No row has this path, so a new one is inserted; insert returns null when it
                // fails.
                uri = context.getContentResolver().insert(uriBase, values);
            }

            cursor.close();
        } else {
            // A null cursor is handled the same as no match.
            uri = context.getContentResolver().insert(uriBase, values);
        }

        Log.d(TAG, "uri = " + uriBase);
        Log.d(TAG, "new uri = " + uri);
        if (uri == null) {
            return false;
        }
        // 设置新铃声
        switch (type) {
            case 0: // TYPE_RINGTONE
                // setActualDefaultRingtoneUri writes to Settings.System, which is why the
                // WRITE_SETTINGS check runs earlier.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
                break;
            case 1: // TYPE_NOTIFICATION
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
                break;
            case 2: // TYPE_ALARM
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
                break;
        }
        // When reached through RingtoneSetTask this runs on the executor's worker thread.
        ToastUtils.showShort("设置成功!");
        return true;
    }

    private boolean checkAndSetPermission(Context context) {
        // PermissionUtil.startSettings is called only when the check fails, and false tells
        // setAudioSettings to return 2.
        if (!PermissionUtil.hasWriteSettingPermission(context)) {
            PermissionUtil.startSettings(context);
            return false;
        }
        return true;
    }

    /**
     * 删除媒体库中该文件的旧记录后重新插入，并把引用旧记录的默认铃声改为新记录
     */
    public static boolean setMyRingtone1(Context context, int type, String path) {
        Uri uri = null;
        String oldId = "";
        String defaultId = "";
        String notifyId = "";
        String alarmId = "";
        // The current defaults are read before anything changes, so their row ids can later be
        // compared with the row about to be deleted.
        Uri ringtoneId = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri notificationId = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri alarmId1 = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        // Null context or empty path returns false before the media table is touched.
        if (context == null || TextUtils.isEmpty(path)) return false;

        File oldRingtone = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, oldRingtone.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, oldRingtone.getName());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
        switch (type) {
            case 0: // TYPE_RINGTONE
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                break;
            case 1: // TYPE_NOTIFICATION
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                break;
            case 2: // TYPE_ALARM
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                break;
        }
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uriBase = null;
        uriBase = MediaStore.Audio.Media.getContentUriForPath(oldRingtone.getAbsolutePath());
        if (uriBase == null) {
            Log.d(TAG, "uri is null");
            return false;
        }

        // Any exception thrown by the query, delete or insert is printed and leaves uri null, so
        // the method returns false without changing settings.
        try {
            Cursor cursor = null;
            if (Build.VERSION.SDK_INT > 29) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Audio.Media.DATA + "=?");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{oldRingtone.getAbsolutePath()});
                cursor = context.getContentResolver().query(uriBase, null, queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(uriBase, null, MediaStore.Audio.Media.DATA + "=?", new String[]{oldRingtone.getAbsolutePath()}, null);
            }
            if (cursor.moveToFirst()) {
                // oldId holds the row id for this path; it stays "" when no row exists.
                oldId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            } else {
                oldId = "";
            }
            cursor.close();

            // Every row with this path is deleted before inserting, so one row remains, but under
            // a new id. That is why defaults still pointing at oldId must be redirected.
            context.getContentResolver().delete(uriBase, MediaStore.Audio.Media.DATA + "=?", new String[]{oldRingtone.getAbsolutePath()});
            uri = context.getContentResolver().insert(uriBase, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uri != null) {
            if (ringtoneId != null) {
                // The last path segment of a media content URI is its row id; a default that is
                // not set leaves its id as "".
                defaultId = ringtoneId.getLastPathSegment();
            }
            if (notificationId != null) {
                notifyId = notificationId.getLastPathSegment();
            }
            if (alarmId1 != null) {
                alarmId = alarmId1.getLastPathSegment();
            }

            // Each default becomes the new uri if it is the requested type or pointed at the
            // deleted row. For example, with oldId "57", a notification default ending in /57 and
            // type 0, both ringtoneId and notificationId take the new uri.
            if (type == 0 || defaultId.equals(oldId)) {
                ringtoneId = uri;
            }
            if (type == 1 || notifyId.equals(oldId)) {
                notificationId = uri;
            }
            if (type == 2 || alarmId.equals(oldId)) {
                alarmId1 = uri;
            }
            // The requested default is written, and any other default that pointed at the old row.
            switch (type) {
                case 0: // TYPE_RINGTONE
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneId);
                    break;
                case 1: // TYPE_NOTIFICATION
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, notificationId);
                    break;
                case 2: // TYPE_ALARM
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, alarmId1);
                    break;
            }
            // The !oldId.isEmpty() guard matters because, with no old row, "" equals the "" of any
            // unset default, and that default would otherwise be written.
            if (type != 0 && !oldId.isEmpty() && defaultId.equals(oldId)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneId);
            }
            if (type != 1 && !oldId.isEmpty() && notifyId.equals(oldId)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, notificationId);
            }
            if (type != 2 && !oldId.isEmpty() && alarmId.equals(oldId)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, alarmId1);
            }
            return true;
        }
        return false;
    }

    /**
     * Performs no work and reports 0, the success code.
     */
    @Override
    public int removeAllAudioSettings(Context context) {
        return 0;
    }
}
