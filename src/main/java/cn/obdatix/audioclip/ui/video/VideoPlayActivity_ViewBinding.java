/*
 * Fills VideoPlayActivity's four annotated view fields by finding their ids either in the
 * activity's window decor view or in a given root view, and casts each one to its declared type.
 * unbind sets the fields back to null and may run only once.
 */
package cn.obdatix.audioclip.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so the
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.ibn_back = Utils.findRequiredViewAsType(source, R.id.ibn_navigation_back, "field 'ibn_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_navigation_name, "field 'tv_title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_extract, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibn_back = null;
    target.tv_title = null;
    target.videoView = null;
    target.btnConfirm = null;
  }
}
