/*
 * Binds the dialog_select_icon layout to its three LinearLayout items and a cancel ImageView. The
 * inflate overloads create the layout and hand its root to bind. bind resolves the four children
 * by id in the order item_1, item_2, item_3, iv_cancel, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class DialogSelectIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Only reachable from bind, which ensures all four arguments are non-null.
   */
  private DialogSelectIconBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_icon, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater so that the method still returns the
      // dialog's own root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early returns: a failed lookup breaks to the error path with
    // id still set to the failing resource.
    missingId: {
      id = R.id.item_1;
      LinearLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      LinearLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LinearLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException rather than the missing-view error.
      return new DialogSelectIconBinding((LinearLayout) rootView, item1, item2, item3, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
