/*
 * Gives typed access to the views of the item_media_merge layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up six child views by id and
 * stores them, with the root, in final fields. Nothing changes after construction, and getRoot
 * returns the root passed to bind.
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

public final class ItemMediaMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot() are one
   * object.
   */
  @NonNull
  public final LinearLayout ltMediaMerge;

  @NonNull
  public final TextView mp3Date;

  @NonNull
  public final TextView mp3Name;

  @NonNull
  public final TextView mp3Size;

  @NonNull
  public final TextView mp3Time;

  @NonNull
  public final LinearLayout playItem;

  @NonNull
  public final ImageView playingImg;

  private ItemMediaMergeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ltMediaMerge, @NonNull TextView mp3Date, @NonNull TextView mp3Name,
      @NonNull TextView mp3Size, @NonNull TextView mp3Time, @NonNull LinearLayout playItem,
      @NonNull ImageView playingImg) {
    this.rootView = rootView;
    this.ltMediaMerge = ltMediaMerge;
    this.mp3Date = mp3Date;
    this.mp3Name = mp3Name;
    this.mp3Size = mp3Size;
    this.mp3Time = mp3Time;
    this.playItem = playItem;
    this.playingImg = playingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind casts,
    // and not the parent; parent still supplies layout params. If attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_media_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout ltMediaMerge = (LinearLayout) rootView;
    // Holds the id of the latest lookup, so after a break it is the id of the view that was not
    // found.
    int id;
    // A null lookup breaks out of this block, past the constructor, to the throw below. Because
    // lookups run in order, only the first absent view is reported.
    missingId: {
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

      id = R.id.play_item;
      LinearLayout playItem = rootView.findViewById(id);
      if (playItem == null) {
        break missingId;
      }

      id = R.id.playing_img;
      ImageView playingImg = rootView.findViewById(id);
      if (playingImg == null) {
        break missingId;
      }

      return new ItemMediaMergeBinding((LinearLayout) rootView, ltMediaMerge, mp3Date, mp3Name,
          mp3Size, mp3Time, playItem, playingImg);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
