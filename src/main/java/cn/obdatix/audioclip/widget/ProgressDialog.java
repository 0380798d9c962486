package cn.obdatix.audioclip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.databinding.DialogDealProgressBinding;

/**
 * 处理进度对话框：显示一次 FFmpeg 处理的提示文字和进度百分比。
 * The views are inflated in the constructor, so setProgress works before and after show().
 */
public class ProgressDialog extends Dialog {

    private DialogDealProgressBinding mBinding;

    public ProgressDialog(@NonNull Context context, String message) {
        super(context, R.style.dialog_from_center_bg_transparent);
        mBinding = DialogDealProgressBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Only the back key closes it; a stray touch outside must not hide a running job.
        setCanceledOnTouchOutside(false);

        mBinding.tvProgressRemind.setText(message);
        mBinding.progressSeekbar.setMax(100);
        // The bar only shows progress and takes no touches.
        mBinding.progressSeekbar.setOnTouchListener((v, event) -> true);
        setProgress(0);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(wl);
    }

    /**
     * @param progress 进度百分比 0-100
     */
    public void setProgress(int progress) {
        mBinding.progressSeekbar.setProgress(progress);
        mBinding.cutProgress.setText(progress + "%");
    }
}
