/*
 * Builds AnyLayer dialogs for sharing, logout confirmation, update notice, tips and icon
 * selection. Each dialog reports the user's choice through OnDialogClickListener. The share dialog
 * is shown only after the share info request succeeds. Handlers registered with onClickToDismiss
 * close the dialog as well as calling the listener, and a null listener still lets the dialog
 * close.
 */
package com.minotia.emptyproject.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.ClientTye;
import com.minotia.emptyproject.bean.response.AppUpdateInfo;
import com.minotia.emptyproject.bean.response.ShareInfo;
import com.wlh.audio.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class DialogHelper {
    public static void showShareDialog(FragmentActivity mContext, OnDialogClickListener<ClientTye> listener) {
        // The share dialog is built only inside onSuccess, so a failed request shows a toast or
        // the default error handling and no dialog.
        SQMCommonApiServiceHelper.getInstance().getShareInfo()
                .subscribe(new RxObserver<ShareInfo>(mContext, false) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        Layer layer = AnyLayer.dialog(mContext)
                                .contentView(R.layout.dialog_share)
                                .backgroundDimDefault()
                                .gravity(Gravity.CENTER)
                                .onClickToDismiss(R.id.tv_share_cancel)
                                .onClickToDismiss(new Layer.OnClickListener() {
                                    @Override
                                    public void onClick(Layer layer, View v) {
                                        ClientTye clientTye;
                                        switch (v.getId()) {
                                            case R.id.ll_qq:
                                                clientTye = ClientTye.QQ;
                                                break;
                                            case R.id.ll_pyq:
                                                clientTye = ClientTye.PYQ;
                                                break;
                                            case R.id.ll_qZone:
                                                clientTye = ClientTye.Qzone;
                                                break;
                                            case R.id.ll_wechat:
                                                clientTye = ClientTye.WeChat;
                                                break;
                                            case R.id.ll_webo:
                                                clientTye = ClientTye.WEIBO;
                                                break;
                                            default:
                                                // Any id outside the five mapped ones is reported as
                                                // UNKNOWN instead of failing.
                                                clientTye = ClientTye.UNKNOWN;
                                                break;
                                        }
                                        if (listener != null) {
                                            listener.onItemClick(clientTye, layer);
                                        }
                                    }
                                }, R.id.ll_wechat, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qZone, R.id.ll_webo);
                        layer.show();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Code 40024 gets a specific toast; every other error goes to RxObserver's
                        // default handling.
                        if (code == 40024) {
                            ToastUtils.showShort("暂没有配置分享信息！");
                        } else {
                            super.onError(code, message);
                        }
                    }
                });
    }

    public static void showLogOutDialog(FragmentActivity mContext, OnDialogClickListener<Void> listener) {
        AnyLayer.dialog(mContext)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_logout)
                .onClickToDismiss(R.id.btn_cancel)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Only the confirm button notifies the listener, with null data;
                        // btn_cancel just dismisses.
                        if (v.getId() == R.id.bt_confirm) {
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                        }
                    }
                }, R.id.bt_confirm)
                .show();
    }

    public static void showUpdateDialog(Activity mContext, AppUpdateInfo appUpdateInfo, OnDialogClickListener<Void> listener) {
        AnyLayer.dialog(mContext)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_update_version)
                .onInitialize(new Layer.OnInitializeListener() {
                    @Override
                    public void onInitialize(Layer layer) {
                        TextView textView = layer.getView(R.id.tv_title);
                        // Builds a two-line title; for version name "1.2.0" the text is
                        // "发现新版本\n版本号: 1.2.0".
                        String format = new StringBuilder().append("发现新版本")
                                .append("\n")
                                .append("版本号:")
                                .append(" ")
                                .append(appUpdateInfo.getVersionName())
                                .toString();
                        textView.setText(format);
                        TextView tv_msg = layer.getView(R.id.tv_msg);
                        // The description uses "|" as its line separator, so "fix a|fix b" is
                        // shown as two lines.
                        tv_msg.setText(appUpdateInfo.getDescription().replace("|", "\n"));
                    }
                })
                .onClickToDismiss(R.id.btn_cancel)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // As in the logout dialog, only bt_confirm reaches the listener, and it is
                        // called through onConfirm with null data.
                        if (v.getId() == R.id.bt_confirm) {
                            if (listener != null) {
                                listener.onConfirm(null, layer);
                            }
                        }
                    }
                }, R.id.bt_confirm)
                .show();
    }

    /**
     * resId supplies the whole content layout, and R.id.iv_cancel within it closes the dialog. The
     * listener is a raw type and receives null data.
     */
    public static void showTipDialog(Context context, int resId, OnDialogClickListener listener) {
        Layer layer = AnyLayer.dialog(context)
                .contentView(resId)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.iv_cancel)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    @Override
                    public void onDismissed(Layer layer) {
                        // onCancel fires on every dismissal, whatever closed the dialog, not only
                        // on iv_cancel.
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }
                    }
                });
        layer.show();
    }


    public static void showSelectIconDialog(Context context, OnDialogClickListener<Integer> listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_select_icon)
                .backgroundDimDefault()
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Without a listener the click still closes the dialog; no index is
                        // computed.
                        if (listener != null) {
                            int index;
                            // The three items map to the 1-based indexes 1, 2 and 3 in layout
                            // order; item_2, for example, reports 2 through onItemClick.
                            switch (v.getId()) {
                                case R.id.item_1:
                                    index = 1;
                                    break;
                                case R.id.item_2:
                                    index = 2;
                                    break;
                                case R.id.item_3:
                                    index = 3;
                                    break;
                                default:
                                    // Reached only if this handler is bound to an id beyond the
                                    // three registered below.
                                    throw new IllegalStateException("Unexpected value: " + v.getId());
                            }
                            listener.onItemClick(index, layer);
                        }
                    }
                }, R.id.item_1, R.id.item_2, R.id.item_3)
                .onClickToDismiss(R.id.iv_cancel)
                .show();
    }

    /**
     * All three callbacks have empty default bodies, so a caller overrides only the event its
     * dialog produces.
     */
    public interface OnDialogClickListener<T> {
        default void onConfirm(T data, Layer layer) {
        }

        default void onCancel(T data, Layer layer) {
        }

        default void onItemClick(T data, Layer layer) {
        }


    }
}
