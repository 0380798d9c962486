/*
 * Binds the login layout, rooted in a RelativeLayout, to two ImageViews, three LinearLayouts and
 * two TextViews. The inflate overloads build the tree from R.layout.fragment_login and hand it to
 * bind. bind searches for each view by ID in field order and returns a fully populated instance,
 * or throws NullPointerException naming the first ID it could not find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; every public field refers to a view inside this tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores references only; bind has already checked that none of them is null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llContent, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat, @NonNull TextView tvAgreement, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llContent = llContent;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.tvAgreement = tvAgreement;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the result is not in any container until the caller adds getRoot().
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called unguarded.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, and false defers attachment to the explicit branch
    // below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already
    // attached.
    return bind(root);
  }

  /**
   * Lookup order is iv_qq, iv_wechat, ll_content, ll_qq, ll_wechat, tv_agreement, tv_skip. If
   * ll_qq and tv_skip are both absent, ll_qq is the one reported.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Setting id before each lookup means a break leaves the failing ID in id for the message
    // after the block.
    missingId: {
      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes rootView is this layout's root, not one of its children.
      return new FragmentLoginBinding((RelativeLayout) rootView, ivQq, ivWechat, llContent, llQq,
          llWechat, tvAgreement, tvSkip);
    }
    // The readable resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
