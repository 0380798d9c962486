/*
 * Connects MusicPreviewActivity to its layout. The constructor finds each required view by id in
 * the source view, checks its type and stores it in the matching activity field; unbind sets those
 * fields back to null. The one-argument constructor uses the activity window's decor view as the
 * source.
 */
package cn.obdatix.audioclip.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class MusicPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MusicPreviewActivity target;

  public MusicPreviewActivity_ViewBinding(MusicPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicPreviewActivity_ViewBinding(MusicPreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.mCutMusicName = Utils.findRequiredViewAsType(source, R.id.cut_music_name, "field 'mCutMusicName'", TextView.class);
    target.mCutMusicSize = Utils.findRequiredViewAsType(source, R.id.cut_music_size, "field 'mCutMusicSize'", TextView.class);
    target.mCutMusicTime = Utils.findRequiredViewAsType(source, R.id.cut_music_time, "field 'mCutMusicTime'", TextView.class);
    target.mMusicPlayProgress = Utils.findRequiredViewAsType(source, R.id.music_play_progress, "field 'mMusicPlayProgress'", SeekBar.class);
    target.mMusicStartTime = Utils.findRequiredViewAsType(source, R.id.music_start_time, "field 'mMusicStartTime'", TextView.class);
    target.mMusicEndTime = Utils.findRequiredViewAsType(source, R.id.music_end_time, "field 'mMusicEndTime'", TextView.class);
    target.mMusicDeleteBtn = Utils.findRequiredViewAsType(source, R.id.music_delete_btn, "field 'mMusicDeleteBtn'", ImageView.class);
    target.mMusicSetBtn = Utils.findRequiredViewAsType(source, R.id.music_set_btn, "field 'mMusicSetBtn'", ImageView.class);
    target.mMusicShareBtn = Utils.findRequiredViewAsType(source, R.id.music_share_btn, "field 'mMusicShareBtn'", ImageView.class);
    target.mMusicPlayIcon = Utils.findRequiredViewAsType(source, R.id.music_play_icon, "field 'mMusicPlayIcon'", ImageView.class);
    target.mMusicPlayText = Utils.findRequiredViewAsType(source, R.id.music_play_text, "field 'mMusicPlayText'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.as_iv_bask, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicPreviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mCutMusicName = null;
    target.mCutMusicSize = null;
    target.mCutMusicTime = null;
    target.mMusicPlayProgress = null;
    target.mMusicStartTime = null;
    target.mMusicEndTime = null;
    target.mMusicDeleteBtn = null;
    target.mMusicSetBtn = null;
    target.mMusicShareBtn = null;
    target.mMusicPlayIcon = null;
    target.mMusicPlayText = null;
    target.mIvBack = null;
  }
}
