package cn.obdatix.audioclip.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.ui.audio.AudioRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The BaseActivity contract as the recorder screen uses it: its layout is set, initView finds
 * the views before initData gives them their first state, and initListener wires the buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void recorderScreenOpensReadyToRecordAndBackClosesIt() {
        AudioRecorderActivity activity = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();

        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.tv_recorder_time)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bar_confirm).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_recorder_reset).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_recorder_play).getVisibility());

        activity.findViewById(R.id.ibn_bar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
