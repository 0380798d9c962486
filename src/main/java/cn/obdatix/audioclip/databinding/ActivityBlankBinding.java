/*
 * Binds the activity_blank layout, exposing a confirm button, two NumberPicker views and the
 * included lyt_blank section wrapped in its own LayoutStatusBarBinding. inflate builds the tree
 * and hands its root to bind, which checks each ID in order and throws, naming the first one that
 * is missing. The nested binding is created partway through that sequence, before minute and
 * seconds are looked up.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlankConfirm;

  /**
   * Holds a nested binding rather than the raw view, so callers reach views inside the included
   * section through its fields.
   */
  @NonNull
  public final LayoutStatusBarBinding lytBlank;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker seconds;

  private ActivityBlankBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBlankConfirm, @NonNull LayoutStatusBarBinding lytBlank,
      @NonNull NumberPicker minute, @NonNull NumberPicker seconds) {
    this.rootView = rootView;
    this.btnBlankConfirm = btnBlankConfirm;
    this.lytBlank = lytBlank;
    this.minute = minute;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root; a given parent only supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking for null, so a break leaves the failing ID in id.
    missingId: {
      id = R.id.btn_blank_confirm;
      Button btnBlankConfirm = rootView.findViewById(id);
      if (btnBlankConfirm == null) {
        break missingId;
      }

      id = R.id.lyt_blank;
      View lytBlank = rootView.findViewById(id);
      if (lytBlank == null) {
        break missingId;
      }
      // The view found under lyt_blank becomes the root passed to LayoutStatusBarBinding.bind;
      // anything that call throws propagates out of this method before minute and seconds are
      // checked.
      LayoutStatusBarBinding binding_lytBlank = LayoutStatusBarBinding.bind(lytBlank);

      id = R.id.minute;
      NumberPicker minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.seconds;
      NumberPicker seconds = rootView.findViewById(id);
      if (seconds == null) {
        break missingId;
      }

      return new ActivityBlankBinding((LinearLayout) rootView, btnBlankConfirm, binding_lytBlank,
          minute, seconds);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
