/*
 * Builds the title bar in code, with no layout file: a square back button on the start edge and a
 * single-line title centred in the bar. The back button walks the view's context chain to the
 * hosting Activity and finishes it.
 */
package com.selnovel.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar: a back button on the left that closes the page's activity, and a centred title.
 * The title comes from android:text in the layout or from setCenterText.
 */
public class CToolBar extends FrameLayout {
    private final TextView tvCenter;

    public CToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 48dp in pixels, e.g. 144 px at density 3; the back button reuses it for both width and
        // height, so it stays square.
        int barHeight = (int) (48 * density);
        setMinimumHeight(barHeight);

        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setContentDescription("返回");
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        addView(ivBack, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        tvCenter = new TextView(context);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvCenter.setSingleLine(true);
        addView(tvCenter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Reads android:text from the layout's attributes; without it getText(0) is null and the
        // title stays empty until setCenterText. The TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvCenter.setText(a.getText(0));
        a.recycle();
    }

    public void setCenterText(CharSequence text) {
        tvCenter.setText(text);
    }

    private static Activity findActivity(Context context) {
        // A view's context may be a wrapper such as a theme wrapper around the activity, so base
        // contexts are unwrapped until an Activity is found; a chain that ends without one gives
        // null and the tap does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
