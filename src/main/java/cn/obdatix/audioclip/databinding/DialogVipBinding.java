/*
 * Binds the dialog_vip layout to three TextViews, tv_qq, tv_vip_cancel and tv_vip_confirm, under a
 * LinearLayout root. Instances come from bind, either directly or through the inflate overloads.
 * bind refuses to build one unless all three views are found.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvVipCancel;

  @NonNull
  public final TextView tvVipConfirm;

  /**
   * All fields are final and public, so callers read the views directly; they stay tied to the
   * tree passed to bind.
   */
  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQq,
      @NonNull TextView tvVipCancel, @NonNull TextView tvVipConfirm) {
    this.rootView = rootView;
    this.tvQq = tvQq;
    this.tvVipCancel = tvVipCancel;
    this.tvVipConfirm = tvVipConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id holding the id that failed.
    missingId: {
      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_vip_cancel;
      TextView tvVipCancel = rootView.findViewById(id);
      if (tvVipCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_confirm;
      TextView tvVipConfirm = rootView.findViewById(id);
      if (tvVipConfirm == null) {
        break missingId;
      }

      return new DialogVipBinding((LinearLayout) rootView, tvQq, tvVipCancel, tvVipConfirm);
    }
    // Resolving the name needs the view's resources, so the message reads like
    // package:id/tv_vip_cancel rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
