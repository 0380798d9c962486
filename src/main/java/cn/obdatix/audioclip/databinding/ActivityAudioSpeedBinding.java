/*
 * Binds the activity_audio_speed layout to typed, non-null view references, so callers reach its
 * views through fields instead of repeated lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required ID in a fixed order and stops at the first one
 * that is absent, reporting it by resource name. Only when all thirty-three lookups succeed does
 * it call the private constructor. The resulting object holds nothing but the root and those view
 * references, each assigned once.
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

/**
 * Implements ViewBinding so that generic code can treat it as a holder whose getRoot returns the
 * top of the inflated tree; instances come only from bind, since the constructor is private.
 */
public final class ActivityAudioSpeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to RelativeLayout, so a
   * layout whose top element is another type fails with ClassCastException there.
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
  public final TextView audioTitle;

  @NonNull
  public final TextView deleteSelectArea;

  @NonNull
  public final ImageView endAddBtn;

  @NonNull
  public final ImageView endSubBtn;

  @NonNull
  public final TextView musicEndTime;

  @NonNull
  public final SeekBar musicPlayProgress;

  @NonNull
  public final TextView musicStartTime;

  /**
   * Typed as the app's MyAudioEditView, so the view found under my_audio_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyAudioEditView myAudioView;

  @NonNull
  public final LinearLayout partOneLay;

  @NonNull
  public final LinearLayout partThreeLay;

  @NonNull
  public final LinearLayout partTwoLay;

  @NonNull
  public final ImageView playIcon;

  /**
   * The four radio buttons are bound as separate fields next to simpleRadioGroup, so a caller can
   * reach each button directly as well as through the group.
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

  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView startAddBtn;

  @NonNull
  public final ImageView startSubBtn;

  /**
   * Held as a plain View, so bind accepts any view type under status_bar, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeText;

  private ActivityAudioSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView asIvBask,
      @NonNull ImageView audioPlayBtn, @NonNull TextView audioTitle,
      @NonNull TextView deleteSelectArea, @NonNull ImageView endAddBtn,
      @NonNull ImageView endSubBtn, @NonNull TextView musicEndTime,
      @NonNull SeekBar musicPlayProgress, @NonNull TextView musicStartTime,
      @NonNull MyAudioEditView myAudioView, @NonNull LinearLayout partOneLay,
      @NonNull LinearLayout partThreeLay, @NonNull LinearLayout partTwoLay,
      @NonNull ImageView playIcon, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull TextView saveSelectArea,
      @NonNull TextView selectEndTime, @NonNull TextView selectStartTime,
      @NonNull TextView selectTotalTime, @NonNull RadioGroup simpleRadioGroup,
      @NonNull TextView smallEndTime, @NonNull TextView smallStartTime, @NonNull SeekBar speedSeekbar,
      @NonNull TextView speedText, @NonNull ImageView startAddBtn,
      @NonNull ImageView startSubBtn, @NonNull View statusBar, @NonNull SeekBar volumeSeekbar,
      @NonNull TextView volumeText) {
    // Each field is final and set once here, so a binding keeps pointing at the views found when
    // bind ran, even if the tree changes later.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.asIvBask = asIvBask;
    this.audioPlayBtn = audioPlayBtn;
    this.audioTitle = audioTitle;
    this.deleteSelectArea = deleteSelectArea;
    this.endAddBtn = endAddBtn;
    this.endSubBtn = endSubBtn;
    this.musicEndTime = musicEndTime;
    this.musicPlayProgress = musicPlayProgress;
    this.musicStartTime = musicStartTime;
    this.myAudioView = myAudioView;
    this.partOneLay = partOneLay;
    this.partThreeLay = partThreeLay;
    this.partTwoLay = partTwoLay;
    this.playIcon = playIcon;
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

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch is skipped and
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that the parent only supplies
    // matching layout params and the returned View is the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_audio_speed, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains the required IDs, whether it came from inflate or from a view
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityAudioSpeedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each lookup sets id first and breaks out on null, so leaving the block early means a view
    // was missing, and the first missing one in this order is the one reported. Example: if
    // action_bar is found but as_iv_bask is not, id is left equal to R.id.as_iv_bask and no later
    // lookup runs.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // local type, so a view of the wrong class under this ID throws ClassCastException rather
      // than yielding null.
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

      id = R.id.audio_title;
      TextView audioTitle = rootView.findViewById(id);
      if (audioTitle == null) {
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

      id = R.id.music_end_time;
      TextView musicEndTime = rootView.findViewById(id);
      if (musicEndTime == null) {
        break missingId;
      }

      id = R.id.music_play_progress;
      SeekBar musicPlayProgress = rootView.findViewById(id);
      if (musicPlayProgress == null) {
        break missingId;
      }

      id = R.id.music_start_time;
      TextView musicStartTime = rootView.findViewById(id);
      if (musicStartTime == null) {
        break missingId;
      }

      id = R.id.my_audio_view;
      // The generic return of findViewById lets the custom class be assigned without an explicit
      // cast; a mismatch still fails at this assignment.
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

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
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

      // Reached only when all lookups succeeded; the RelativeLayout cast ties this binding to a
      // layout whose root element is of that type.
      return new ActivityAudioSpeedBinding((RelativeLayout) rootView, actionBar, asIvBask,
          audioPlayBtn, audioTitle, deleteSelectArea, endAddBtn, endSubBtn, musicEndTime,
          musicPlayProgress, musicStartTime, myAudioView, partOneLay, partThreeLay, partTwoLay,
          playIcon, radio0, radio1, radio2, radio3, saveSelectArea, selectEndTime, selectStartTime,
          selectTotalTime, simpleRadioGroup, smallEndTime, smallStartTime, speedSeekbar, speedText,
          startAddBtn, startSubBtn, statusBar, volumeSeekbar, volumeText);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing speed_text,
    // for example, yields a name ending in id/speed_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal the absent required view; the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
