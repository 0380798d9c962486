/*
 * Permission rationale dialog for PermissionX: it inflates its own layout, fills the title,
 * message and button labels, and hands PermissionX its buttons and the permissions to ask for.
 * Texts, permissions and the single-button flag come from the seven-argument constructor. onCreate
 * finds the views, hides the cancel button in single mode, then fills them.
 */
package cn.obdatix.audioclip.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdatix.audioclip.R;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

public class CustomDialog extends RationaleDialog {
    private Context mContext;
    private TextView mPositiveBtn;
    private TextView mNegativeBtn;
    private TextView mTitleView;
    private TextView mContentView;
    private List<String> mDeniList;
    private String mContent;
    private String mOkBtnMessage;
    private String mCancelBtnMessage;
    /**
     * Defaults to true, so dialogs built with the shorter constructors show only the ok button,
     * with null texts and no permission list.
     */
    private boolean mIsSingle = true;

    public CustomDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CustomDialog(@NonNull Context context, int themeResId, List<String> deniList, String content, String okBtnMessage, String cancelBtnMessage, boolean isSingle) {
        super(context, themeResId);
        mContext = context;
        this.mDeniList = deniList;
        this.mContent = content;
        this.mOkBtnMessage = okBtnMessage;
        this.mCancelBtnMessage = cancelBtnMessage;
        this.mIsSingle = isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_warning_dialog);
        mPositiveBtn = findViewById(R.id.btn_ok);
        mNegativeBtn = findViewById(R.id.btn_cancel);
        if (mIsSingle) {
            mNegativeBtn.setVisibility(View.GONE);
        } else {
            mNegativeBtn.setVisibility(View.VISIBLE);
        }
        mTitleView = findViewById(R.id.dialog_title);
        mContentView = findViewById(R.id.dialog_content);

        // Must run after the lookups above, since it writes into those views.
        initData();
    }

    private void initData() {
        mTitleView.setText("权限使用说明");
        mContentView.setText(mContent);
        mPositiveBtn.setText(mOkBtnMessage);
        mNegativeBtn.setText(mCancelBtnMessage);
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        return mPositiveBtn;
    }

    @Nullable
    @Override
    public View getNegativeButton() {
        // Returned even when hidden in single mode; both button getters give null before onCreate
        // has run.
        return mNegativeBtn;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // Null unless set by the seven-argument constructor.
        return mDeniList;
    }
}
