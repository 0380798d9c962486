package cn.obdatix.audioclip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Test helper, the texts of the toasts shown: ToastUtils puts its text into a view of its own (android:id/message). */
public final class Toasts {

    private Toasts() {
    }

    /** The text of the latest toast, once the main looper is idle; null if none was shown. */
    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = message(toast);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of all ToastUtils toasts shown so far, oldest first. */
    public static List<String> all() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = message(toast);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    private static TextView message(Toast toast) {
        return toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
    }
}
