/*
 * Binds the activity_music_fade layout: inflate builds the view tree and passes its root to bind,
 * which resolves twelve required child views by ID and wraps them with the root in an immutable
 * holder. The lookups run one after another, each followed by a null check that throws a
 * NullPointerException naming the absent ID, so no holder is ever built from a partly matching
 * layout. Callers read the public fields directly and use getRoot for the content view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding for activity_music_fade
 */
public final class ActivityMusicFadeBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; unlike the other fields it comes from the
   * argument to bind rather than from a lookup.
   */
  private final RelativeLayout rootView;

  public final ImageView asIvBask;

  public final ImageButton ibnFadeInAdd;

  public final ImageButton ibnFadeInLess;

  public final ImageButton ibnFadeOutAdd;

  public final ImageButton ibnFadeOutLess;

  public final View statusBar;

  public final RelativeLayout titleBar;

  public final TextView tvFadeConfirm;

  public final TextView tvFadeIn;

  public final TextView tvFadeOut;

  public final TextView tvMusicTime;

  public final TextView tvRateName;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so each
   * field is non-null for the life of the holder.
   */
  private ActivityMusicFadeBinding(RelativeLayout rootView, ImageView asIvBask,
      ImageButton ibnFadeInAdd, ImageButton ibnFadeInLess, ImageButton ibnFadeOutAdd,
      ImageButton ibnFadeOutLess, View statusBar, RelativeLayout titleBar, TextView tvFadeConfirm,
      TextView tvFadeIn, TextView tvFadeOut, TextView tvMusicTime, TextView tvRateName) {
    this.rootView = rootView;
    this.asIvBask = asIvBask;
    this.ibnFadeInAdd = ibnFadeInAdd;
    this.ibnFadeInLess = ibnFadeInLess;
    this.ibnFadeOutAdd = ibnFadeOutAdd;
    this.ibnFadeOutLess = ibnFadeOutLess;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvFadeConfirm = tvFadeConfirm;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeOut = tvFadeOut;
    this.tvMusicTime = tvMusicTime;
    this.tvRateName = tvRateName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is left
   * detached.
   */
  public static ActivityMusicFadeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicFadeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root view, which bind needs to
    // cast to RelativeLayout; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_music_fade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twelve IDs, not only one produced by inflate,
   * provided the view itself is a RelativeLayout for the final cast.
   */
  public static ActivityMusicFadeBinding bind(View rootView) {

    // CHECKSTYLE:OFF
    ImageView asIvBask = rootView.findViewById(R.id.as_iv_bask);
    // CHECKSTYLE:ON
    if (asIvBask == null) {
      // The message is built from the resource's name so the failing ID is readable rather than a
      // bare integer.
      String missingId = rootView.getResources().getResourceName(R.id.as_iv_bask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageButton ibnFadeInAdd = rootView.findViewById(R.id.ibn_fade_inAdd);
    // CHECKSTYLE:ON
    if (ibnFadeInAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ibn_fade_inAdd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageButton ibnFadeInLess = rootView.findViewById(R.id.ibn_fade_inLess);
    // CHECKSTYLE:ON
    if (ibnFadeInLess == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ibn_fade_inLess);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageButton ibnFadeOutAdd = rootView.findViewById(R.id.ibn_fade_outAdd);
    // CHECKSTYLE:ON
    if (ibnFadeOutAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ibn_fade_outAdd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    ImageButton ibnFadeOutLess = rootView.findViewById(R.id.ibn_fade_outLess);
    // CHECKSTYLE:ON
    if (ibnFadeOutLess == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ibn_fade_outLess);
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

    // CHECKSTYLE:OFF
    TextView tvFadeConfirm = rootView.findViewById(R.id.tv_fade_confirm);
    // CHECKSTYLE:ON
    if (tvFadeConfirm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_fade_confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvFadeIn = rootView.findViewById(R.id.tv_fade_in);
    // CHECKSTYLE:ON
    if (tvFadeIn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_fade_in);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvFadeOut = rootView.findViewById(R.id.tv_fade_out);
    // CHECKSTYLE:ON
    if (tvFadeOut == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_fade_out);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvMusicTime = rootView.findViewById(R.id.tv_music_time);
    // CHECKSTYLE:ON
    if (tvMusicTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_music_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // CHECKSTYLE:OFF
    TextView tvRateName = rootView.findViewById(R.id.tv_rate_name);
    // CHECKSTYLE:ON
    if (tvRateName == null) {
      // tv_rate_name is checked last, so its absence is reported only when every earlier ID is
      // present.
      String missingId = rootView.getResources().getResourceName(R.id.tv_rate_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast is the last step, so a wrong root type surfaces as ClassCastException only after
    // all twelve children were found.
    return new ActivityMusicFadeBinding((RelativeLayout) rootView, asIvBask, ibnFadeInAdd,
        ibnFadeInLess, ibnFadeOutAdd, ibnFadeOutLess, statusBar, titleBar, tvFadeConfirm, tvFadeIn,
        tvFadeOut, tvMusicTime, tvRateName);
  }
}
