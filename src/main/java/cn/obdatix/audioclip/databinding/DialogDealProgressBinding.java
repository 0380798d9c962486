/*
 * Holds typed references into the dialog_deal_progress layout: two text views, an image view and a
 * SeekBar under a LinearLayout root. inflate builds the tree, and bind resolves the four views in
 * a fixed order, stopping at the first that is absent. Only when all four resolve is a binding
 * built, so its fields are never null.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding class for the layout {@code dialog_deal_progress.xml}.
 */
public final class DialogDealProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from the View
   * that ViewBinding declares to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cutProgress;

  @NonNull
  public final ImageView cutingImg;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final TextView tvProgressRemind;

  private DialogDealProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView cutProgress,
      @NonNull ImageView cutingImg, @NonNull SeekBar progressSeekbar,
      @NonNull TextView tvProgressRemind) {
    this.rootView = rootView;
    this.cutProgress = cutProgress;
    this.cutingImg = cutingImg;
    this.progressSeekbar = progressSeekbar;
    this.tvProgressRemind = tvProgressRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDealProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block stands in for early returns. Every successful lookup falls through to the
    // constructor, and any failure skips to the code after the block with id already set.
    missingId: {
      id = R.id.cut_progress;
      TextView cutProgress = rootView.findViewById(id);
      if (cutProgress == null) {
        break missingId;
      }

      id = R.id.cuting_img;
      ImageView cutingImg = rootView.findViewById(id);
      if (cutingImg == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      // findViewById is generic, so the result is cast to SeekBar by the assignment; a view with
      // this id of an unrelated type would throw ClassCastException.
      SeekBar progressSeekbar = rootView.findViewById(id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_progress_remind;
      TextView tvProgressRemind = rootView.findViewById(id);
      if (tvProgressRemind == null) {
        break missingId;
      }

      return new DialogDealProgressBinding((LinearLayout) rootView, cutProgress, cutingImg,
          progressSeekbar, tvProgressRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
