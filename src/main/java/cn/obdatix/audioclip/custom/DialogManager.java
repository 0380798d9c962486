/*
 * Builds the app's modal dialogs and reports button taps back through small listener interfaces.
 * All dialogs share the static mCommonDialog. Every method except showRename closes the previous
 * dialog before storing the new one. The button handlers dismiss whatever mCommonDialog refers to
 * at the moment of the tap. showDeleteDialog, showVip and showCustomer go through showCentered for
 * a cancelable 330dp-wide window. The other methods set up their windows themselves.
 */
package cn.obdatix.audioclip.custom;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.databinding.DialogCustomerBinding;
import cn.obdatix.audioclip.databinding.DialogVipBinding;
import cn.obdatix.audioclip.utils.FileUtils;

import java.io.File;

public class DialogManager {


    /**
     * Keeps a reference to its Activity-bound Dialog after dismissal, until the next dialog
     * replaces it.
     */
    private static Dialog mCommonDialog;

    public static void kefuSuggestionDialog(
            final Activity context, String type, final OnDialogListener dialogListener) {
        View dialog = LayoutInflater.from(context).inflate(R.layout.activity_customer, null);
        if(mCommonDialog != null){
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(context, R.style.dialog_from_center_bg_transparent);

        mCommonDialog.setContentView(dialog);

        mCommonDialog.setCancelable(true);
        mCommonDialog.getWindow().setGravity(Gravity.CENTER);
        mCommonDialog.show();

        Window window = mCommonDialog.getWindow(); // 得到对话框的窗口．

        WindowManager.LayoutParams wl = window.getAttributes();

        // COMPLEX_UNIT_PX applied to a value getDimension already returned in pixels leaves it
        // unchanged, so the width is the x650 dimension itself.
        wl.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.x650),
                context.getResources().getDisplayMetrics());

        window.setAttributes(wl);

        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancle);
        TextView titleTv = dialog.findViewById(R.id.tv_text_title);

        // type is the action wording put into the question, e.g. 删除 gives 是否确定删除？.
        titleTv.setText("是否确定" + type + "？");

        btnConfirm.setOnClickListener(v -> {
            // confirm always receives an empty string, and the cancel button closes the dialog
            // without calling dialogListener.cancel.
            dialogListener.confirm("");
            mCommonDialog.dismiss();
        });

        btnCancel.setOnClickListener(v ->{
            mCommonDialog.dismiss();
        });

    }

    /**
     * 更改对话框（剪切、重命名、取消、删除）
     */
    public static void showEditDialog(final Activity context, final OnConfirmEditListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_media_edit, null);

        if(mCommonDialog!=null){
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(context, R.style.dialog_from_center_bg_transparent);
        mCommonDialog.setContentView(view);

        mCommonDialog.setCancelable(true);
        mCommonDialog.show();

        Window window = mCommonDialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();

        // Full-width sheet pinned to the bottom, with its height wrapping the content.
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);

        window.setAttributes(wl);

        view.findViewById(R.id.tv_dialog_cut).setOnClickListener(v -> {
            mCommonDialog.dismiss();
            // Flags map to the rows: 0 cut, 1 rename, 2 cancel, 3 delete. Cancel is still
            // reported, and each row dismisses before notifying.
            listener.confirm(0);
        });

        view.findViewById(R.id.tv_dialog_rename).setOnClickListener(v -> {
            mCommonDialog.dismiss();
            listener.confirm(1);
        });

        view.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
            mCommonDialog.dismiss();
            listener.confirm(2);
        });
        view.findViewById(R.id.tv_dialog_delete).setOnClickListener(v -> {
            mCommonDialog.dismiss();
            listener.confirm(3);
        });
    }


    /**
     * 删除对话框
     */
    public static void showDeleteDialog(final Activity context, final OnConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_media_delete, null);
        showCentered(context, view);

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The listener runs before the dismiss, so it must not open another DialogManager
            // dialog; the following dismiss would act on the new mCommonDialog.
            listener.confirm();
            mCommonDialog.dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mCommonDialog.dismiss();
        });
    }


    public static void showRename(final Activity context, Audio audio, final OnDialogChangeListener listener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_cut_file, null);
        // No dismiss of an existing dialog here, only replacement of the reference. It is not
        // cancelable, so only the two buttons close it.
        mCommonDialog = new Dialog(context, R.style.dialog_from_center_bg_transparent);
        mCommonDialog.setContentView(view);

        mCommonDialog.setCancelable(false);
        mCommonDialog.show();

        Window window = mCommonDialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, context.getResources().getDisplayMetrics());
        window.setAttributes(wl);

        EditText name = view.findViewById(R.id.et_dialog_file_name);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // Splits at the last dot only: song.v1.mp3 gives [song.v1, mp3]. The display name must
        // contain a dot, because confirm reads splitName[1].
        String[] splitName = audio.getDisplayName().split("\\.(?=[^.]*$)");

        name.setText(splitName[0]);

        cancel.setOnClickListener(v -> {
            mCommonDialog.dismiss();
            listener.cancel();

        });
        confirm.setOnClickListener(v -> {
            String file = name.getText().toString().trim();
            String urlOld = audio.getUrl();

            // judgeNameFile returns the literal "true" when the name is accepted; any other result
            // is shown as the toast text.
            String s = FileUtils.judgeNameFile(urlOld, file);
            if (!s.equals("true")) {
                Toast.makeText(context, "" + s, Toast.LENGTH_SHORT).show();
            } else {
                // The new file stays in the old directory with the old extension: /a/b/x.mp3
                // renamed to y becomes /a/b/y.mp3.
                int i = urlOld.lastIndexOf("/");
                String dir = urlOld.substring(0, i);
                File newFile = new File(dir + "/" + file + "." + splitName[1]);
                boolean changeFileName = FileUtils.changeFileName(urlOld, newFile);
                if (changeFileName) {
                    mCommonDialog.dismiss();
                    // The listener gets the new full path and the bare name without extension.
                    listener.confirm(newFile.getPath(), file);
                } else {
                    Toast.makeText(context, "文件名修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Shows root in a new mCommonDialog (closing the one before), 330dp wide, cancelable.
     */
    private static void showCentered(Activity context, View root) {
        // Only a showing dialog is dismissed here, while kefuSuggestionDialog and showEditDialog
        // dismiss any non-null one.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new Dialog(context, R.style.dialog_from_center_bg_transparent);
        mCommonDialog.setContentView(root);

        mCommonDialog.setCancelable(true);
        mCommonDialog.show();

        Window window = mCommonDialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams wl = window.getAttributes();
        // 330dp is converted for the screen density, e.g. 990px at density 3.0. It is applied
        // after show().
        wl.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                330,
                context.getResources().getDisplayMetrics());
        window.setAttributes(wl);
    }

    /**
     * 非会员提示对话框，确认后由 listener 打开会员页面
     */
    public static void showVip(final Activity context, final OnConfirmListener listener) {
        DialogVipBinding binding = DialogVipBinding.inflate(LayoutInflater.from(context));
        showCentered(context, binding.getRoot());

        binding.tvVipConfirm.setOnClickListener(v -> {
            // Dismissed first, so the page the listener opens does not sit under this dialog.
            mCommonDialog.dismiss();
            listener.confirm();
        });

        binding.tvVipCancel.setOnClickListener(v -> {
            mCommonDialog.dismiss();
        });
    }

    /**
     * 联系客服对话框：显示客服QQ，确认后由 listener 打开在线客服
     */
    public static void showCustomer(final Activity context, String qq, final OnConfirmListener listener) {
        DialogCustomerBinding binding = DialogCustomerBinding.inflate(LayoutInflater.from(context));
        showCentered(context, binding.getRoot());

        // qq is null or empty until the customer-service info has been fetched; the QQ line is
        // then hidden and only the online chat is offered.
        if (TextUtils.isEmpty(qq)) {
            binding.tvQq.setVisibility(View.GONE);
        } else {
            binding.tvQq.setText("客服QQ：" + qq);
            binding.tvQq.setVisibility(View.VISIBLE);
        }

        binding.tvConfirm.setOnClickListener(v -> {
            mCommonDialog.dismiss();
            listener.confirm();
        });
    }


    /**
     * Used by kefuSuggestionDialog, which only ever calls confirm.
     */
    public interface OnDialogListener {
        void confirm(Object o);

        void cancel(Object o);
    }

    public interface OnConfirmEditListener{
        void confirm(int flag);
    }

    public interface OnConfirmListener {
        void confirm();
    }

    /**
     * Used by showRename: confirm after a successful rename, cancel from its cancel button.
     */
    public interface OnDialogChangeListener {
        void confirm(String path, String name);

        void cancel();
    }

}
