/*
 * Fills VideoFragment's bound view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and checks its type, and unbind may run only
 * once for each binding.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Each lookup fails at once if its id is missing from source or the view has another type, and
   * the quoted field name appears in the error.
   */
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mVideoRecorder = Utils.findRequiredViewAsType(source, R.id.iv_video_recorder, "field 'mVideoRecorder'", ImageView.class);
    target.mVideoMix = Utils.findRequiredViewAsType(source, R.id.iv_video_mix, "field 'mVideoMix'", ImageView.class);
    target.mVideoLabel = Utils.findRequiredViewAsType(source, R.id.iv_video_label, "field 'mVideoLabel'", ImageView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.recorder_banner, "field 'xBanner'", XBanner.class);
    target.edit_vedio= Utils.findRequiredViewAsType(source, R.id.edit_vedio, "field 'edit_vedio'", TextView.class);
    target.edit_vedio_jl= Utils.findRequiredViewAsType(source, R.id.edit_vedio_jl, "field 'edit_vedio_jl'", TextView.class);
    target.dateTabLayout = Utils.findRequiredViewAsType(source, R.id.date_tab, "field 'dateTabLayout'", TabLayout.class);
    target.dateViewPager = Utils.findRequiredViewAsType(source, R.id.date_viewPager, "field 'dateViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views.
    target.mVideoRecorder = null;
    target.mVideoMix = null;
    target.mVideoLabel = null;
    target.xBanner = null;
    target.edit_vedio= null;
    target.edit_vedio_jl= null;
    target.dateTabLayout = null;
    target.dateViewPager = null;
  }
}
