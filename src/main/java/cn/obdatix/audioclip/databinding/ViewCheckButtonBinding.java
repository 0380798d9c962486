/*
 * Binds the view_check_button layout, a LinearLayout holding an ImageView and a TextView found by
 * id. inflate and bind form one path: inflate builds the tree, may attach it, and always ends in
 * bind, which can also be called on a view already inflated elsewhere.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ViewCheckButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbImage;

  @NonNull
  public final TextView cbText;

  private ViewCheckButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbImage,
      @NonNull TextView cbText) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.cbText = cbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater reads layout params for its type, yet the view is
    // attached only by the addView below.
    View root = inflater.inflate(R.layout.view_check_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // With two lookups, a missing cb_image means the text lookup never runs, so id stays at
    // R.id.cb_image for the message.
    missingId: {
      id = R.id.cb_image;
      ImageView cbImage = rootView.findViewById(id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.cb_text;
      TextView cbText = rootView.findViewById(id);
      if (cbText == null) {
        break missingId;
      }

      return new ViewCheckButtonBinding((LinearLayout) rootView, cbImage, cbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only the text view is missing, the message ends in id/cb_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
