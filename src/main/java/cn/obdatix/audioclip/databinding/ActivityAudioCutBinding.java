/*
 * Binds the audio-cut screen's views (play and nudge buttons, a custom waveform editor, radio
 * options, speed and volume seek bars, time labels) to typed fields. Callers either inflate the
 * layout through one of the two inflate overloads, or pass an existing root to bind. bind checks
 * each of twenty-eight child ids in the order the fields are declared, and stops at the first one
 * it cannot find. The private constructor then keeps the root and every child, all non-null. A
 * missing id ends in a NullPointerException whose message carries that id's resource name.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.widget.MyAudioEditView;

public final class ActivityAudioCutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it must be a RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView asIvBask;

  @NonNull
  public final ImageView audioPlayBtn;

  @NonNull
  public final TextView deleteSelectArea;

  @NonNull
  public final ImageView endAddBtn;

  @NonNull
  public final ImageView endSubBtn;

  /**
   * Typed as the app's own view class; bind assigns the lookup result straight to this type, so a
   * different view under my_audio_view fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final MyAudioEditView myAudioView;

  @NonNull
  public final LinearLayout partOneLay;

  @NonNull
  public final LinearLayout partThreeLay;

  @NonNull
  public final LinearLayout partTwoLay;

  /**
   * The four radio buttons and simpleRadioGroup are fetched separately from the root; findViewById
   * searches the whole tree, so how they are nested does not affect the lookup.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final TextView saveSelectArea;

  @NonNull
  public final TextView selectEndTime;

  @NonNull
  public final TextView selectStartTime;

  @NonNull
  public final TextView selectTotalTime;

  @NonNull
  public final RadioGroup simpleRadioGroup;

  @NonNull
  public final TextView smallEndTime;

  @NonNull
  public final TextView smallStartTime;

  /**
   * Both seek bars and their text labels are separate fields; nothing here links a bar to its
   * label, that wiring is left to the caller.
   */
  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView startAddBtn;

  @NonNull
  public final ImageView startSubBtn;

  /**
   * Declared as a plain View, so any widget class under status_bar satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeText;

  /**
   * Private, so only bind constructs this; the argument order matches the field declarations, and
   * swapping two arguments of the same type would compile but mix up the fields.
   */
  private ActivityAudioCutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView asIvBask,
      @NonNull ImageView audioPlayBtn, @NonNull TextView deleteSelectArea,
      @NonNull ImageView endAddBtn, @NonNull ImageView endSubBtn,
      @NonNull MyAudioEditView myAudioView, @NonNull LinearLayout partOneLay,
      @NonNull LinearLayout partThreeLay, @NonNull LinearLayout partTwoLay,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull TextView saveSelectArea,
      @NonNull TextView selectEndTime, @NonNull TextView selectStartTime,
      @NonNull TextView selectTotalTime, @NonNull RadioGroup simpleRadioGroup,
      @NonNull TextView smallEndTime, @NonNull TextView smallStartTime,
      @NonNull SeekBar speedSeekbar, @NonNull TextView speedText, @NonNull ImageView startAddBtn,
      @NonNull ImageView startSubBtn, @NonNull View statusBar, @NonNull SeekBar volumeSeekbar,
      @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.asIvBask = asIvBask;
    this.audioPlayBtn = audioPlayBtn;
    this.deleteSelectArea = deleteSelectArea;
    this.endAddBtn = endAddBtn;
    this.endSubBtn = endSubBtn;
    this.myAudioView = myAudioView;
    this.partOneLay = partOneLay;
    this.partThreeLay = partThreeLay;
    this.partTwoLay = partTwoLay;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.saveSelectArea = saveSelectArea;
    this.selectEndTime = selectEndTime;
    this.selectStartTime = selectStartTime;
    this.selectTotalTime = selectTotalTime;
    this.simpleRadioGroup = simpleRadioGroup;
    this.smallEndTime = smallEndTime;
    this.smallStartTime = smallStartTime;
    this.speedSeekbar = speedSeekbar;
    this.speedText = speedText;
    this.startAddBtn = startAddBtn;
    this.startSubBtn = startSubBtn;
    this.statusBar = statusBar;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached anywhere and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; with true it would return
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated activity_audio_cut root, for example one created by setContentView, not
   * only views from inflate.
   */
  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into one exit path; only the return inside it
    // avoids the exception after it.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.as_iv_bask;
      ImageView asIvBask = rootView.findViewById(id);
      if (asIvBask == null) {
        break missingId;
      }

      id = R.id.audio_play_btn;
      ImageView audioPlayBtn = rootView.findViewById(id);
      if (audioPlayBtn == null) {
        break missingId;
      }

      id = R.id.delete_select_area;
      TextView deleteSelectArea = rootView.findViewById(id);
      if (deleteSelectArea == null) {
        break missingId;
      }

      id = R.id.end_add_btn;
      ImageView endAddBtn = rootView.findViewById(id);
      if (endAddBtn == null) {
        break missingId;
      }

      id = R.id.end_sub_btn;
      ImageView endSubBtn = rootView.findViewById(id);
      if (endSubBtn == null) {
        break missingId;
      }

      // The lookup result is cast to MyAudioEditView at this assignment, so a wrongly typed view
      // under this id fails here.
      id = R.id.my_audio_view;
      MyAudioEditView myAudioView = rootView.findViewById(id);
      if (myAudioView == null) {
        break missingId;
      }

      id = R.id.part_one_lay;
      LinearLayout partOneLay = rootView.findViewById(id);
      if (partOneLay == null) {
        break missingId;
      }

      id = R.id.part_three_lay;
      LinearLayout partThreeLay = rootView.findViewById(id);
      if (partThreeLay == null) {
        break missingId;
      }

      id = R.id.part_two_lay;
      LinearLayout partTwoLay = rootView.findViewById(id);
      if (partTwoLay == null) {
        break missingId;
      }

      id = R.id.radio_0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.save_select_area;
      TextView saveSelectArea = rootView.findViewById(id);
      if (saveSelectArea == null) {
        break missingId;
      }

      id = R.id.select_end_time;
      TextView selectEndTime = rootView.findViewById(id);
      if (selectEndTime == null) {
        break missingId;
      }

      id = R.id.select_start_time;
      TextView selectStartTime = rootView.findViewById(id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.select_total_time;
      TextView selectTotalTime = rootView.findViewById(id);
      if (selectTotalTime == null) {
        break missingId;
      }

      id = R.id.simple_radio_group;
      RadioGroup simpleRadioGroup = rootView.findViewById(id);
      if (simpleRadioGroup == null) {
        break missingId;
      }

      id = R.id.small_end_time;
      TextView smallEndTime = rootView.findViewById(id);
      if (smallEndTime == null) {
        break missingId;
      }

      id = R.id.small_start_time;
      TextView smallStartTime = rootView.findViewById(id);
      if (smallStartTime == null) {
        break missingId;
      }

      id = R.id.speed_seekbar;
      SeekBar speedSeekbar = rootView.findViewById(id);
      if (speedSeekbar == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.start_add_btn;
      ImageView startAddBtn = rootView.findViewById(id);
      if (startAddBtn == null) {
        break missingId;
      }

      id = R.id.start_sub_btn;
      ImageView startSubBtn = rootView.findViewById(id);
      if (startSubBtn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The only lookup kept as plain View, matching the field type.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = rootView.findViewById(id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class throws
      // ClassCastException even if every child id is present.
      return new ActivityAudioCutBinding((RelativeLayout) rootView, actionBar, asIvBask,
          audioPlayBtn, deleteSelectArea, endAddBtn, endSubBtn, myAudioView, partOneLay,
          partThreeLay, partTwoLay, radio0, radio1, radio2, radio3, saveSelectArea, selectEndTime,
          selectStartTime, selectTotalTime, simpleRadioGroup, smallEndTime, smallStartTime,
          speedSeekbar, speedText, startAddBtn, startSubBtn, statusBar, volumeSeekbar, volumeText);
    }
    // id keeps the value from the failed step; for example, if radio_2 and speed_text are both
    // missing, radio_2 is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between layout and binding at bind time instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
