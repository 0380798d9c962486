/*
 * Binds the activity_media_store layout: inflate builds the view tree and passes its root to bind,
 * which looks up each required child by ID in a fixed order and throws on the first one absent.
 * The found views, plus the root itself under two fields, go into an immutable holder whose public
 * fields callers use directly. Only getRoot exposes the root through the ViewBinding interface.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.obdatix.audioclip.R;

import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for activity_media_store
 */
public final class ActivityMediaStoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView asIvBask;

  /**
   * Same object as rootView: bind assigns the root view here rather than searching for it, giving
   * callers public access to the root as a LinearLayout.
   */
  public final LinearLayout lt;

  public final RelativeLayout rlMultiple;

  public final View statusBar;

  public final TabLayout tabLayout;

  public final TextView tvMediaChoose;

  public final TextView tvMediaConfirm;

  public final ViewPager viewpager;

  private ActivityMediaStoreBinding(LinearLayout rootView, ImageView asIvBask, LinearLayout lt,
      RelativeLayout rlMultiple, View statusBar, TabLayout tabLayout, TextView tvMediaChoose,
      TextView tvMediaConfirm, ViewPager viewpager) {
    this.rootView = rootView;
    this.asIvBask = asIvBask;
    this.lt = lt;
    this.rlMultiple = rlMultiple;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvMediaChoose = tvMediaChoose;
    this.tvMediaConfirm = tvMediaConfirm;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMediaStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMediaStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout's root; a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_media_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes null with false, which skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is followed by its own null check, so a layout missing both rl_multiple and
   * viewpager fails on rl_multiple alone, since checks run in declaration order and stop at the
   * first throw.
   */
  public static ActivityMediaStoreBinding bind(View rootView) {

    // CHECKSTYLE:OFF
    ImageView asIvBask = rootView.findViewById(R.id.as_iv_bask);
    // CHECKSTYLE:ON
    if (asIvBask == null) {
      // The exception message carries the resource name that Resources.getResourceName resolves,
      // so the absent ID reads as a name rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(R.id.as_iv_bask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    LinearLayout lt = (LinearLayout) rootView;

    RelativeLayout rlMultiple = rootView.findViewById(R.id.rl_multiple);
    // CHECKSTYLE:ON
    if (rlMultiple == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_multiple);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    View statusBar = rootView.findViewById(R.id.status_bar);
    // CHECKSTYLE:ON
    if (statusBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.status_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
    // CHECKSTYLE:ON
    if (tabLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvMediaChoose = rootView.findViewById(R.id.tv_media_choose);
    // CHECKSTYLE:ON
    if (tvMediaChoose == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_media_choose);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvMediaConfirm = rootView.findViewById(R.id.tv_media_confirm);
    // CHECKSTYLE:ON
    if (tvMediaConfirm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_media_confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ViewPager viewpager = rootView.findViewById(R.id.viewpager);
    // CHECKSTYLE:ON
    if (viewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMediaStoreBinding((LinearLayout) rootView, asIvBask, lt, rlMultiple,
        statusBar, tabLayout, tvMediaChoose, tvMediaConfirm, viewpager);
  }
}
