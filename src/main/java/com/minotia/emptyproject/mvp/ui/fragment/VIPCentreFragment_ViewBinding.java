/*
 * Connects VIPCentreFragment's view fields and its click handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it and assigns it to the target's
 * field. The three payment views also get a listener that forwards to onViewClicked, and are kept
 * so unbind can detach them. unbind clears the fields and listeners and works only once; a second
 * call throws IllegalStateException.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;
import com.wlh.audio.R;

public class VIPCentreFragment_ViewBinding implements Unbinder {
  private VIPCentreFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View itemWechatView;
  private View itemAlipayView;
  private View btnPayView;

  public VIPCentreFragment_ViewBinding(final VIPCentreFragment target, View source) {
    this.target = target;

    View view;
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field and the click binding; the message names both for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.item_wechat, "field 'itemWechat' and method 'onViewClicked'");
    target.itemWechat = Utils.castView(view, R.id.item_wechat, "field 'itemWechat'", SuperTextView.class);
    itemWechatView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset is
    // posted, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alipay, "field 'itemAlipay' and method 'onViewClicked'");
    target.itemAlipay = Utils.castView(view, R.id.item_alipay, "field 'itemAlipay'", SuperTextView.class);
    itemAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are looked up and cast in one step and are not kept.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", SuperButton.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    VIPCentreFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.cToolBar = null;
    target.tvPrice = null;
    target.itemWechat = null;
    target.itemAlipay = null;
    target.btnPay = null;
    target.tvTag = null;
    target.tvGoodsName = null;

    // Listeners are removed because they hold the fragment through target.
    itemWechatView.setOnClickListener(null);
    itemWechatView = null;
    itemAlipayView.setOnClickListener(null);
    itemAlipayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
