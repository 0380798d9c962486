/*
 * Binds the item_media_pop layout, a LinearLayout root holding an ImageButton and a TextView found
 * by id. inflate builds the view tree and passes it to bind, which either returns a filled binding
 * or throws, naming the first child id it could not find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ItemMediaPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibnMediaPopDeleteItem;

  /**
   * Refers to the root itself; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout ltMediaPopItem;

  @NonNull
  public final TextView tvMediaPopNameItem;

  private ItemMediaPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibnMediaPopDeleteItem, @NonNull LinearLayout ltMediaPopItem,
      @NonNull TextView tvMediaPopNameItem) {
    this.rootView = rootView;
    this.ibnMediaPopDeleteItem = ibnMediaPopDeleteItem;
    this.ltMediaPopItem = ltMediaPopItem;
    this.tvMediaPopNameItem = tvMediaPopNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_media_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ibn_media_pop_delete_item;
      ImageButton ibnMediaPopDeleteItem = rootView.findViewById(id);
      if (ibnMediaPopDeleteItem == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; a later failure still reports
      // tv_media_pop_name_item, the id set next.
      LinearLayout ltMediaPopItem = (LinearLayout) rootView;

      id = R.id.tv_media_pop_name_item;
      TextView tvMediaPopNameItem = rootView.findViewById(id);
      if (tvMediaPopNameItem == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object.
      return new ItemMediaPopBinding((LinearLayout) rootView, ibnMediaPopDeleteItem, ltMediaPopItem,
          tvMediaPopNameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
