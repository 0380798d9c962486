/*
 * ButterKnife-style binder for Audio_Speed_Acitivity. The constructor looks up each view id in the
 * source view and writes it into the activity's fields, and unbind clears those same fields in the
 * same order. The two lists must match: a field bound but not cleared stays referenced after
 * unbind. The activity's fields are assigned directly from this class, so they must stay visible
 * to this package.
 */
package cn.obdatix.audioclip.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.widget.MyAudioEditView;

/**
 * Binds the layout views to Audio_Speed_Acitivity's fields and clears them again on unbind. Every
 * view must exist in the layout with the given id and class.
 */
public class Audio_Speed_Acitivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks it to detect a
   * second call.
   */
  private Audio_Speed_Acitivity target;

  public Audio_Speed_Acitivity_ViewBinding(Audio_Speed_Acitivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Audio_Speed_Acitivity_ViewBinding(Audio_Speed_Acitivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // A missing id or a view of another class throws at bind time. The quoted field name only
    // appears in that error message.
    target.mAudioEditView = Utils.findRequiredViewAsType(source, R.id.my_audio_view, "field 'mAudioEditView'", MyAudioEditView.class);
    // Each lookup casts to the named class, so changing a view's type in the layout means changing
    // the class here as well.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.as_iv_bask, "field 'mIvBack'", ImageView.class);
    target.audio_title = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audio_title'", TextView.class);
    target.mSelectStartTime = Utils.findRequiredViewAsType(source, R.id.select_start_time, "field 'mSelectStartTime'", TextView.class);
    target.mSelectTotalTime = Utils.findRequiredViewAsType(source, R.id.select_total_time, "field 'mSelectTotalTime'", TextView.class);
    target.mSelectEndTime = Utils.findRequiredViewAsType(source, R.id.select_end_time, "field 'mSelectEndTime'", TextView.class);
    target.mSmallStartTime = Utils.findRequiredViewAsType(source, R.id.small_start_time, "field 'mSmallStartTime'", TextView.class);
    target.mSmallEndTime = Utils.findRequiredViewAsType(source, R.id.small_end_time, "field 'mSmallEndTime'", TextView.class);
    target.mStartSubBtn = Utils.findRequiredViewAsType(source, R.id.start_sub_btn, "field 'mStartSubBtn'", ImageView.class);
    target.mStartAddBtn = Utils.findRequiredViewAsType(source, R.id.start_add_btn, "field 'mStartAddBtn'", ImageView.class);
    target.mEndSubBtn = Utils.findRequiredViewAsType(source, R.id.end_sub_btn, "field 'mEndSubBtn'", ImageView.class);
    target.mEndAddBtn = Utils.findRequiredViewAsType(source, R.id.end_add_btn, "field 'mEndAddBtn'", ImageView.class);
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", ImageView.class);
    target.play_icon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'play_icon'", ImageView.class);
    // The three SeekBar fields must be SeekBar views or subclasses, or the typed lookup fails.
    target.mMusicPlayProgress = Utils.findRequiredViewAsType(source, R.id.music_play_progress, "field 'mMusicPlayProgress'", SeekBar.class);
    target.mSpeedText = Utils.findRequiredViewAsType(source, R.id.speed_text, "field 'mSpeedText'", TextView.class);
    target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seekbar, "field 'mSpeedSeekBar'", SeekBar.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.volume_text, "field 'mVolumeText'", TextView.class);
    target.mVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'mVolumeSeekBar'", SeekBar.class);
    // The radio group is bound like the other views; this binder does not attach any listener to
    // it or to the buttons.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.simple_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mDeleteSelectArea = Utils.findRequiredViewAsType(source, R.id.delete_select_area, "field 'mDeleteSelectArea'", TextView.class);
    target.mSaveSelectArea = Utils.findRequiredViewAsType(source, R.id.save_select_area, "field 'mSaveSelectArea'", TextView.class);
    target.mMusicStartTime = Utils.findRequiredViewAsType(source, R.id.music_start_time, "field 'mMusicStartTime'", TextView.class);
    target.mMusicEndTime = Utils.findRequiredViewAsType(source, R.id.music_end_time, "field 'mMusicEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy, so the fields can still be cleared through it after this.target is nulled.
    Audio_Speed_Acitivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder reads as unbound from here on.
    this.target = null;

    // Nulling every view reference lets the views be released with the layout. Any field read
    // after unbind is null.
    target.mAudioEditView = null;
    target.mIvBack = null;
    target.audio_title = null;
    target.mSelectStartTime = null;
    target.mSelectTotalTime = null;
    target.mSelectEndTime = null;
    target.mSmallStartTime = null;
    target.mSmallEndTime = null;
    target.mStartSubBtn = null;
    target.mStartAddBtn = null;
    target.mEndSubBtn = null;
    target.mEndAddBtn = null;
    target.mAudioPlayBtn = null;
    target.play_icon = null;
    target.mMusicPlayProgress = null;
    target.mSpeedText = null;
    target.mSpeedSeekBar = null;
    target.mVolumeText = null;
    target.mVolumeSeekBar = null;
    target.mRadioGroup = null;
    target.mDeleteSelectArea = null;
    target.mSaveSelectArea = null;
    target.mMusicStartTime = null;
    target.mMusicEndTime = null;
  }
}
