/*
 * Binds the activity_main layout to a holder object: inflate builds the view tree from the layout
 * and passes its root to bind, which finds the navigation bar and wraps it with the root. Callers
 * then reach the bar through navigationBar and use getRoot as the content view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.next.easynavigation.view.EasyNavigationBar;

/**
 * A view binding for activity_main
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EasyNavigationBar navigationBar;

  private ActivityMainBinding(LinearLayout rootView, EasyNavigationBar navigationBar) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false even when attaching, so a given parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {

    // CHECKSTYLE:OFF
    EasyNavigationBar navigationBar = rootView.findViewById(R.id.navigationBar);
    // CHECKSTYLE:ON
    if (navigationBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.navigationBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMainBinding((LinearLayout) rootView, navigationBar);
  }
}
