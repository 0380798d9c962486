package cn.obdatix.audioclip.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags on a laid-out waveform view, 1000 px wide, over a 100 s audio (J01/J02/J03 selection).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAudioEditViewTest {

    private static final int WIDTH = 1000;
    private static final int DURATION = 100000;

    private MyAudioEditView view;
    private final List<String> calls = new ArrayList<>();
    private MyAudioEditView.ScrollInfo lastThumb;
    private MyAudioEditView.ScrollInfo lastCursor;

    @Before
    public void setUp() {
        view = new MyAudioEditView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, 100);
        view.setDuration(DURATION);
        view.setOnScrollListener(new MyAudioEditView.OnScrollListener() {
            @Override
            public void onScrollCursor(MyAudioEditView.ScrollInfo info) {
                calls.add("cursor");
                lastCursor = info;
            }

            @Override
            public void onScrollThumb(MyAudioEditView.ScrollInfo info) {
                calls.add("thumb");
                lastThumb = info;
            }

            @Override
            public void onScrollStart() {
                calls.add("start");
            }

            @Override
            public void onScrollEnd() {
                calls.add("end");
            }
        });
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        if (toX != fromX) {
            view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    /** Dragging the end thumb to the middle ends the selection at half the audio and takes the cursor along. */
    @Test
    public void endThumbDragGivesEndTimeAndTakesCursor() {
        view.updateCursor(80000);
        drag(WIDTH - 1, WIDTH / 2f);

        assertEquals("[start, thumb, end]", calls.toString());
        assertEquals(0, lastThumb.getStartTime());
        assertEquals(50000, lastThumb.getEndTime());
        // The cursor stood past the new end, so it now sits on the end thumb: the screens then seek
        // playback back to the selection start.
        assertEquals(50000, lastThumb.getIndexTime());
        assertEquals(lastThumb.getEndPx(), lastThumb.getIndexPx());
    }

    /** The start thumb stops 1 s before the end thumb; the cursor it passes is moved to the start, not the end. */
    @Test
    public void startThumbKeepsOneSecondSelection() {
        drag(1, WIDTH / 2f);
        assertEquals(50000, lastThumb.getStartTime());
        assertEquals(DURATION, lastThumb.getEndTime());

        view.updateTime(20000, 60000);
        drag(WIDTH * 0.2f, WIDTH - 1);
        assertEquals(59000, lastThumb.getStartTime());
        assertEquals(60000, lastThumb.getEndTime());
        assertEquals(59000, lastThumb.getIndexTime());
        assertNotEquals(lastThumb.getEndPx(), lastThumb.getIndexPx());
    }

    /** A touch away from the thumbs puts the cursor there and reports its time for the seek. */
    @Test
    public void touchBetweenThumbsMovesCursor() {
        drag(WIDTH / 2f, WIDTH / 2f);

        assertEquals("[start, cursor, end]", calls.toString());
        assertEquals(50000, lastCursor.getIndexTime());
        assertNull(lastThumb);
    }
}
