/*
 * Binds the dialog_media_edit layout, exposing the text views tvDialogCancle, tvDialogCut,
 * tvDialogDelete and tvDialogRename under a LinearLayout root. inflate produces the tree, and bind
 * resolves the four views in that order and throws on the first absent one. A returned binding
 * therefore always holds all four.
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
 * A view binding class for the layout {@code dialog_media_edit.xml}.
 */
public final class DialogMediaEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Name mirrors the id tv_dialog_cancle that bind looks up.
   */
  @NonNull
  public final TextView tvDialogCancle;

  @NonNull
  public final TextView tvDialogCut;

  @NonNull
  public final TextView tvDialogDelete;

  @NonNull
  public final TextView tvDialogRename;

  private DialogMediaEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogCancle,
      @NonNull TextView tvDialogCut, @NonNull TextView tvDialogDelete,
      @NonNull TextView tvDialogRename) {
    this.rootView = rootView;
    this.tvDialogCancle = tvDialogCancle;
    this.tvDialogCut = tvDialogCut;
    this.tvDialogDelete = tvDialogDelete;
    this.tvDialogRename = tvDialogRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.dialog_media_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: with tv_dialog_cut absent, id stops at tv_dialog_cut after tv_dialog_cancle is
    // found, and the delete and rename ids are never searched.
    missingId: {
      id = R.id.tv_dialog_cancle;
      TextView tvDialogCancle = rootView.findViewById(id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cut;
      TextView tvDialogCut = rootView.findViewById(id);
      if (tvDialogCut == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete;
      TextView tvDialogDelete = rootView.findViewById(id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rename;
      TextView tvDialogRename = rootView.findViewById(id);
      if (tvDialogRename == null) {
        break missingId;
      }

      // Cast to LinearLayout; a layout with a different root type fails here even after all four
      // lookups succeed.
      return new DialogMediaEditBinding((LinearLayout) rootView, tvDialogCancle, tvDialogCut,
          tvDialogDelete, tvDialogRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // one of the four views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
