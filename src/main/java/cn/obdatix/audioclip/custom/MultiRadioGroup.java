/*
 * A LinearLayout that checks one Checkable descendant at a time by view id, as long as changes go
 * through check. check unchecks the view with the last checked id, checks the new one, records it
 * and then notifies the listener. The group does not listen to its children's clicks, so callers
 * must call check.
 */
package cn.obdatix.audioclip.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class MultiRadioGroup extends LinearLayout {

    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * -1 means nothing is checked yet; findViewById(-1) returns null, so the first check has
     * nothing to uncheck.
     */
    private int mCheckedId = -1;

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void check(int id){
        // Checking the already checked id unchecks and re-checks it, and the listener is still
        // notified.
        setCheckedStateForView(mCheckedId, false);
        setCheckedStateForView(id, true);
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId(){
        return mCheckedId;
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested checkables are found. An id whose
        // view is not Checkable changes nothing on screen but is still recorded.
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof Checkable) {
            ((Checkable) checkedView).setChecked(checked);
        }
    }

    private void changeCheckedStateForView(int viewId) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof Checkable) {
            ((Checkable) checkedView).toggle();
        }
    }





    public interface OnCheckedChangeListener{
        void onCheckedChanged(MultiRadioGroup group, int checkedId);
    }
}
