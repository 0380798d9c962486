/*
 * Binds the dialog_media_pop_button layout, exposing a LinearLayout and a RecyclerView inside a
 * RelativeLayout root. inflate creates the tree, and bind resolves lt_media_popup then
 * rv_media_popup, throwing on the first one absent, so a returned binding holds both.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding class for the layout {@code dialog_media_pop_button.xml}.
 */
public final class DialogMediaPopButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ltMediaPopup;

  /**
   * Only the view is referenced here; this class sets up no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvMediaPopup;

  private DialogMediaPopButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ltMediaPopup, @NonNull RecyclerView rvMediaPopup) {
    this.rootView = rootView;
    this.ltMediaPopup = ltMediaPopup;
    this.rvMediaPopup = rvMediaPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching waits until after inflation so that bind
    // receives the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.dialog_media_pop_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPopButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.lt_media_popup;
      LinearLayout ltMediaPopup = rootView.findViewById(id);
      if (ltMediaPopup == null) {
        break missingId;
      }

      id = R.id.rv_media_popup;
      // Assigned from the generic findViewById, so a view with this id that is not a RecyclerView
      // throws ClassCastException.
      RecyclerView rvMediaPopup = rootView.findViewById(id);
      if (rvMediaPopup == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; any other root type throws after both lookups succeed.
      return new DialogMediaPopButtonBinding((RelativeLayout) rootView, ltMediaPopup, rvMediaPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
