/*
 * Centered confirmation dialog inflated from a view binding; onCreate also fixes its window width
 * at 300dp. The confirm button first dismisses the dialog and then calls the listener, while
 * cancel only dismisses.
 */
package cn.obdatix.audioclip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.databinding.DialogAgainCancelPrivacyBinding;

/**
 * 撤回隐私政策同意的第二步（最后一次）确认。确定时回调 doSure()，由调用方清除数据，取消只关闭。
 */
public class AgainCancelPrivacyDialog extends Dialog {

    /**
     * May be null; the confirm click checks before calling it.
     */
    private AgainCancelPrivacyListener mListener;

    public AgainCancelPrivacyDialog(@NonNull Context context, AgainCancelPrivacyListener listener) {
        super(context, R.style.dialog_from_center_bg_transparent);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAgainCancelPrivacyBinding binding = DialogAgainCancelPrivacyBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // 300dp is converted to pixels for the screen density, for example 300 × 2.75 = 825 px.
        wl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                getContext().getResources().getDisplayMetrics());
        // The changed attributes must be set back on the window, or the new width is not applied.
        getWindow().setAttributes(wl);

        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // Dismissed before the callback, so a null listener still closes the dialog and only
            // doSure is skipped.
            dismiss();
            if (mListener != null) {
                mListener.doSure();
            }
        });
    }

    public interface AgainCancelPrivacyListener {
        void doSure();
    }
}
