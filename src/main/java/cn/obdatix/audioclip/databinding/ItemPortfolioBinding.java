/*
 * Binds the item_portfolio layout: one ImageView and four TextViews under a LinearLayout root.
 * Creation always goes through bind, directly or via inflate. bind returns a binding only when all
 * five children are found by id; otherwise it throws with the name of the first absent id.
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

public final class ItemPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreEdit;

  @NonNull
  public final TextView mp3Date;

  @NonNull
  public final TextView musicDuration;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicSize;

  private ItemPortfolioBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreEdit,
      @NonNull TextView mp3Date, @NonNull TextView musicDuration, @NonNull TextView musicName,
      @NonNull TextView musicSize) {
    this.rootView = rootView;
    this.moreEdit = moreEdit;
    this.mp3Date = mp3Date;
    this.musicDuration = musicDuration;
    this.musicName = musicName;
    this.musicSize = musicSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself for bind. A requested attach
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all five failure checks one exit: a break jumps to the message code
    // after the block, skipping the return.
    missingId: {
      id = R.id.more_edit;
      ImageView moreEdit = rootView.findViewById(id);
      if (moreEdit == null) {
        break missingId;
      }

      // mp3_date is also looked up by the item_media_merge and item_media_one bindings. The same
      // id can appear in several layouts, and each lookup only searches this root's own tree.
      id = R.id.mp3_date;
      TextView mp3Date = rootView.findViewById(id);
      if (mp3Date == null) {
        break missingId;
      }

      id = R.id.music_duration;
      TextView musicDuration = rootView.findViewById(id);
      if (musicDuration == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_size;
      TextView musicSize = rootView.findViewById(id);
      if (musicSize == null) {
        break missingId;
      }

      // The root cast happens last; a wrong root type surfaces as ClassCastException.
      return new ItemPortfolioBinding((LinearLayout) rootView, moreEdit, mp3Date, musicDuration,
          musicName, musicSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
