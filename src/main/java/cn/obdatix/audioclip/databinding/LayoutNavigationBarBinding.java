/*
 * Binds the layout_navigation_bar layout: an ImageButton and a TextView under a RelativeLayout
 * root. bind looks both up by id and throws, naming the first absent id, if either is not there.
 * The inflate overloads create the tree and delegate to bind.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class LayoutNavigationBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Has the same field names and view types as LayoutStatusBarBinding, but is bound from a
   * different layout with a RelativeLayout root.
   */
  @NonNull
  public final ImageButton ibnNavigationBack;

  @NonNull
  public final TextView tvNavigationName;

  private LayoutNavigationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibnNavigationBack, @NonNull TextView tvNavigationName) {
    this.rootView = rootView;
    this.ibnNavigationBack = ibnNavigationBack;
    this.tvNavigationName = tvNavigationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw with id holding that view's id.
    missingId: {
      id = R.id.ibn_navigation_back;
      ImageButton ibnNavigationBack = rootView.findViewById(id);
      if (ibnNavigationBack == null) {
        break missingId;
      }

      id = R.id.tv_navigation_name;
      TextView tvNavigationName = rootView.findViewById(id);
      if (tvNavigationName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new LayoutNavigationBarBinding((RelativeLayout) rootView, ibnNavigationBack,
          tvNavigationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
