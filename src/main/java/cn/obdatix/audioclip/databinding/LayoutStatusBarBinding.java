/*
 * Binds the layout_status_bar layout: a LinearLayout root with an ImageButton and a TextView found
 * by id. The inflate overloads build the tree and hand it to bind, which either returns the
 * binding or throws, naming the first child it could not find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class LayoutStatusBarBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so bind's cast requires the status bar layout's root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibnNavigationBack;

  @NonNull
  public final TextView tvNavigationName;

  private LayoutStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibnNavigationBack, @NonNull TextView tvNavigationName) {
    this.rootView = rootView;
    this.ibnNavigationBack = ibnNavigationBack;
    this.tvNavigationName = tvNavigationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false. Attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in order; for example, with both ids absent, only ibn_navigation_back is
    // reported.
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

      return new LayoutStatusBarBinding((LinearLayout) rootView, ibnNavigationBack,
          tvNavigationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
