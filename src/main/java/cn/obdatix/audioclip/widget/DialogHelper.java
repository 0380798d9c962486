/*
 * Builds input dialogs for the app from inflated layouts, using a lazily created shared instance
 * and a Builder that holds the texts. Builder defaults come from string resources. The two factory
 * methods read only the Builder's title and message, placing the message in an editable field as
 * starting text. Cancel notifies the callback and then dismisses, while ok passes the typed text
 * to the callback and leaves dismissing to it. The returned dialog is not shown yet.
 */
package cn.obdatix.audioclip.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.obdatix.audioclip.R;

import com.selnovel.common.RootApplication;

public class DialogHelper {
    /**
     * Set once by getInstance and reused afterwards; being public, other code can read or
     * overwrite it directly.
     */
    public static DialogHelper instance = null;

    /**
     * Gets the dialog itself so the caller decides when to close it; onOkClick also receives the
     * text from the edit field.
     */
    public interface EditDialogCallback {
        void onCancelClick(AlertDialog dialog);

        void onOkClick(AlertDialog dialog, String content);
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops a second
     * thread that waited on the lock from creating another instance.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    public static class Builder {
        private String title;
        private String message;
        private String okText;
        private String cancelText;
        private boolean showEditText = false;
        private boolean showMessage = true;
        private String etContent = "";

        /**
         * Defaults read strings through the application context, so that context must be available
         * before a Builder is made.
         */
        public Builder() {
            title = RootApplication.getContext().getString(R.string.dialog_default_title);
            message = RootApplication.getContext().getString(R.string.dialog_default_message);
            okText = RootApplication.getContext().getString(R.string.dialog_default_positive_text);
            cancelText = RootApplication.getContext().getString(R.string.dialog_default_negative_text);
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getOkText() {
            return okText;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public String getCancelText() {
            return cancelText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Boolean getShowEditText() {
            return showEditText;
        }

        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
         * into the field.
         */
        public Builder setShowEditText(Boolean showEditText) {
            this.showEditText = showEditText;
            return this;
        }

        public Boolean getShowMessage() {
            return showMessage;
        }

        /**
         * Same unboxing rule as setShowEditText: null throws.
         */
        public Builder setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public String getEtContent() {
            return etContent;
        }

        public Builder setEtContent(String etContent) {
            this.etContent = etContent;
            return this;
        }

        /**
         * This and the next five setters write the same fields as setTitle, setMessage, setOkText,
         * setCancelText, setShowEditText and setShowMessage; setEditTextContent matches
         * setEtContent.
         */
        public Builder setTitleContent(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessageContent(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkContent(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancelContent(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder isShowEditText(boolean isShow) {
            this.showEditText = isShow;
            return this;
        }

        public Builder isShowMessage(boolean isShow) {
            this.showMessage = isShow;
            return this;
        }

        public Builder setEditTextContent(String content) {
            this.etContent = content;
            return this;
        }
    }

    public AlertDialog createExtractDialog(Context context, Builder builder, EditDialogCallback callback) {
        View folderLayout = LayoutInflater.from(context).inflate(R.layout.dialog_extract, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView title = folderLayout.findViewById(R.id.folder_create_title);
        EditText content = folderLayout.findViewById(R.id.folder_create_edit);
        TextView cancel = folderLayout.findViewById(R.id.folder_create_cancel);
        TextView ok = folderLayout.findViewById(R.id.folder_create_ok);

        title.setText(builder.getTitle());
        // The message becomes editable starting text; the ok and cancel labels, the show flags and
        // etContent are not read here.
        content.setText(builder.getMessage());
        alertDialog.setView(folderLayout);

        // With a null callback this does nothing, leaving the dialog open; the back key still
        // closes it.
        cancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick(alertDialog);
                alertDialog.dismiss();
            }
        });
        // Does not dismiss, so the callback can reject the text and keep the dialog open.
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onOkClick(alertDialog, content.getText().toString());
            }
        });
        // The back key cancels, but touches outside the dialog are ignored.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Same wiring as createExtractDialog but with the dialog_edit_item layout, which must use the
     * same view ids.
     */
    public AlertDialog createFolderDialog(Context context, Builder builder, EditDialogCallback callback) {
        View folderLayout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_item, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        TextView title = folderLayout.findViewById(R.id.folder_create_title);
        EditText content = folderLayout.findViewById(R.id.folder_create_edit);
        TextView cancel = folderLayout.findViewById(R.id.folder_create_cancel);
        TextView ok = folderLayout.findViewById(R.id.folder_create_ok);

        title.setText(builder.getTitle());
        content.setText(builder.getMessage());
        alertDialog.setView(folderLayout);
        cancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick(alertDialog);
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onOkClick(alertDialog, content.getText().toString());
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
