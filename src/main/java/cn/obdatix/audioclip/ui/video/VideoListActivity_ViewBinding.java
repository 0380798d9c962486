/*
 * Fills VideoListActivity's four annotated view fields by finding their ids either in the
 * activity's window decor view or in a given root view, and casts each one to its declared type.
 * unbind sets those fields back to null and may run only once.
 */
package cn.obdatix.audioclip.ui.video;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the named class;
    // the string names the field in that message.
    target.ibn_back = Utils.findRequiredViewAsType(source, R.id.ibn_navigation_back, "field 'ibn_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_navigation_name, "field 'tv_title'", TextView.class);
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.GridView_video, "field 'gv_video'", GridView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibn_back = null;
    target.tv_title = null;
    target.gv_video = null;
    target.tv_empty = null;
  }
}
