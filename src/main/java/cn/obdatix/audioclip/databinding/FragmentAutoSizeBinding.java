/*
 * Wraps the fragment_auto_size layout when only its LinearLayout root is needed; the binding
 * exposes no child views.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentAutoSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAutoSizeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_auto_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind cannot fail on a missing view. It checks for a null root
   * explicitly and otherwise requires the root to be a LinearLayout, throwing ClassCastException
   * if it is not.
   */
  @NonNull
  public static FragmentAutoSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAutoSizeBinding((LinearLayout) rootView);
  }
}
