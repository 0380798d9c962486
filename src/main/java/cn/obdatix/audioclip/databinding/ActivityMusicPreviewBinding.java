/*
 * Binds the activity_music_preview layout: inflate builds the view tree and passes its root to
 * bind, which resolves fourteen required children by ID, from as_iv_bask through title_bar, and
 * stores them with the root in an immutable holder. Each lookup is checked before the next starts,
 * and the first absent ID aborts the whole bind with a NullPointerException naming that resource,
 * so callers never see a holder with a null field. The holder keeps no other state; callers read
 * its public fields and attach getRoot as the screen's content.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding for activity_music_preview
 */
public final class ActivityMusicPreviewBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private; the ViewBinding contract reaches it through getRoot,
   * whose return type is narrowed to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView asIvBask;

  public final TextView cutMusicName;

  public final TextView cutMusicSize;

  public final TextView cutMusicTime;

  public final ImageView musicDeleteBtn;

  public final TextView musicEndTime;

  public final ImageView musicPlayIcon;

  public final SeekBar musicPlayProgress;

  public final TextView musicPlayText;

  public final ImageView musicSetBtn;

  public final ImageView musicShareBtn;

  public final TextView musicStartTime;

  public final View statusBar;

  public final RelativeLayout titleBar;

  /**
   * Private so a holder can only come from bind, which passes the fourteen views in the same order
   * as the fields.
   */
  private ActivityMusicPreviewBinding(RelativeLayout rootView, ImageView asIvBask,
      TextView cutMusicName, TextView cutMusicSize, TextView cutMusicTime,
      ImageView musicDeleteBtn, TextView musicEndTime, ImageView musicPlayIcon,
      SeekBar musicPlayProgress, TextView musicPlayText, ImageView musicSetBtn,
      ImageView musicShareBtn, TextView musicStartTime, View statusBar, RelativeLayout titleBar) {
    this.rootView = rootView;
    this.asIvBask = asIvBask;
    this.cutMusicName = cutMusicName;
    this.cutMusicSize = cutMusicSize;
    this.cutMusicTime = cutMusicTime;
    this.musicDeleteBtn = musicDeleteBtn;
    this.musicEndTime = musicEndTime;
    this.musicPlayIcon = musicPlayIcon;
    this.musicPlayProgress = musicPlayProgress;
    this.musicPlayText = musicPlayText;
    this.musicSetBtn = musicSetBtn;
    this.musicShareBtn = musicShareBtn;
    this.musicStartTime = musicStartTime;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment, which returns a
   * detached root the caller must add to a window or container itself.
   */
  public static ActivityMusicPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root; when a parent is given it
    // only contributes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_music_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the branch runs only when the caller asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind only searches the given view's subtree and never inflates, so it works on any existing
   * view carrying these IDs; the lookups follow field order, so with two IDs absent the message
   * names the earlier one.
   */
  public static ActivityMusicPreviewBinding bind(View rootView) {

    // CHECKSTYLE:OFF
    ImageView asIvBask = rootView.findViewById(R.id.as_iv_bask);
    // CHECKSTYLE:ON
    if (asIvBask == null) {
      // getResourceName turns the integer ID into its resource name for the message; the lookup
      // happens only on failure, so successful binds pay no resource cost.
      String missingId = rootView.getResources().getResourceName(R.id.as_iv_bask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView cutMusicName = rootView.findViewById(R.id.cut_music_name);
    // CHECKSTYLE:ON
    if (cutMusicName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cut_music_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView cutMusicSize = rootView.findViewById(R.id.cut_music_size);
    // CHECKSTYLE:ON
    if (cutMusicSize == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cut_music_size);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView cutMusicTime = rootView.findViewById(R.id.cut_music_time);
    // CHECKSTYLE:ON
    if (cutMusicTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cut_music_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageView musicDeleteBtn = rootView.findViewById(R.id.music_delete_btn);
    // CHECKSTYLE:ON
    if (musicDeleteBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_delete_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView musicEndTime = rootView.findViewById(R.id.music_end_time);
    // CHECKSTYLE:ON
    if (musicEndTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_end_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageView musicPlayIcon = rootView.findViewById(R.id.music_play_icon);
    // CHECKSTYLE:ON
    if (musicPlayIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_play_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    SeekBar musicPlayProgress = rootView.findViewById(R.id.music_play_progress);
    // CHECKSTYLE:ON
    if (musicPlayProgress == null) {
      // The SeekBar type is enforced by a cast at this assignment, so a view with this ID but
      // another class fails with ClassCastException instead of the null-check message.
      String missingId = rootView.getResources().getResourceName(R.id.music_play_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView musicPlayText = rootView.findViewById(R.id.music_play_text);
    // CHECKSTYLE:ON
    if (musicPlayText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_play_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageView musicSetBtn = rootView.findViewById(R.id.music_set_btn);
    // CHECKSTYLE:ON
    if (musicSetBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_set_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageView musicShareBtn = rootView.findViewById(R.id.music_share_btn);
    // CHECKSTYLE:ON
    if (musicShareBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_share_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView musicStartTime = rootView.findViewById(R.id.music_start_time);
    // CHECKSTYLE:ON
    if (musicStartTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.music_start_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    View statusBar = rootView.findViewById(R.id.status_bar);
    // CHECKSTYLE:ON
    if (statusBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.status_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
    // CHECKSTYLE:ON
    if (titleBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after all lookups, so a root that is not a RelativeLayout is reported
    // only once every child ID resolved.
    return new ActivityMusicPreviewBinding((RelativeLayout) rootView, asIvBask, cutMusicName,
        cutMusicSize, cutMusicTime, musicDeleteBtn, musicEndTime, musicPlayIcon, musicPlayProgress,
        musicPlayText, musicSetBtn, musicShareBtn, musicStartTime, statusBar, titleBar);
  }
}
