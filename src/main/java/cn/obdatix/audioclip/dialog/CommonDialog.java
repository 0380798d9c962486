/*
 * General-purpose confirmation dialog showing a caller-given message. onCreate inflates the
 * binding, fixes the window width at 300dp and wires two buttons: cancel closes, and confirm
 * closes and then calls the listener.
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
import cn.obdatix.audioclip.databinding.DialogCommonBinding;

/**
 * 通用确认对话框：显示 message，确定时回调 CommonListener.doSure()，取消只关闭。
 */
public class CommonDialog extends Dialog {

    /**
     * Kept until onCreate, because the text view exists only after the binding is inflated there.
     */
    private String mMessage;
    private CommonListener mListener;

    public CommonDialog(@NonNull Context context, String message, CommonListener listener) {
        super(context, R.style.dialog_from_center_bg_transparent);
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommonBinding binding = DialogCommonBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // 300dp becomes pixels for the current density, for example 600 px at density 2.
        wl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                getContext().getResources().getDisplayMetrics());
        // The width change takes effect only once the attributes are set back on the window.
        getWindow().setAttributes(wl);

        // A null message shows as empty text.
        binding.tvHint.setText(mMessage);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // Dismiss runs before the callback, and a null listener makes confirm act like cancel.
            dismiss();
            if (mListener != null) {
                mListener.doSure();
            }
        });
    }

    public interface CommonListener {
        void doSure();
    }
}
