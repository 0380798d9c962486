/*
 * Binds the dialog_extract layout: a RelativeLayout root with a LinearLayout, an EditText and four
 * text views, using the same ids as dialog_edit_item plus tv_remind. inflate produces the tree and
 * passes it to bind. bind resolves all six views in order and throws on the first absent one, so
 * any binding it returns has every field set.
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
 * A view binding class for the layout {@code dialog_extract.xml}.
 */
public final class DialogExtractBinding implements ViewBinding {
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

  /**
   * This is the one view beyond DialogEditItemBinding's set. bind requires it, so a layout without
   * tv_remind cannot be bound here.
   */
  @NonNull
  public final TextView tvRemind;

  /**
   * Private, so instances come only from bind, which has checked that each argument was found.
   */
  private DialogExtractBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editParentLayout, @NonNull TextView folderCreateCancel,
      @NonNull EditText folderCreateEdit, @NonNull TextView folderCreateOk,
      @NonNull TextView folderCreateTitle, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.editParentLayout = editParentLayout;
    this.folderCreateCancel = folderCreateCancel;
    this.folderCreateEdit = folderCreateEdit;
    this.folderCreateOk = folderCreateOk;
    this.folderCreateTitle = folderCreateTitle;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, because attaching inside inflate
    // would make it return parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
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

      // Checked last, so a layout missing both folder_create_title and tv_remind reports
      // folder_create_title.
      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      return new DialogExtractBinding((RelativeLayout) rootView, editParentLayout,
          folderCreateCancel, folderCreateEdit, folderCreateOk, folderCreateTitle, tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a NullPointerException here points at the
    // view missing from the layout rather than at a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
