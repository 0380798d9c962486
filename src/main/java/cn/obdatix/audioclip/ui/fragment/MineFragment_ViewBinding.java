/*
 * Wires MineFragment's views to its fields and its click handling when the binding is constructed,
 * and undoes that wiring in unbind. The constructor looks up each view by resource id in source
 * and stores the typed views in the fragment's fields. It routes clicks on thirteen views to the
 * single target.onViewClicked method, so that method has to tell the sources apart from the view
 * it receives. Five of the clickable views are also fragment fields; the other eight are kept only
 * in this class so their listeners can be detached later. unbind can succeed only once per
 * instance.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach that
   * listener; all are written in the constructor and nulled in unbind.
   */
  private View loginBtnView;
  private View checkUpdateItemView;
  private View goVipView;
  private View closeAccountItemView;
  private View logoutBtnView;
  private View listItemView;
  private View thirdItemView;
  private View aboutUsItemView;
  private View suggestionItemView;
  private View rlPortfolioView;
  private View rlShapeView;
  private View rlCustomerView;
  private View checkRecallItemView;

  /**
   * source is the view tree searched for every id. ButterKnife's required lookups throw at once
   * when an id is missing, naming the field or method in the message, so the layout must contain
   * all thirteen clickable ids and the six display-only ones.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once untyped, cast for the field where there
    // is one, and then remembered for unbind.
    View view;
    target.mHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'mHeaderIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    // castView fails if the view found for login_btn is not a LinearLayout, so the layout type
    // must match this field's type.
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", LinearLayout.class);
    loginBtnView = view;
    // The anonymous listener captures target, which is why unbind removes it in addition to
    // clearing the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same handler with the clicked view p0, so onViewClicked must
        // distinguish its thirteen sources from p0.
        target.onViewClicked(p0);
      }
    });
    target.login_name = Utils.findRequiredViewAsType(source, R.id.mine_login_btn, "field 'login_name'", TextView.class);
    target.vipDescription = Utils.findRequiredViewAsType(source, R.id.mine_vip_des, "field 'vipDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_update_item, "field 'mCheckUpdateItem' and method 'onViewClicked'");
    target.mCheckUpdateItem = Utils.castView(view, R.id.check_update_item, "field 'mCheckUpdateItem'", RelativeLayout.class);
    checkUpdateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.mine_vip_icon, "field 'mVipIcon'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tv_isvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tv_isvip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_go_vip, "field 'vipOpenView' and method 'onViewClicked'");
    target.vipOpenView = Utils.castView(view, R.id.mine_go_vip, "field 'vipOpenView'", TextView.class);
    goVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_account_item, "field 'mCloseAccountItem' and method 'onViewClicked'");
    target.mCloseAccountItem = Utils.castView(view, R.id.close_account_item, "field 'mCloseAccountItem'", RelativeLayout.class);
    closeAccountItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'onViewClicked'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", RelativeLayout.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only to the click handler and have no fragment field, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.list_item, "method 'onViewClicked'");
    listItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_item, "method 'onViewClicked'");
    thirdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_item, "method 'onViewClicked'");
    aboutUsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_item, "method 'onViewClicked'");
    suggestionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_portfolio, "method 'onViewClicked'");
    rlPortfolioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shape, "method 'onViewClicked'");
    rlShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_recall_item, "method 'onViewClicked'");
    checkRecallItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here instead of running into the already nulled fields and listener
    // holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the fragment once unbind returns, even
    // though the local copy is still used below.
    this.target = null;

    // Only the eleven fields set in the constructor are cleared; the fragment must not touch them
    // after this.
    target.mHeaderIcon = null;
    target.mLoginBtn = null;
    target.login_name = null;
    target.vipDescription = null;
    target.mCheckUpdateItem = null;
    target.mVipIcon = null;
    target.tvRemind = null;
    target.tv_isvip = null;
    target.vipOpenView = null;
    target.mCloseAccountItem = null;
    target.mLogoutBtn = null;

    // Detaching each listener drops the reference from the view back to the fragment; the holder
    // is then released.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    checkUpdateItemView.setOnClickListener(null);
    checkUpdateItemView = null;
    goVipView.setOnClickListener(null);
    goVipView = null;
    closeAccountItemView.setOnClickListener(null);
    closeAccountItemView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    listItemView.setOnClickListener(null);
    listItemView = null;
    thirdItemView.setOnClickListener(null);
    thirdItemView = null;
    aboutUsItemView.setOnClickListener(null);
    aboutUsItemView = null;
    suggestionItemView.setOnClickListener(null);
    suggestionItemView = null;
    rlPortfolioView.setOnClickListener(null);
    rlPortfolioView = null;
    rlShapeView.setOnClickListener(null);
    rlShapeView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    checkRecallItemView.setOnClickListener(null);
    checkRecallItemView = null;
  }
}
