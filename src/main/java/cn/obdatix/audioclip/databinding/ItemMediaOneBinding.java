/*
 * Binds the item_media_one layout: bind finds three ImageViews and four TextViews under a
 * LinearLayout root and keeps them in final fields. inflate creates the layout and delegates to
 * bind, so a binding only exists when all seven views were found.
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

public final class ItemMediaOneBinding implements ViewBinding {
  /**
   * The layout root. Unlike the child fields, it is not found by id; it is the view handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckedBtn;

  @NonNull
  public final TextView mp3Date;

  @NonNull
  public final TextView mp3Name;

  @NonNull
  public final TextView mp3Size;

  @NonNull
  public final TextView mp3Time;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView playingImg;

  private ItemMediaOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheckedBtn,
      @NonNull TextView mp3Date, @NonNull TextView mp3Name, @NonNull TextView mp3Size,
      @NonNull TextView mp3Time, @NonNull ImageView playIcon, @NonNull ImageView playingImg) {
    this.rootView = rootView;
    this.itemCheckedBtn = itemCheckedBtn;
    this.mp3Date = mp3Date;
    this.mp3Name = mp3Name;
    this.mp3Size = mp3Size;
    this.mp3Time = mp3Time;
    this.playIcon = playIcon;
    this.playingImg = playingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params from parent while
    // returning the layout root itself. Attaching, if asked, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_media_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves its id in id and breaks here; only success for all seven reaches
    // the return. For example, if mp3_size is absent, item_checked_btn, mp3_date and mp3_name are
    // found, then the break carries R.id.mp3_size to the throw.
    missingId: {
      id = R.id.item_checked_btn;
      ImageView itemCheckedBtn = rootView.findViewById(id);
      if (itemCheckedBtn == null) {
        break missingId;
      }

      id = R.id.mp3_date;
      TextView mp3Date = rootView.findViewById(id);
      if (mp3Date == null) {
        break missingId;
      }

      id = R.id.mp3_name;
      TextView mp3Name = rootView.findViewById(id);
      if (mp3Name == null) {
        break missingId;
      }

      id = R.id.mp3_size;
      TextView mp3Size = rootView.findViewById(id);
      if (mp3Size == null) {
        break missingId;
      }

      id = R.id.mp3_time;
      TextView mp3Time = rootView.findViewById(id);
      if (mp3Time == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playing_img;
      ImageView playingImg = rootView.findViewById(id);
      if (playingImg == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child view exists.
      return new ItemMediaOneBinding((LinearLayout) rootView, itemCheckedBtn, mp3Date, mp3Name,
          mp3Size, mp3Time, playIcon, playingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view is reported by its resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
