/*
 * Binds the dialog_common layout, holding its cancel, hint and sure text views alongside the
 * LinearLayout root. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates and optionally attaches. Both end in bind, which can also be used on a view that is
 * already inflated.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding class for the layout {@code dialog_common.xml}.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSure;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id, then breaks out on null. For example, if tv_cancel is found
    // but tv_hint is not, id is left at tv_hint and the message names it, while tv_sure is never
    // searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, tvCancel, tvHint, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
