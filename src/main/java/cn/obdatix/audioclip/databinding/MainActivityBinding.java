/*
 * Wraps the FrameLayout root of the main_activity layout: inflate builds the view tree, may attach
 * it to a parent, and passes it to bind, which looks up no child views and only null-checks and
 * casts the root.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MainActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new MainActivityBinding((FrameLayout) rootView);
  }
}
