/*
 * Binds the item_media_tab layout: an ImageView, a plain View and a TextView under a LinearLayout
 * root. bind finds the three children by id in that order and builds the binding only when all
 * exist; the inflate methods create the root first.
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

public final class ItemMediaTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIconItem;

  /**
   * Typed as a plain View, so any view class carrying tab_line_item satisfies the lookup.
   */
  @NonNull
  public final View tabLineItem;

  @NonNull
  public final TextView tabTitleItem;

  private ItemMediaTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIconItem,
      @NonNull View tabLineItem, @NonNull TextView tabTitleItem) {
    this.rootView = rootView;
    this.tabIconItem = tabIconItem;
    this.tabLineItem = tabLineItem;
    this.tabTitleItem = tabTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false. Attaching
    // is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_media_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out with id set to the failed lookup lets the code after the block build one
    // message for all three cases.
    missingId: {
      id = R.id.tab_icon_item;
      ImageView tabIconItem = rootView.findViewById(id);
      if (tabIconItem == null) {
        break missingId;
      }

      id = R.id.tab_line_item;
      View tabLineItem = rootView.findViewById(id);
      if (tabLineItem == null) {
        break missingId;
      }

      id = R.id.tab_title_item;
      TextView tabTitleItem = rootView.findViewById(id);
      if (tabTitleItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after the lookups
      // succeed.
      return new ItemMediaTabBinding((LinearLayout) rootView, tabIconItem, tabLineItem,
          tabTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
