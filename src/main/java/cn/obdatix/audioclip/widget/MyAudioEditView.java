package cn.obdatix.audioclip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 音频选区视图：波形条、开始/结束两个滑块和播放游标。
 * Times are milliseconds of the audio set with setDuration. The track runs between the centres of
 * the two thumbs at their outermost places, so time 0 and the full duration both leave room for a
 * whole thumb.
 */
public class MyAudioEditView extends View {

    /**
     * Shortest selection a thumb drag leaves, the same limit the ±100 ms buttons of the screens
     * keep.
     */
    private static final long MIN_SELECT_TIME = 1000;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_START = 1;
    private static final int TOUCH_END = 2;
    private static final int TOUCH_CURSOR = 3;

    private int mDuration;
    private long mStartTime;
    private long mEndTime;
    private int mIndexTime;

    private float mThumbWidth;
    private float mThumbTouchWidth;
    private float mBarWidth;
    private float mBarGap;
    private float mCursorWidth;
    private int mDefaultHeight;

    private Paint mWavePaint;
    private Paint mSelectPaint;
    private Paint mThumbPaint;
    private Paint mCursorPaint;
    private final RectF mRect = new RectF();

    private int mTouchTarget = TOUCH_NONE;
    private OnScrollListener mOnScrollListener;

    public MyAudioEditView(Context context) {
        this(context, null);
    }

    public MyAudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbWidth = dp2px(12);
        mThumbTouchWidth = dp2px(24);
        mBarWidth = dp2px(2);
        mBarGap = dp2px(1);
        mCursorWidth = dp2px(2);
        mDefaultHeight = (int) dp2px(80);

        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setColor(Color.parseColor("#888888"));
        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setColor(Color.parseColor("#FA9E34"));
        mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mThumbPaint.setColor(Color.parseColor("#FA9E34"));
        mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCursorPaint.setColor(Color.WHITE);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Sets the audio length and selects the whole of it, with the cursor back at 0.
     */
    public void setDuration(int duration) {
        mDuration = Math.max(duration, 0);
        mStartTime = 0;
        mEndTime = mDuration;
        mIndexTime = 0;
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * Moves the play cursor to the player position. It reports nothing to the listener.
     */
    public void updateCursor(int time) {
        mIndexTime = (int) clamp(time, 0, mDuration);
        invalidate();
    }

    /**
     * Places both thumbs, e.g. after the fine-tuning buttons. It reports nothing to the listener.
     */
    public void updateTime(long startTime, long endTime) {
        mStartTime = clamp(startTime, 0, mDuration);
        mEndTime = clamp(endTime, mStartTime, mDuration);
        keepCursorInSelection();
        invalidate();
    }

    private static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    private float getTrackLeft() {
        return getPaddingLeft() + mThumbWidth / 2;
    }

    private float getTrackWidth() {
        float width = getWidth() - getPaddingRight() - mThumbWidth / 2 - getTrackLeft();
        return Math.max(width, 1);
    }

    private int timeToPx(long time) {
        if (mDuration <= 0) {
            return Math.round(getTrackLeft());
        }
        return Math.round(getTrackLeft() + getTrackWidth() * time / mDuration);
    }

    private long pxToTime(float x) {
        long time = Math.round((x - getTrackLeft()) * (double) mDuration / getTrackWidth());
        return clamp(time, 0, mDuration);
    }

    /**
     * A thumb moved over the cursor takes it along, so the cursor never lies outside the
     * selection after a thumb has moved. The screens read getIndexPx() == getEndPx() as "the end
     * thumb took the cursor" and send playback back to the selection start.
     */
    private void keepCursorInSelection() {
        mIndexTime = (int) clamp(mIndexTime, mStartTime, mEndTime);
    }

    private ScrollInfo getScrollInfo() {
        return new ScrollInfo(mIndexTime, mStartTime, mEndTime, timeToPx(mIndexTime), timeToPx(mEndTime));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDuration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchTarget = findTouchTarget(x);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStart();
                }
                // A touch away from both thumbs puts the cursor there at once.
                if (mTouchTarget == TOUCH_CURSOR) {
                    moveCursor(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchTarget == TOUCH_CURSOR) {
                    moveCursor(x);
                } else if (mTouchTarget == TOUCH_START || mTouchTarget == TOUCH_END) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchTarget != TOUCH_NONE) {
                    mTouchTarget = TOUCH_NONE;
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScrollEnd();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The nearer thumb within reach of the finger is taken; anywhere else the cursor is.
     */
    private int findTouchTarget(float x) {
        float toStart = Math.abs(x - timeToPx(mStartTime));
        float toEnd = Math.abs(x - timeToPx(mEndTime));
        if (toStart > mThumbTouchWidth && toEnd > mThumbTouchWidth) {
            return TOUCH_CURSOR;
        }
        // On a tie (thumbs on the same pixel) the side of the finger decides.
        if (toEnd < toStart || (toEnd == toStart && x >= timeToPx(mEndTime))) {
            return TOUCH_END;
        }
        return TOUCH_START;
    }

    private void moveCursor(float x) {
        mIndexTime = (int) pxToTime(x);
        invalidate();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollCursor(getScrollInfo());
        }
    }

    private void moveThumb(float x) {
        long time = pxToTime(x);
        long gap = Math.min(MIN_SELECT_TIME, mDuration);
        if (mTouchTarget == TOUCH_START) {
            mStartTime = clamp(time, 0, Math.max(0, mEndTime - gap));
        } else {
            mEndTime = clamp(time, Math.min(mDuration, mStartTime + gap), mDuration);
        }
        keepCursorInSelection();
        invalidate();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollThumb(getScrollInfo());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2;
        float maxHalf = (bottom - top) / 2 * 0.8F;
        float left = getTrackLeft();
        float right = left + getTrackWidth();
        int startPx = timeToPx(mStartTime);
        int endPx = timeToPx(mEndTime);

        // A fixed wave-like pattern of bars; the part inside the selection is highlighted.
        int i = 0;
        for (float barX = left; barX + mBarWidth <= right; barX += mBarWidth + mBarGap, i++) {
            float level = 0.25F + 0.75F * (float) Math.abs(Math.sin(i * 0.7) * Math.cos(i * 0.23));
            float half = maxHalf * level;
            mRect.set(barX, centerY - half, barX + mBarWidth, centerY + half);
            boolean selected = barX + mBarWidth / 2 >= startPx && barX + mBarWidth / 2 <= endPx;
            canvas.drawRect(mRect, selected ? mSelectPaint : mWavePaint);
        }

        float radius = mThumbWidth / 3;
        mRect.set(startPx - mThumbWidth / 2, top, startPx + mThumbWidth / 2, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        mRect.set(endPx - mThumbWidth / 2, top, endPx + mThumbWidth / 2, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);

        float indexPx = timeToPx(mIndexTime);
        mRect.set(indexPx - mCursorWidth / 2, top, indexPx + mCursorWidth / 2, bottom);
        canvas.drawRect(mRect, mCursorPaint);
    }

    public interface OnScrollListener {
        /**
         * The cursor was put somewhere by a touch.
         */
        void onScrollCursor(ScrollInfo info);

        /**
         * A thumb moved; the info carries the new selection and where the cursor is now.
         */
        void onScrollThumb(ScrollInfo info);

        /**
         * A finger went down on the view.
         */
        void onScrollStart();

        /**
         * The finger was lifted (or the touch cancelled).
         */
        void onScrollEnd();
    }

    /**
     * One report of the view's state: times in milliseconds, positions in x pixels of the view.
     */
    public static class ScrollInfo {
        private int indexTime;
        private long startTime;
        private long endTime;
        private int indexPx;
        private int endPx;

        public ScrollInfo(int indexTime, long startTime, long endTime, int indexPx, int endPx) {
            this.indexTime = indexTime;
            this.startTime = startTime;
            this.endTime = endTime;
            this.indexPx = indexPx;
            this.endPx = endPx;
        }

        public int getIndexTime() {
            return indexTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIndexPx() {
            return indexPx;
        }

        public int getEndPx() {
            return endPx;
        }
    }
}
