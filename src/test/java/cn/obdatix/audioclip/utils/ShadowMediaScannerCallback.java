package cn.obdatix.audioclip.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Test shadow: Robolectric's media scanner records the paths but never answers, so SingleMediaScanner's
 * listener (and with it every job's "处理完成" → preview step) would never run. This one records the
 * paths the same way and then answers each path at once, as a device's scanner does when it is done.
 * Use with @Config(shadows = ShadowMediaScannerCallback.class).
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerCallback extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        if (callback != null && paths != null) {
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }
}
