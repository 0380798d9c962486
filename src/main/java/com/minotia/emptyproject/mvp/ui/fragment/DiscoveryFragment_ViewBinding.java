/*
 * Connects DiscoveryFragment to its layout when it is created. The banner and image fields are set
 * on the fragment, and ten buttons call onViewClicked with the tapped view, so the fragment tells
 * the buttons apart by view id. unbind undoes this and may run only once.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.wlh.audio.R;

/**
 * View binding for DiscoveryFragment. It binds two fields and routes ten buttons to onViewClicked,
 * each through DebouncingOnClickListener.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DiscoveryFragment target;

  /**
   * The button views are kept only so that unbind can take their listeners off.
   */
  private View btnLoginView;

  private View btnLoginQqView;

  private View btnLoginWechatView;

  private View btnPayWechatView;

  private View btnPayAlipayView;

  private View btnOpenVipView;

  private View btnAutoSizeView;

  private View btnSelectImageView;

  private View btnShowExpressadvView;

  private View btnSelectImageRxView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: the id must exist in the source view and be of the given class, or it
    // throws, and the quoted text names the field in the error.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xhu_banner, "field 'mXBanner'", XBanner.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    // The buttons are click targets only, so each is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    // ButterKnife's debounce flag is shared by all these listeners, so after one tap further taps
    // on any of the buttons are dropped until the main thread has run the next message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for each remaining button: look up as required, keep the view, attach a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'onViewClicked'");
    btnLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "method 'onViewClicked'");
    btnLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_wechat, "method 'onViewClicked'");
    btnPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_alipay, "method 'onViewClicked'");
    btnPayAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'onViewClicked'");
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_size, "method 'onViewClicked'");
    btnAutoSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_image, "method 'onViewClicked'");
    btnSelectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_expressadv, "method 'onViewClicked'");
    btnShowExpressadvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_image_rx, "method 'onViewClicked'");
    btnSelectImageRxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared next and the fragment's fields must still be
    // reset.
    DiscoveryFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding. The listener
    // removal below stops the views from holding the fragment.
    target.mXBanner = null;
    target.imageView = null;

    // Each listener is removed before its view reference is dropped, as afterwards there would be
    // nothing left to remove it from.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginQqView.setOnClickListener(null);
    btnLoginQqView = null;
    btnLoginWechatView.setOnClickListener(null);
    btnLoginWechatView = null;
    btnPayWechatView.setOnClickListener(null);
    btnPayWechatView = null;
    btnPayAlipayView.setOnClickListener(null);
    btnPayAlipayView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    btnAutoSizeView.setOnClickListener(null);
    btnAutoSizeView = null;
    btnSelectImageView.setOnClickListener(null);
    btnSelectImageView = null;
    btnShowExpressadvView.setOnClickListener(null);
    btnShowExpressadvView = null;
    btnSelectImageRxView.setOnClickListener(null);
    btnSelectImageRxView = null;
  }
}
