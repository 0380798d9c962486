/*
 * Binds the newer home layout, rooted in a RelativeLayout, to a RecyclerView, an XBanner and a
 * LinearLayout. inflate creates the tree and calls bind, which finds the three views by ID in
 * order and either constructs the binding or throws naming the first missing view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns this same instance every time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView conversionList;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final LinearLayout titleBar;

  private FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView conversionList, @NonNull XBanner homeBanner,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.conversionList = conversionList;
    this.homeBanner = homeBanner;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false creates parent-suited layout params without attaching;
    // attachment is done only by the addView call.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks conversion_list, then home_banner, then title_bar. rootView must be a RelativeLayout
   * for the cast on success.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id keeps the last ID tried, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.conversion_list;
      RecyclerView conversionList = rootView.findViewById(id);
      if (conversionList == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentHomeNewBinding((RelativeLayout) rootView, conversionList, homeBanner,
          titleBar);
    }
    // Converts the failing ID to its resource name only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
