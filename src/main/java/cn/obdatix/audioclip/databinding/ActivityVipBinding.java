/*
 * Binds the membership screen, including price blocks, two selectable payment rows, an agreement
 * checkbox with its text and a nested navigation bar. inflate loads R.layout.activity_vip and
 * passes the root to bind. bind resolves twenty-three required children in a fixed sequence; for
 * the navigation bar it binds the subtree into a LayoutNavigationBarBinding. The object is built
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing id.
 * All fields are final, so the object reflects one view tree for its whole life.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allVip;

  @NonNull
  public final Button btnVipConfirm;

  @NonNull
  public final ImageView ivVipAliPay;

  @NonNull
  public final ImageView ivVipDis;

  @NonNull
  public final ImageView ivVipDis1;

  @NonNull
  public final ImageView ivVipWeChat;

  @NonNull
  public final CheckBox loginCheckBtn;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final LinearLayout ltCheck;

  @NonNull
  public final LinearLayout ltVipAliPay;

  @NonNull
  public final LinearLayout ltVipWeChat;

  /**
   * Holds a nested binding rather than a view, so navigation-bar children are reached through this
   * object.
   */
  @NonNull
  public final LayoutNavigationBarBinding lytVip;

  @NonNull
  public final RelativeLayout rlVipDis;

  @NonNull
  public final RelativeLayout rlVipDis1;

  @NonNull
  public final TextView tvVipDis;

  @NonNull
  public final TextView tvVipDis1;

  @NonNull
  public final TextView tvVipOrg;

  @NonNull
  public final TextView tvVipOrg1;

  @NonNull
  public final TextView tvVipRemind;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a class
   * check.
   */
  @NonNull
  public final View viewTitle;

  @NonNull
  public final LinearLayout vipPrice;

  @NonNull
  public final LinearLayout vipPrice1;

  @NonNull
  public final TextView yearVip;

  /**
   * Called only from bind with twenty-four positional arguments. Many share TextView, ImageView or
   * LinearLayout types, so reordering either list would still compile and bind the wrong views.
   * Keep this order and the call in bind in step.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView allVip,
      @NonNull Button btnVipConfirm, @NonNull ImageView ivVipAliPay, @NonNull ImageView ivVipDis,
      @NonNull ImageView ivVipDis1, @NonNull ImageView ivVipWeChat,
      @NonNull CheckBox loginCheckBtn, @NonNull TextView loginPrivacy,
      @NonNull LinearLayout ltCheck, @NonNull LinearLayout ltVipAliPay,
      @NonNull LinearLayout ltVipWeChat, @NonNull LayoutNavigationBarBinding lytVip,
      @NonNull RelativeLayout rlVipDis, @NonNull RelativeLayout rlVipDis1,
      @NonNull TextView tvVipDis, @NonNull TextView tvVipDis1, @NonNull TextView tvVipOrg,
      @NonNull TextView tvVipOrg1, @NonNull TextView tvVipRemind, @NonNull View viewTitle,
      @NonNull LinearLayout vipPrice, @NonNull LinearLayout vipPrice1,
      @NonNull TextView yearVip) {
    this.rootView = rootView;
    this.allVip = allVip;
    this.btnVipConfirm = btnVipConfirm;
    this.ivVipAliPay = ivVipAliPay;
    this.ivVipDis = ivVipDis;
    this.ivVipDis1 = ivVipDis1;
    this.ivVipWeChat = ivVipWeChat;
    this.loginCheckBtn = loginCheckBtn;
    this.loginPrivacy = loginPrivacy;
    this.ltCheck = ltCheck;
    this.ltVipAliPay = ltVipAliPay;
    this.ltVipWeChat = ltVipWeChat;
    this.lytVip = lytVip;
    this.rlVipDis = rlVipDis;
    this.rlVipDis1 = rlVipDis1;
    this.tvVipDis = tvVipDis;
    this.tvVipDis1 = tvVipDis1;
    this.tvVipOrg = tvVipOrg;
    this.tvVipOrg1 = tvVipOrg1;
    this.tvVipRemind = tvVipRemind;
    this.viewTitle = viewTitle;
    this.vipPrice = vipPrice;
    this.vipPrice1 = vipPrice1;
    this.yearVip = yearVip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params here; attaching happens below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_vip;
      // findViewById searches the root and its descendants and casts its result on assignment. A
      // view with this id but of another class throws ClassCastException instead of taking the
      // missing-id path.
      TextView allVip = rootView.findViewById(id);
      if (allVip == null) {
        break missingId;
      }

      id = R.id.btn_vip_confirm;
      Button btnVipConfirm = rootView.findViewById(id);
      if (btnVipConfirm == null) {
        break missingId;
      }

      id = R.id.iv_vip_aliPay;
      ImageView ivVipAliPay = rootView.findViewById(id);
      if (ivVipAliPay == null) {
        break missingId;
      }

      id = R.id.iv_vip_dis;
      ImageView ivVipDis = rootView.findViewById(id);
      if (ivVipDis == null) {
        break missingId;
      }

      id = R.id.iv_vip_dis1;
      ImageView ivVipDis1 = rootView.findViewById(id);
      if (ivVipDis1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_weChat;
      ImageView ivVipWeChat = rootView.findViewById(id);
      if (ivVipWeChat == null) {
        break missingId;
      }

      id = R.id.login_check_btn;
      CheckBox loginCheckBtn = rootView.findViewById(id);
      if (loginCheckBtn == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = rootView.findViewById(id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.lt_check;
      LinearLayout ltCheck = rootView.findViewById(id);
      if (ltCheck == null) {
        break missingId;
      }

      id = R.id.lt_vip_aliPay;
      LinearLayout ltVipAliPay = rootView.findViewById(id);
      if (ltVipAliPay == null) {
        break missingId;
      }

      id = R.id.lt_vip_weChat;
      LinearLayout ltVipWeChat = rootView.findViewById(id);
      if (ltVipWeChat == null) {
        break missingId;
      }

      id = R.id.lyt_vip;
      // Fetched as plain View so its absence can be reported through the usual missing-id message
      // before any nested binding is attempted.
      View lytVip = rootView.findViewById(id);
      if (lytVip == null) {
        break missingId;
      }
      // Runs before rl_vip_dis is looked up, so a failure inside the nested bind propagates from
      // that call and no later id is checked.
      LayoutNavigationBarBinding binding_lytVip = LayoutNavigationBarBinding.bind(lytVip);

      id = R.id.rl_vip_dis;
      RelativeLayout rlVipDis = rootView.findViewById(id);
      if (rlVipDis == null) {
        break missingId;
      }

      id = R.id.rl_vip_dis1;
      RelativeLayout rlVipDis1 = rootView.findViewById(id);
      if (rlVipDis1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_dis;
      TextView tvVipDis = rootView.findViewById(id);
      if (tvVipDis == null) {
        break missingId;
      }

      id = R.id.tv_vip_dis1;
      TextView tvVipDis1 = rootView.findViewById(id);
      if (tvVipDis1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_org;
      TextView tvVipOrg = rootView.findViewById(id);
      if (tvVipOrg == null) {
        break missingId;
      }

      id = R.id.tv_vip_org1;
      TextView tvVipOrg1 = rootView.findViewById(id);
      if (tvVipOrg1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_remind;
      TextView tvVipRemind = rootView.findViewById(id);
      if (tvVipRemind == null) {
        break missingId;
      }

      // The check that follows handles absence only; no class check applies to this view.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.vip_price;
      LinearLayout vipPrice = rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_price1;
      LinearLayout vipPrice1 = rootView.findViewById(id);
      if (vipPrice1 == null) {
        break missingId;
      }

      id = R.id.year_vip;
      TextView yearVip = rootView.findViewById(id);
      if (yearVip == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. The argument order here must mirror the
      // constructor's parameter order.
      return new ActivityVipBinding((RelativeLayout) rootView, allVip, btnVipConfirm, ivVipAliPay,
          ivVipDis, ivVipDis1, ivVipWeChat, loginCheckBtn, loginPrivacy, ltCheck, ltVipAliPay,
          ltVipWeChat, binding_lytVip, rlVipDis, rlVipDis1, tvVipDis, tvVipDis1, tvVipOrg,
          tvVipOrg1, tvVipRemind, viewTitle, vipPrice, vipPrice1, yearVip);
    }
    // id holds whichever lookup failed. For example, if tv_vip_org and year_vip are both absent,
    // tv_vip_org is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
