/*
 * Binds AudioMixActivity's view fields to views from its layout in ButterKnife's manner. The
 * constructor looks up each view by id under a root view, casts it to the field's type and assigns
 * it to the field. unbind nulls the same fields and marks the binding as cleared. Fields with "up"
 * ids belong to the first track and those with "down" ids to the second. Then come the loop
 * options, the playback row and the confirm button.
 */
package cn.obdatix.audioclip.ui.audio;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.widget.MyAudioEditView;

public class AudioMixActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; null after unbind.
   */
  private AudioMixActivity target;

  public AudioMixActivity_ViewBinding(AudioMixActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AudioMixActivity_ViewBinding(AudioMixActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops the binding, and the
    // quoted field name labels the failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_navigation_name, "field 'title'", TextView.class);
    target.ibnBack = Utils.findRequiredViewAsType(source, R.id.ibn_navigation_back, "field 'ibnBack'", ImageButton.class);
    // Controls for the first track: name, range editor, start and end times, volume text and
    // volume bar.
    target.musicName = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_upName, "field 'musicName'", TextView.class);
    target.seekBarone = Utils.findRequiredViewAsType(source, R.id.WindowedSeekBar_audio_mix_up, "field 'seekBarone'", MyAudioEditView.class);
    target.musicStartTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_upStartTime, "field 'musicStartTime'", TextView.class);
    target.musicEndTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_upEndTime, "field 'musicEndTime'", TextView.class);
    target.musicVoice = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_volumeUp, "field 'musicVoice'", TextView.class);
    target.musicSeek = Utils.findRequiredViewAsType(source, R.id.seekBar_audio_mix_up, "field 'musicSeek'", SeekBar.class);
    // The same set of controls for the second track.
    target.musicNameT = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_downName, "field 'musicNameT'", TextView.class);
    target.seekBartwo = Utils.findRequiredViewAsType(source, R.id.WindowedSeekBar_audio_mix_down, "field 'seekBartwo'", MyAudioEditView.class);
    target.musicStartTimeT = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_downStartTime, "field 'musicStartTimeT'", TextView.class);
    target.musicEndTimeT = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_downEndTime, "field 'musicEndTimeT'", TextView.class);
    target.musicVoiceT = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_volumeDown, "field 'musicVoiceT'", TextView.class);
    target.musicSeekT = Utils.findRequiredViewAsType(source, R.id.seekBar_audio_mix_down, "field 'musicSeekT'", SeekBar.class);
    // Loop options: a container, a long/short radio pair and a checkbox.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.lt_audio_mix_cycle, "field 'llSelect'", LinearLayout.class);
    target.rgBt = Utils.findRequiredViewAsType(source, R.id.rg_audio_mix, "field 'rgBt'", RadioGroup.class);
    target.radioButtonLong = Utils.findRequiredViewAsType(source, R.id.rbn_audio_mix_long, "field 'radioButtonLong'", RadioButton.class);
    target.radioButtonShort = Utils.findRequiredViewAsType(source, R.id.rbn_audio_mix_short, "field 'radioButtonShort'", RadioButton.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.check_audio_mix_cycle, "field 'cbSelect'", CheckBox.class);
    // Playback row: play button, progress bar and current/end time labels.
    target.musicPlay = Utils.findRequiredViewAsType(source, R.id.iv_audio_mix_play, "field 'musicPlay'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_audio_mix_playProgress, "field 'playSeekBar'", SeekBar.class);
    target.playStartTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_playStartTime, "field 'playStartTime'", TextView.class);
    target.playEndTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_mix_playEndTime, "field 'playEndTime'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_audio_mix_confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    AudioMixActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partial clear counts as
    // done.
    this.target = null;

    // Nulls every field bound above so the activity holds no view references after unbinding.
    target.title = null;
    target.ibnBack = null;
    target.musicName = null;
    target.seekBarone = null;
    target.musicStartTime = null;
    target.musicEndTime = null;
    target.musicVoice = null;
    target.musicSeek = null;
    target.musicNameT = null;
    target.seekBartwo = null;
    target.musicStartTimeT = null;
    target.musicEndTimeT = null;
    target.musicVoiceT = null;
    target.musicSeekT = null;
    target.llSelect = null;
    target.rgBt = null;
    target.radioButtonLong = null;
    target.radioButtonShort = null;
    target.cbSelect = null;
    target.musicPlay = null;
    target.playSeekBar = null;
    target.playStartTime = null;
    target.playEndTime = null;
    target.confirm = null;
  }
}
