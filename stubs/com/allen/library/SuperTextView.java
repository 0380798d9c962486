/* Stand-in for the SuperTextView library (com.allen.library, not served by any registry here): a settings row with
   a text and an icon on its right side. Children given in the layout (e.g. the row's label) stay as they are. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row whose right end holds a TextView (setRightString) followed by an ImageView
 * (getRightIconIV).
 */
public class SuperTextView extends RelativeLayout {

    private final TextView rightTextView;
    private final ImageView rightIconIV;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightLayout.addView(rightTextView);
        rightIconIV = new ImageView(context);
        rightLayout.addView(rightIconIV);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        params.addRule(CENTER_VERTICAL);
        rightLayout.setId(View.generateViewId());
        addView(rightLayout, params);
    }

    public SuperTextView setRightString(String rightString) {
        rightTextView.setText(rightString);
        return this;
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }
}
