/*
 * Binds the fragment_mine_new layout to typed view references. An inflate overload builds the view
 * tree from that layout and hands it to bind, which looks up twenty child views by ID and passes
 * them, with the root, to the private constructor. Every field is final and set once there, so a
 * binding keeps the same views for its whole life. bind fails with a NullPointerException naming
 * the first ID it cannot find, so the layout must hold all twenty views and have a LinearLayout at
 * its top.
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

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout that bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsItem;

  @NonNull
  public final RelativeLayout checkRecallItem;

  @NonNull
  public final RelativeLayout checkUpdateItem;

  @NonNull
  public final RelativeLayout closeAccountItem;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final RelativeLayout logoutBtn;

  @NonNull
  public final TextView mineGoVip;

  @NonNull
  public final TextView mineLoginBtn;

  @NonNull
  public final TextView mineVipDes;

  @NonNull
  public final ImageView mineVipIcon;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlPortfolio;

  @NonNull
  public final RelativeLayout rlShape;

  @NonNull
  public final RelativeLayout suggestionItem;

  @NonNull
  public final RelativeLayout thirdItem;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvIsvip;

  @NonNull
  public final TextView tvRemind;

  /**
   * Reachable only from bind, which has already checked each view against null, so the constructor
   * stores its arguments without further checks.
   */
  private FragmentMineNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUsItem, @NonNull RelativeLayout checkRecallItem,
      @NonNull RelativeLayout checkUpdateItem, @NonNull RelativeLayout closeAccountItem,
      @NonNull ImageView ivHeaderIcon, @NonNull RelativeLayout listItem,
      @NonNull LinearLayout loginBtn, @NonNull RelativeLayout logoutBtn,
      @NonNull TextView mineGoVip, @NonNull TextView mineLoginBtn, @NonNull TextView mineVipDes,
      @NonNull ImageView mineVipIcon, @NonNull RelativeLayout rlCustomer,
      @NonNull RelativeLayout rlPortfolio, @NonNull RelativeLayout rlShape,
      @NonNull RelativeLayout suggestionItem, @NonNull RelativeLayout thirdItem,
      @NonNull LinearLayout titleBar, @NonNull TextView tvIsvip, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.aboutUsItem = aboutUsItem;
    this.checkRecallItem = checkRecallItem;
    this.checkUpdateItem = checkUpdateItem;
    this.closeAccountItem = closeAccountItem;
    this.ivHeaderIcon = ivHeaderIcon;
    this.listItem = listItem;
    this.loginBtn = loginBtn;
    this.logoutBtn = logoutBtn;
    this.mineGoVip = mineGoVip;
    this.mineLoginBtn = mineLoginBtn;
    this.mineVipDes = mineVipDes;
    this.mineVipIcon = mineVipIcon;
    this.rlCustomer = rlCustomer;
    this.rlPortfolio = rlPortfolio;
    this.rlShape = rlShape;
    this.suggestionItem = suggestionItem;
    this.thirdItem = thirdItem;
    this.titleBar = titleBar;
    this.tvIsvip = tvIsvip;
    this.tvRemind = tvRemind;
  }

  /**
   * Returns the view that bind received. For a binding made by inflate, that is the top of the
   * newly inflated fragment_mine_new tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attachToRoot false, so it returns the inflated root
   * itself rather than parent, and parent only supplies the root's layout params. When
   * attachToParent is true, the root is added to parent afterwards, so parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so newly inflated views and views that already exist share the same
    // lookups and checks.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. rootView must be a LinearLayout,
   * or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below. The String
    // missingId declared after the block does not clash with this label, because Java labels have
    // their own namespace.
    missingId: {
      // findViewById searches rootView and all its descendants. If both about_us_item and
      // tv_remind were missing, only about_us_item would be reported, because the search stops at
      // the first null.
      id = R.id.about_us_item;
      RelativeLayout aboutUsItem = rootView.findViewById(id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.check_recall_item;
      RelativeLayout checkRecallItem = rootView.findViewById(id);
      if (checkRecallItem == null) {
        break missingId;
      }

      id = R.id.check_update_item;
      RelativeLayout checkUpdateItem = rootView.findViewById(id);
      if (checkUpdateItem == null) {
        break missingId;
      }

      id = R.id.close_account_item;
      RelativeLayout closeAccountItem = rootView.findViewById(id);
      if (closeAccountItem == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = rootView.findViewById(id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.list_item;
      RelativeLayout listItem = rootView.findViewById(id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.login_btn;
      LinearLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      RelativeLayout logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mine_go_vip;
      TextView mineGoVip = rootView.findViewById(id);
      if (mineGoVip == null) {
        break missingId;
      }

      id = R.id.mine_login_btn;
      TextView mineLoginBtn = rootView.findViewById(id);
      if (mineLoginBtn == null) {
        break missingId;
      }

      id = R.id.mine_vip_des;
      TextView mineVipDes = rootView.findViewById(id);
      if (mineVipDes == null) {
        break missingId;
      }

      id = R.id.mine_vip_icon;
      ImageView mineVipIcon = rootView.findViewById(id);
      if (mineVipIcon == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      RelativeLayout rlCustomer = rootView.findViewById(id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rl_portfolio;
      RelativeLayout rlPortfolio = rootView.findViewById(id);
      if (rlPortfolio == null) {
        break missingId;
      }

      id = R.id.rl_shape;
      RelativeLayout rlShape = rootView.findViewById(id);
      if (rlShape == null) {
        break missingId;
      }

      id = R.id.suggestion_item;
      RelativeLayout suggestionItem = rootView.findViewById(id);
      if (suggestionItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      RelativeLayout thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_isvip;
      TextView tvIsvip = rootView.findViewById(id);
      if (tvIsvip == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentMineNewBinding((LinearLayout) rootView, aboutUsItem, checkRecallItem,
          checkUpdateItem, closeAccountItem, ivHeaderIcon, listItem, loginBtn, logoutBtn, mineGoVip,
          mineLoginBtn, mineVipDes, mineVipIcon, rlCustomer, rlPortfolio, rlShape, suggestionItem,
          thirdItem, titleBar, tvIsvip, tvRemind);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
