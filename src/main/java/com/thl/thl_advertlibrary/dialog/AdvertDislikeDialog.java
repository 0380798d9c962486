/*
 * Builds a dislike dialog whose only content is one centered text view made in code. The listener
 * is set through a chainable setter and is read only when the item is tapped, so it can be set any
 * time before that tap.
 */
package com.thl.thl_advertlibrary.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * 广告"不感兴趣"弹窗, shown by the ad SDK for an express ad. Choosing the item closes the dialog and tells the
 * listener.
 */
public class AdvertDislikeDialog extends TTDislikeDialogAbstract {

    private OnDislikeItemClick onDislikeItemClick;

    public AdvertDislikeDialog(AppCompatActivity activity) {
        super(activity);
    }

    public AdvertDislikeDialog setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView item = new TextView(getContext());
        item.setText("不感兴趣");
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 16 dp to px: at density 2.0 this gives 32 px of padding on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and with no listener a tap only
            // closes it.
            dismiss();
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick();
            }
        });
        setContentView(item);
    }

    public interface OnDislikeItemClick {
        void onItemClick();
    }
}
