/*
 * Assigns eleven views of VideoCutFragment from source by resource id, checking each one's type,
 * and clears them again in unbind. No click listeners are set here; VideoCutFragment attaches its
 * own in initListener.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

public class VideoCutFragment_ViewBinding implements Unbinder {
  private VideoCutFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so construction either
   * binds all eleven fields or fails.
   */
  public VideoCutFragment_ViewBinding(VideoCutFragment target, View source) {
    this.target = target;

    target.mVideoCutPart = Utils.findRequiredViewAsType(source, R.id.video_cut_part, "field 'mVideoCutPart'", TextView.class);
    target.mVideoCMerge = Utils.findRequiredViewAsType(source, R.id.video_merge, "field 'mVideoCMerge'", TextView.class);
    target.mVideoFade = Utils.findRequiredViewAsType(source, R.id.video_fade, "field 'mVideoFade'", TextView.class);
    target.mVideoBlank = Utils.findRequiredViewAsType(source, R.id.video_cut_blank, "field 'mVideoBlank'", TextView.class);
    target.mVideoRecorder = Utils.findRequiredViewAsType(source, R.id.iv_video_recorder, "field 'mVideoRecorder'", TextView.class);
    target.mVideoMix = Utils.findRequiredViewAsType(source, R.id.iv_video_mix, "field 'mVideoMix'", TextView.class);
    target.video_speed = Utils.findRequiredViewAsType(source, R.id.video_speed, "field 'video_speed'", TextView.class);
    target.mVideoLabel = Utils.findRequiredViewAsType(source, R.id.iv_video_label, "field 'mVideoLabel'", TextView.class);
    target.mTakeBgmBtn = Utils.findRequiredViewAsType(source, R.id.take_bgm_btn, "field 'mTakeBgmBtn'", TextView.class);
    target.go_change = Utils.findRequiredViewAsType(source, R.id.go_change, "field 'go_change'", TextView.class);
    // The XBanner type is checked here, so cut_banner must be an XBanner in the layout.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.cut_banner, "field 'xBanner'", XBanner.class);
  }

  @Override
  public void unbind() {
    VideoCutFragment target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCutPart = null;
    target.mVideoCMerge = null;
    target.mVideoFade = null;
    target.mVideoBlank = null;
    target.mVideoRecorder = null;
    target.mVideoMix = null;
    target.video_speed = null;
    target.mVideoLabel = null;
    target.mTakeBgmBtn = null;
    target.go_change = null;
    target.xBanner = null;
  }
}
