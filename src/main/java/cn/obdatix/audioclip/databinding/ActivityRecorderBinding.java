/*
 * Holds typed references to the views of the recorder screen so that callers do not repeat id
 * lookups. The usual path is inflate, which inflates R.layout.activity_recorder and passes the
 * result to bind. Callers can also call bind directly on a tree that is already inflated. bind
 * finds each required child by id, then either builds the object through the private constructor
 * or throws. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityRecorderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibnBarBack;

  @NonNull
  public final ImageButton ibnRecorderStart;

  @NonNull
  public final LinearLayout ltBtn;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvBarConfirm;

  @NonNull
  public final TextView tvRecorderPlay;

  @NonNull
  public final TextView tvRecorderRemind;

  @NonNull
  public final TextView tvRecorderReset;

  @NonNull
  public final TextView tvRecorderTime;

  @NonNull
  public final ProgressBar voiceProgress;

  /**
   * Private, so bind is the only way to create an instance, and an instance exists only after
   * every child was found.
   */
  private ActivityRecorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibnBarBack,
      @NonNull ImageButton ibnRecorderStart, @NonNull LinearLayout ltBtn,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvBarConfirm,
      @NonNull TextView tvRecorderPlay, @NonNull TextView tvRecorderRemind,
      @NonNull TextView tvRecorderReset, @NonNull TextView tvRecorderTime,
      @NonNull ProgressBar voiceProgress) {
    this.rootView = rootView;
    this.ibnBarBack = ibnBarBack;
    this.ibnRecorderStart = ibnRecorderStart;
    this.ltBtn = ltBtn;
    this.rlBar = rlBar;
    this.tvBarConfirm = tvBarConfirm;
    this.tvRecorderPlay = tvRecorderPlay;
    this.tvRecorderRemind = tvRecorderRemind;
    this.tvRecorderReset = tvRecorderReset;
    this.tvRecorderTime = tvRecorderTime;
    this.voiceProgress = voiceProgress;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can size the root's layout params from it, while
    // attaching is done separately below. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest. For example, if both tv_recorder_play and voice_progress are absent, id still
      // holds tv_recorder_play when the block is left.
      id = R.id.ibn_bar_back;
      ImageButton ibnBarBack = rootView.findViewById(id);
      if (ibnBarBack == null) {
        break missingId;
      }

      id = R.id.ibn_recorder_start;
      ImageButton ibnRecorderStart = rootView.findViewById(id);
      if (ibnRecorderStart == null) {
        break missingId;
      }

      id = R.id.lt_btn;
      LinearLayout ltBtn = rootView.findViewById(id);
      if (ltBtn == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = rootView.findViewById(id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_confirm;
      TextView tvBarConfirm = rootView.findViewById(id);
      if (tvBarConfirm == null) {
        break missingId;
      }

      id = R.id.tv_recorder_play;
      TextView tvRecorderPlay = rootView.findViewById(id);
      if (tvRecorderPlay == null) {
        break missingId;
      }

      id = R.id.tv_recorder_remind;
      TextView tvRecorderRemind = rootView.findViewById(id);
      if (tvRecorderRemind == null) {
        break missingId;
      }

      id = R.id.tv_recorder_reset;
      TextView tvRecorderReset = rootView.findViewById(id);
      if (tvRecorderReset == null) {
        break missingId;
      }

      id = R.id.tv_recorder_time;
      TextView tvRecorderTime = rootView.findViewById(id);
      if (tvRecorderTime == null) {
        break missingId;
      }

      id = R.id.voice_progress;
      ProgressBar voiceProgress = rootView.findViewById(id);
      if (voiceProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A tree with another root class
      // throws ClassCastException here even after every child was found.
      return new ActivityRecorderBinding((RelativeLayout) rootView, ibnBarBack, ibnRecorderStart,
          ltBtn, rlBar, tvBarConfirm, tvRecorderPlay, tvRecorderRemind, tvRecorderReset,
          tvRecorderTime, voiceProgress);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into package:type/entry form, such as cn.obdatix.audioclip:id/rl_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
