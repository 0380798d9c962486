/*
 * Binds home_rec_item, holding an icon, a text view and the LinearLayout that forms the item's
 * root. The inflate overloads create the tree and delegate to bind, which looks up the icon and
 * text by id and throws, naming the resource, if either is absent. homeItemParent takes no lookup;
 * it is the root itself.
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

public final class HomeRecItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeItemIcon;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout homeItemParent;

  @NonNull
  public final TextView homeItemText;

  private HomeRecItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeItemIcon,
      @NonNull LinearLayout homeItemParent, @NonNull TextView homeItemText) {
    this.rootView = rootView;
    this.homeItemIcon = homeItemIcon;
    this.homeItemParent = homeItemParent;
    this.homeItemText = homeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.home_rec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.home_item_icon;
      ImageView homeItemIcon = rootView.findViewById(id);
      if (homeItemIcon == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by casting rather than by findViewById and needs
      // no null check; id is left unchanged here.
      LinearLayout homeItemParent = (LinearLayout) rootView;

      id = R.id.home_item_text;
      TextView homeItemText = rootView.findViewById(id);
      if (homeItemText == null) {
        break missingId;
      }

      // rootView and homeItemParent receive the same cast view.
      return new HomeRecItemBinding((LinearLayout) rootView, homeItemIcon, homeItemParent,
          homeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
