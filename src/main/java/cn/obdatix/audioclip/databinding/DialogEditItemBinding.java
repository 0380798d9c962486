/*
 * Binds the dialog_edit_item layout, whose RelativeLayout root holds a LinearLayout, an EditText
 * and three text views for title, ok and cancel. Callers either inflate through this class or pass
 * an existing root to bind, and both routes look up all five views before the constructor runs.
 * The field set matches DialogExtractBinding's except for tvRemind.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding class for the layout {@code dialog_edit_item.xml}.
 */
public final class DialogEditItemBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings here, this root is a RelativeLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout editParentLayout;

  @NonNull
  public final TextView folderCreateCancel;

  @NonNull
  public final EditText folderCreateEdit;

  @NonNull
  public final TextView folderCreateOk;

  @NonNull
  public final TextView folderCreateTitle;

  private DialogEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editParentLayout, @NonNull TextView folderCreateCancel,
      @NonNull EditText folderCreateEdit, @NonNull TextView folderCreateOk,
      @NonNull TextView folderCreateTitle) {
    this.rootView = rootView;
    this.editParentLayout = editParentLayout;
    this.folderCreateCancel = folderCreateCancel;
    this.folderCreateEdit = folderCreateEdit;
    this.folderCreateOk = folderCreateOk;
    this.folderCreateTitle = folderCreateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: nothing is attached and no parent layout params are
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_item, parent, false);
    // Attaching happens only after inflation so that bind sees the layout root. A true flag with a
    // null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Five lookups run in field order. If the edit text is absent, for example, id stops at
    // folder_create_edit, and folder_create_ok and folder_create_title are not searched.
    missingId: {
      id = R.id.edit_parent_layout;
      LinearLayout editParentLayout = rootView.findViewById(id);
      if (editParentLayout == null) {
        break missingId;
      }

      id = R.id.folder_create_cancel;
      TextView folderCreateCancel = rootView.findViewById(id);
      if (folderCreateCancel == null) {
        break missingId;
      }

      id = R.id.folder_create_edit;
      EditText folderCreateEdit = rootView.findViewById(id);
      if (folderCreateEdit == null) {
        break missingId;
      }

      id = R.id.folder_create_ok;
      TextView folderCreateOk = rootView.findViewById(id);
      if (folderCreateOk == null) {
        break missingId;
      }

      id = R.id.folder_create_title;
      TextView folderCreateTitle = rootView.findViewById(id);
      if (folderCreateTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // five lookups have already succeeded.
      return new DialogEditItemBinding((RelativeLayout) rootView, editParentLayout,
          folderCreateCancel, folderCreateEdit, folderCreateOk, folderCreateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
