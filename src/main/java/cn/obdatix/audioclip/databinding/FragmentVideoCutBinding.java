/*
 * Binds the fragment_video_cut layout, rooted in a RelativeLayout, to an XBanner, a LinearLayout
 * titleBar and ten TextViews. inflate builds the view tree and passes it to bind, which looks up
 * each of those twelve views by ID in a fixed order. It then gives them, with the root, to the
 * private constructor, which stores them in final fields. A failed lookup ends bind with a
 * NullPointerException naming that ID, so the layout must contain every one of the twelve views.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

public final class FragmentVideoCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner cutBanner;

  @NonNull
  public final TextView goChange;

  /**
   * Typed as TextView, like ivVideoMix and ivVideoRecorder. The view under iv_video_label must be
   * a TextView or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivVideoLabel;

  @NonNull
  public final TextView ivVideoMix;

  @NonNull
  public final TextView ivVideoRecorder;

  @NonNull
  public final TextView takeBgmBtn;

  /**
   * title_bar is also an ID used in fragment_mine_new. Each binding resolves it only within its
   * own root's subtree, so the two lookups do not collide.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView videoCutBlank;

  @NonNull
  public final TextView videoCutPart;

  @NonNull
  public final TextView videoFade;

  @NonNull
  public final TextView videoMerge;

  @NonNull
  public final TextView videoSpeed;

  private FragmentVideoCutBinding(@NonNull RelativeLayout rootView, @NonNull XBanner cutBanner,
      @NonNull TextView goChange, @NonNull TextView ivVideoLabel, @NonNull TextView ivVideoMix,
      @NonNull TextView ivVideoRecorder, @NonNull TextView takeBgmBtn,
      @NonNull LinearLayout titleBar, @NonNull TextView videoCutBlank,
      @NonNull TextView videoCutPart, @NonNull TextView videoFade, @NonNull TextView videoMerge,
      @NonNull TextView videoSpeed) {
    this.rootView = rootView;
    this.cutBanner = cutBanner;
    this.goChange = goChange;
    this.ivVideoLabel = ivVideoLabel;
    this.ivVideoMix = ivVideoMix;
    this.ivVideoRecorder = ivVideoRecorder;
    this.takeBgmBtn = takeBgmBtn;
    this.titleBar = titleBar;
    this.videoCutBlank = videoCutBlank;
    this.videoCutPart = videoCutPart;
    this.videoFade = videoFade;
    this.videoMerge = videoMerge;
    this.videoSpeed = videoSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return is the inflated RelativeLayout itself. parent, if
    // given, only shapes its layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.fragment_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCutBinding bind(@NonNull View rootView) {
    // Holds the current ID so that the throw after the block can name the missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, with both cut_banner and
      // video_speed absent, the message names cut_banner, because bind stops at the first null.
      id = R.id.cut_banner;
      // findViewById infers XBanner and casts at assignment, so a view of a different class under
      // this ID throws ClassCastException rather than being treated as missing.
      XBanner cutBanner = rootView.findViewById(id);
      if (cutBanner == null) {
        break missingId;
      }

      id = R.id.go_change;
      TextView goChange = rootView.findViewById(id);
      if (goChange == null) {
        break missingId;
      }

      id = R.id.iv_video_label;
      TextView ivVideoLabel = rootView.findViewById(id);
      if (ivVideoLabel == null) {
        break missingId;
      }

      id = R.id.iv_video_mix;
      TextView ivVideoMix = rootView.findViewById(id);
      if (ivVideoMix == null) {
        break missingId;
      }

      id = R.id.iv_video_recorder;
      TextView ivVideoRecorder = rootView.findViewById(id);
      if (ivVideoRecorder == null) {
        break missingId;
      }

      id = R.id.take_bgm_btn;
      TextView takeBgmBtn = rootView.findViewById(id);
      if (takeBgmBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_cut_blank;
      TextView videoCutBlank = rootView.findViewById(id);
      if (videoCutBlank == null) {
        break missingId;
      }

      id = R.id.video_cut_part;
      TextView videoCutPart = rootView.findViewById(id);
      if (videoCutPart == null) {
        break missingId;
      }

      id = R.id.video_fade;
      TextView videoFade = rootView.findViewById(id);
      if (videoFade == null) {
        break missingId;
      }

      id = R.id.video_merge;
      TextView videoMerge = rootView.findViewById(id);
      if (videoMerge == null) {
        break missingId;
      }

      id = R.id.video_speed;
      TextView videoSpeed = rootView.findViewById(id);
      if (videoSpeed == null) {
        break missingId;
      }

      // Reached only when all twelve views are non-null. The root cast needs a RelativeLayout at
      // the top of the layout.
      return new FragmentVideoCutBinding((RelativeLayout) rootView, cutBanner, goChange,
          ivVideoLabel, ivVideoMix, ivVideoRecorder, takeBgmBtn, titleBar, videoCutBlank,
          videoCutPart, videoFade, videoMerge, videoSpeed);
    }
    // getResourceName yields the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries the resolved name,
    // with no view left half-bound because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
