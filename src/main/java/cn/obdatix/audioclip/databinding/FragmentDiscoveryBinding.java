/*
 * Wraps the discovery layout, whose root is a NestedScrollView, and exposes twelve views found
 * inside it as final fields. Either inflate overload builds the tree from
 * R.layout.fragment_discovery and passes it to bind, or callers call bind directly on a tree they
 * already hold. bind looks up every view by ID in a fixed order and either builds the object or
 * throws, so an instance never holds a null view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

public final class FragmentDiscoveryBinding implements ViewBinding {
  /**
   * Private top-level view returned by getRoot; every public field is a view that bind found by ID
   * within it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAutoSize;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginQq;

  @NonNull
  public final Button btnLoginWechat;

  @NonNull
  public final Button btnOpenVip;

  @NonNull
  public final Button btnPayAlipay;

  @NonNull
  public final Button btnPayWechat;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnSelectImageRx;

  @NonNull
  public final Button btnShowExpressadv;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final XBanner xhuBanner;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null.
   */
  private FragmentDiscoveryBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAutoSize, @NonNull Button btnLogin, @NonNull Button btnLoginQq,
      @NonNull Button btnLoginWechat, @NonNull Button btnOpenVip, @NonNull Button btnPayAlipay,
      @NonNull Button btnPayWechat, @NonNull Button btnSelectImage,
      @NonNull Button btnSelectImageRx, @NonNull Button btnShowExpressadv, @NonNull ImageView ivImg,
      @NonNull XBanner xhuBanner) {
    this.rootView = rootView;
    this.btnAutoSize = btnAutoSize;
    this.btnLogin = btnLogin;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWechat = btnLoginWechat;
    this.btnOpenVip = btnOpenVip;
    this.btnPayAlipay = btnPayAlipay;
    this.btnPayWechat = btnPayWechat;
    this.btnSelectImage = btnSelectImage;
    this.btnSelectImageRx = btnSelectImageRx;
    this.btnShowExpressadv = btnShowExpressadv;
    this.ivImg = ivImg;
    this.xhuBanner = xhuBanner;
  }

  /**
   * Returns the same root on every call, typed as NestedScrollView so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit the parent's type. Passing
    // false stops the inflater from attaching, so the only attachment is the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout root itself, or the final cast throws ClassCastException after all
   * lookups pass. Only the first missing view is reported: a tree lacking both iv_img and
   * xhu_banner fails on iv_img.
   */
  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Each step stores its ID in id before the lookup, so after a break, id names the view that
    // was not found.
    missingId: {
      id = R.id.btn_auto_size;
      Button btnAutoSize = rootView.findViewById(id);
      if (btnAutoSize == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_qq;
      Button btnLoginQq = rootView.findViewById(id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.btn_login_wechat;
      Button btnLoginWechat = rootView.findViewById(id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      Button btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_pay_alipay;
      Button btnPayAlipay = rootView.findViewById(id);
      if (btnPayAlipay == null) {
        break missingId;
      }

      id = R.id.btn_pay_wechat;
      Button btnPayWechat = rootView.findViewById(id);
      if (btnPayWechat == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      Button btnSelectImage = rootView.findViewById(id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btn_select_image_rx;
      Button btnSelectImageRx = rootView.findViewById(id);
      if (btnSelectImageRx == null) {
        break missingId;
      }

      id = R.id.btn_show_expressadv;
      Button btnShowExpressadv = rootView.findViewById(id);
      if (btnShowExpressadv == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.xhu_banner;
      XBanner xhuBanner = rootView.findViewById(id);
      if (xhuBanner == null) {
        break missingId;
      }

      return new FragmentDiscoveryBinding((NestedScrollView) rootView, btnAutoSize, btnLogin,
          btnLoginQq, btnLoginWechat, btnOpenVip, btnPayAlipay, btnPayWechat, btnSelectImage,
          btnSelectImageRx, btnShowExpressadv, ivImg, xhuBanner);
    }
    // Turns the numeric ID into its full resource name for the message; this lookup happens only
    // on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
