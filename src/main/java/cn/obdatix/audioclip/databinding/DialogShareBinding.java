/*
 * Binds the dialog_share layout, exposing five ImageViews, five LinearLayouts, a cancel TextView
 * and a title TextView. The inflate overloads build the layout and pass its root to bind, which
 * resolves all twelve children by id in a fixed order. bind returns a binding only when every
 * child is present. The first absent id ends the lookup and is reported by name in a
 * NullPointerException, so views later in the order are not checked.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * The view the binding was built from; every child field below sits inside this tree and is
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivQZon;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWebo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llQZone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWebo;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Takes the thirteen views in the same order bind looks them up; it is private so only bind can
   * supply them.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPyq,
      @NonNull ImageView ivQZon, @NonNull ImageView ivQq, @NonNull ImageView ivWebo,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llPyq, @NonNull LinearLayout llQZone,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWebo, @NonNull LinearLayout llWechat,
      @NonNull TextView tvShareCancel, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivPyq = ivPyq;
    this.ivQZon = ivQZon;
    this.ivQq = ivQq;
    this.ivWebo = ivWebo;
    this.ivWechat = ivWechat;
    this.llPyq = llPyq;
    this.llQZone = llQZone;
    this.llQq = llQq;
    this.llWebo = llWebo;
    this.llWechat = llWechat;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root. Its layout_ size attributes are therefore not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Requires a non-null parent; through the no-parent overload this flag is always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if iv_webo is absent, the fourth lookup
      // breaks out and the error names iv_webo, even when later views are also absent.
      id = R.id.iv_pyq;
      ImageView ivPyq = rootView.findViewById(id);
      if (ivPyq == null) {
        break missingId;
      }

      id = R.id.iv_qZon;
      ImageView ivQZon = rootView.findViewById(id);
      if (ivQZon == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_webo;
      ImageView ivWebo = rootView.findViewById(id);
      if (ivWebo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayout llPyq = rootView.findViewById(id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_qZone;
      LinearLayout llQZone = rootView.findViewById(id);
      if (llQZone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_webo;
      LinearLayout llWebo = rootView.findViewById(id);
      if (llWebo == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = rootView.findViewById(id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, ivPyq, ivQZon, ivQq, ivWebo, ivWechat,
          llPyq, llQZone, llQq, llWebo, llWechat, tvShareCancel, tvShareTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
