/*
 * Binds guide_layout_2, exposing only its LinearLayout root and no child views. The inflate
 * overloads build the tree and delegate to bind, which rejects a null root and otherwise wraps the
 * cast root.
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

public final class GuideLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideLayout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout_2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout2Binding bind(@NonNull View rootView) {
    // No child views are looked up, so without this check a null root would only surface later,
    // when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideLayout2Binding((LinearLayout) rootView);
  }
}
