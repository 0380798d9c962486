package com.thl.thl_advertlibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.thl.thl_advertlibrary.R;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAdvertDialogTest {

    /**
     * J28: the quit advert ("1", own picture) counts down 5 s and then dismisses, which tells the caller (MainActivity
     * finishes). Its close button only hides it: no callback, so the app stays.
     */
    @Test
    public void quitAdvertCountsDownThenCallsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdvertModel model = new Gson().fromJson(
                "{\"advert_id\":7,\"advert_location\":\"quitmulti\",\"advert_type\":1,\"advert_param_2\":\"1\"}",
                AdvertModel.class);

        AtomicInteger dismissed = new AtomicInteger();
        BackgroundAdvertDialog dialog = new BackgroundAdvertDialog(activity, model);
        dialog.setCallback(dismissed::incrementAndGet);
        dialog.show();
        Button skip = dialog.findViewById(R.id.fhad_iv_delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, dismissed.get());
        assertTrue(skip.getText().toString().endsWith("s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, dismissed.get());
        assertFalse(dialog.isShowing());

        BackgroundAdvertDialog closed = new BackgroundAdvertDialog(activity, model);
        closed.setCallback(dismissed::incrementAndGet);
        closed.show();
        ((Button) closed.findViewById(R.id.fhad_iv_delete)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, dismissed.get());
        assertFalse(closed.isShowing());
    }
}
