/*
 * Binds FadeActivity's ten view fields to their layout ids, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * to be set already. Each lookup requires the view to exist with the expected type, and the field
 * name in the text is used in the failure message.
 */
package cn.obdatix.audioclip.ui.fade;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class FadeActivity_ViewBinding implements Unbinder {
  private FadeActivity target;

  public FadeActivity_ViewBinding(FadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FadeActivity_ViewBinding(FadeActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.as_iv_bask, "field 'mIvBack'", ImageView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_rate_name, "field 'tvMusicName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tvTime'", TextView.class);
    target.ibnInLess = Utils.findRequiredViewAsType(source, R.id.ibn_fade_inLess, "field 'ibnInLess'", ImageButton.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_fade_in, "field 'tvIn'", TextView.class);
    target.ibnInAdd = Utils.findRequiredViewAsType(source, R.id.ibn_fade_inAdd, "field 'ibnInAdd'", ImageButton.class);
    target.ibnOutLess = Utils.findRequiredViewAsType(source, R.id.ibn_fade_outLess, "field 'ibnOutLess'", ImageButton.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_fade_out, "field 'tvOut'", TextView.class);
    target.ibnOutAdd = Utils.findRequiredViewAsType(source, R.id.ibn_fade_outAdd, "field 'ibnOutAdd'", ImageButton.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_fade_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    FadeActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references, so any later use of them in the
    // activity gets null.
    target.mIvBack = null;
    target.tvMusicName = null;
    target.tvTime = null;
    target.ibnInLess = null;
    target.tvIn = null;
    target.ibnInAdd = null;
    target.ibnOutLess = null;
    target.tvOut = null;
    target.ibnOutAdd = null;
    target.tvConfirm = null;
  }
}
