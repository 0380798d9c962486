/*
 * Scans one path through MediaScannerConnection as soon as the object is built, and reports
 * completion on the main thread.
 */
package cn.obdatix.audioclip.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫描单个文件进媒体库（文件已删除时则从媒体库移除），创建即开始扫描；完成后在主线程回调
 */
public class SingleMediaScanner {

    public SingleMediaScanner(Context context, String path, ScanListener listener) {
        // The application context keeps the pending scan from holding an Activity.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> {
                    if (listener != null) {
                        // The scan callback arrives off the main thread, so the listener is posted
                        // to the main looper before it runs.
                        new Handler(Looper.getMainLooper()).post(listener::onScanFinish);
                    }
                });
    }

    public interface ScanListener {
        void onScanFinish();
    }
}
