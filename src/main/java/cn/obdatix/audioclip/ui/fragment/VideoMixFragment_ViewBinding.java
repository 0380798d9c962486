/*
 * Fills VideoMixFragment's bound view fields from the inflated layout and clears them on unbind.
 * Six video entries are ImageView and six are TextView, so each lookup checks the type its own
 * field declares. unbind may run only once for each binding.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

import com.stx.xhb.xbanner.XBanner;

public class VideoMixFragment_ViewBinding implements Unbinder {
  private VideoMixFragment target;

  /**
   * Every lookup fails at once if its id is missing from source or the view has another type, and
   * the quoted field name appears in the error.
   */
  public VideoMixFragment_ViewBinding(VideoMixFragment target, View source) {
    this.target = target;

    target.mMixBgmBtn = Utils.findRequiredViewAsType(source, R.id.mix_bgm_btn, "field 'mMixBgmBtn'", ImageView.class);
    target.mTakeBgmBtn = Utils.findRequiredViewAsType(source, R.id.take_bgm_btn, "field 'mTakeBgmBtn'", ImageView.class);
    // video_1 to video_6 must be ImageView and video_7 to video_12 must be TextView, matching the
    // declared field types.
    target.video_1 = Utils.findRequiredViewAsType(source, R.id.video_1, "field 'video_1'", ImageView.class);
    target.video_2 = Utils.findRequiredViewAsType(source, R.id.video_2, "field 'video_2'", ImageView.class);
    target.video_3 = Utils.findRequiredViewAsType(source, R.id.video_3, "field 'video_3'", ImageView.class);
    target.video_4 = Utils.findRequiredViewAsType(source, R.id.video_4, "field 'video_4'", ImageView.class);
    target.video_5 = Utils.findRequiredViewAsType(source, R.id.video_5, "field 'video_5'", ImageView.class);
    target.video_6 = Utils.findRequiredViewAsType(source, R.id.video_6, "field 'video_6'", ImageView.class);
    target.video_7 = Utils.findRequiredViewAsType(source, R.id.video_7, "field 'video_7'", TextView.class);
    target.video_8 = Utils.findRequiredViewAsType(source, R.id.video_8, "field 'video_8'", TextView.class);
    target.video_9 = Utils.findRequiredViewAsType(source, R.id.video_9, "field 'video_9'", TextView.class);
    target.video_10 = Utils.findRequiredViewAsType(source, R.id.video_10, "field 'video_10'", TextView.class);
    target.video_11 = Utils.findRequiredViewAsType(source, R.id.video_11, "field 'video_11'", TextView.class);
    target.video_12 = Utils.findRequiredViewAsType(source, R.id.video_12, "field 'video_12'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.mix_banner, "field 'xBanner'", XBanner.class);

  }

  @Override
  public void unbind() {
    VideoMixFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fifteen fields drops the fragment's references to the views.
    target.mMixBgmBtn = null;
    target.mTakeBgmBtn = null;
    target.video_1 = null;
    target.video_2 = null;
    target.video_3 = null;
    target.video_4= null;
    target.video_5= null;
    target.video_6= null;
    target.video_7= null;
    target.video_8= null;
    target.video_9= null;
    target.video_10= null;
    target.video_11= null;
    target.video_12= null;
    target.xBanner = null;

  }
}
