/*
 * Binds the dialog_feedback_succeed layout, whose only looked-up child is the ivCancel image view
 * under a LinearLayout root. inflate builds the tree, and bind finds that single view or throws.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding class for the layout {@code dialog_feedback_succeed.xml}.
 */
public final class DialogFeedbackSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind builds the binding only after this view is found.
   */
  @NonNull
  public final ImageView ivCancel;

  private DialogFeedbackSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSucceedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one lookup the labeled block keeps the same shape: a missing iv_cancel breaks out with
    // id already set for the message.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      return new DialogFeedbackSucceedBinding((LinearLayout) rootView, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets the exception instead of a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
