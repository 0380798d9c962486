/*
 * Binds the fragment_vip_center layout, holding its pay button, toolbar, two payment option rows,
 * goods name, price and tag as final fields. Both inflate overloads end in bind, which searches
 * the tree for each of the seven ids in order. The first id not found stops the search and
 * triggers a NullPointerException naming that resource; otherwise the private constructor stores
 * the views together with the root.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;

public final class FragmentVipCenterBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here; bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final SuperTextView itemAlipay;

  @NonNull
  public final SuperTextView itemWechat;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SuperButton tvTag;

  /**
   * Reachable only through bind, which passes the views it has already found.
   */
  private FragmentVipCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CToolBar cToolBar, @NonNull SuperTextView itemAlipay,
      @NonNull SuperTextView itemWechat, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull SuperButton tvTag) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cToolBar = cToolBar;
    this.itemAlipay = itemAlipay;
    this.itemWechat = itemWechat;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, if requested, happens through addView
    // so the returned root is always the layout's own.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_pay, cToolBar, item_alipay, item_wechat, tv_goods_name, tv_price and tv_tag in
   * that order; a missing view makes later ones go unchecked.
   */
  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.item_alipay;
      SuperTextView itemAlipay = rootView.findViewById(id);
      if (itemAlipay == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      SuperTextView itemWechat = rootView.findViewById(id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      SuperButton tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new FragmentVipCenterBinding((LinearLayout) rootView, btnPay, cToolBar, itemAlipay,
          itemWechat, tvGoodsName, tvPrice, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
