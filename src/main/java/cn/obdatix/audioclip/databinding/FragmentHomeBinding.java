/*
 * Binds the home layout, rooted in a NestedScrollView, to eight Buttons, a RelativeLayout and an
 * XBanner. Both inflate overloads create the tree from R.layout.fragment_home and pass it to bind.
 * bind looks up the ten views in a fixed order, stops at the first that is absent and throws with
 * its resource name; otherwise it returns an instance whose fields are all non-null.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view getRoot hands back; fragments return it as their content view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button itemFeedback;

  @NonNull
  public final Button itemFullscreenVideo;

  @NonNull
  public final Button itemLogin;

  @NonNull
  public final Button itemMd5;

  @NonNull
  public final Button itemMore;

  @NonNull
  public final Button itemRewardVideo;

  @NonNull
  public final Button itemShare;

  @NonNull
  public final Button itemUpdate;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull Button itemFeedback,
      @NonNull Button itemFullscreenVideo, @NonNull Button itemLogin, @NonNull Button itemMd5,
      @NonNull Button itemMore, @NonNull Button itemRewardVideo, @NonNull Button itemShare,
      @NonNull Button itemUpdate, @NonNull RelativeLayout rlContent, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.itemFeedback = itemFeedback;
    this.itemFullscreenVideo = itemFullscreenVideo;
    this.itemLogin = itemLogin;
    this.itemMd5 = itemMd5;
    this.itemMore = itemMore;
    this.itemRewardVideo = itemRewardVideo;
    this.itemShare = itemShare;
    this.itemUpdate = itemUpdate;
    this.rlContent = rlContent;
    this.xbanner = xbanner;
  }

  /**
   * Returns the stored root with its concrete NestedScrollView type, not just View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent is applied by hand below instead
    // of by the inflater.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is item_feedback, item_fullscreen_video, item_login, item_md5, item_more,
   * item_reward_video, item_share, item_update, rl_content, xbanner. If item_md5 and xbanner are
   * both absent, only item_md5 is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // A break carries control past the return with id still set to the ID that failed.
    missingId: {
      id = R.id.item_feedback;
      Button itemFeedback = rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_fullscreen_video;
      Button itemFullscreenVideo = rootView.findViewById(id);
      if (itemFullscreenVideo == null) {
        break missingId;
      }

      id = R.id.item_login;
      Button itemLogin = rootView.findViewById(id);
      if (itemLogin == null) {
        break missingId;
      }

      id = R.id.item_md5;
      Button itemMd5 = rootView.findViewById(id);
      if (itemMd5 == null) {
        break missingId;
      }

      id = R.id.item_more;
      Button itemMore = rootView.findViewById(id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_reward_video;
      Button itemRewardVideo = rootView.findViewById(id);
      if (itemRewardVideo == null) {
        break missingId;
      }

      id = R.id.item_share;
      Button itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_update;
      Button itemUpdate = rootView.findViewById(id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The cast requires rootView to be the NestedScrollView root of this layout; any other view
      // type throws ClassCastException here.
      return new FragmentHomeBinding((NestedScrollView) rootView, itemFeedback,
          itemFullscreenVideo, itemLogin, itemMd5, itemMore, itemRewardVideo, itemShare,
          itemUpdate, rlContent, xbanner);
    }
    // getResourceName gives the readable name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
