/*
 * Binds the fragment_video_recorder layout, exposing its tab strip, pager, two text views, three
 * image views, banner and title bar as typed final fields. The inflate overloads build the tree
 * and delegate to bind; bind finds each of the nine views by id in turn and builds the instance
 * only if none is missing. A missing view ends the lookups at once and produces a
 * NullPointerException whose message names that view's resource. Nothing here connects dateTab to
 * dateViewPager; each is only a reference.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.obdatix.audioclip.R;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentVideoRecorderBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout dateTab;

  @NonNull
  public final ViewPager dateViewPager;

  @NonNull
  public final TextView editVedio;

  @NonNull
  public final TextView editVedioJl;

  @NonNull
  public final ImageView ivVideoLabel;

  @NonNull
  public final ImageView ivVideoMix;

  @NonNull
  public final ImageView ivVideoRecorder;

  @NonNull
  public final XBanner recorderBanner;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Only bind calls this, after confirming every view is present.
   */
  private FragmentVideoRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout dateTab, @NonNull ViewPager dateViewPager, @NonNull TextView editVedio,
      @NonNull TextView editVedioJl, @NonNull ImageView ivVideoLabel, @NonNull ImageView ivVideoMix,
      @NonNull ImageView ivVideoRecorder, @NonNull XBanner recorderBanner,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.dateTab = dateTab;
    this.dateViewPager = dateViewPager;
    this.editVedio = editVedio;
    this.editVedioJl = editVedioJl;
    this.ivVideoLabel = ivVideoLabel;
    this.ivVideoMix = ivVideoMix;
    this.ivVideoRecorder = ivVideoRecorder;
    this.recorderBanner = recorderBanner;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static FragmentVideoRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_video_recorder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every null check a single exit; id keeps the last id tried, so the message
    // names the view that was absent.
    missingId: {
      id = R.id.date_tab;
      TabLayout dateTab = rootView.findViewById(id);
      if (dateTab == null) {
        break missingId;
      }

      id = R.id.date_viewPager;
      ViewPager dateViewPager = rootView.findViewById(id);
      if (dateViewPager == null) {
        break missingId;
      }

      id = R.id.edit_vedio;
      TextView editVedio = rootView.findViewById(id);
      if (editVedio == null) {
        break missingId;
      }

      id = R.id.edit_vedio_jl;
      TextView editVedioJl = rootView.findViewById(id);
      if (editVedioJl == null) {
        break missingId;
      }

      id = R.id.iv_video_label;
      ImageView ivVideoLabel = rootView.findViewById(id);
      if (ivVideoLabel == null) {
        break missingId;
      }

      id = R.id.iv_video_mix;
      ImageView ivVideoMix = rootView.findViewById(id);
      if (ivVideoMix == null) {
        break missingId;
      }

      id = R.id.iv_video_recorder;
      ImageView ivVideoRecorder = rootView.findViewById(id);
      if (ivVideoRecorder == null) {
        break missingId;
      }

      id = R.id.recorder_banner;
      XBanner recorderBanner = rootView.findViewById(id);
      if (recorderBanner == null) {
        break missingId;
      }

      // title_bar is also looked up in fragment_video_mix, but each binding searches only its own
      // tree.
      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new FragmentVideoRecorderBinding((RelativeLayout) rootView, dateTab, dateViewPager,
          editVedio, editVedioJl, ivVideoLabel, ivVideoMix, ivVideoRecorder, recorderBanner,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
