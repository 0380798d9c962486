/*
 * Binds the item_media_video layout, whose root is a RelativeLayout. bind looks up eight children
 * by id: two ImageViews, one LinearLayout and five TextViews. It then casts the root and builds
 * the binding; the inflate overloads only create the tree and delegate. getRoot is typed
 * RelativeLayout, so callers get the root without casting.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ItemMediaVideoBinding implements ViewBinding {
  /**
   * A RelativeLayout, so getRoot overrides ViewBinding's View-returning method with a narrower
   * return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoItem;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout ltVideoPlay;

  @NonNull
  public final TextView tvVideoCancel;

  @NonNull
  public final TextView tvVideoExtract;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTime;

  private ItemMediaVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoItem,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout ltVideoPlay,
      @NonNull TextView tvVideoCancel, @NonNull TextView tvVideoExtract,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoSize, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivVideoItem = ivVideoItem;
    this.ivVideoPlay = ivVideoPlay;
    this.ltVideoPlay = ltVideoPlay;
    this.tvVideoCancel = tvVideoCancel;
    this.tvVideoExtract = tvVideoExtract;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent, if given, only supplies
    // layout params here. The addView below adds the root to parent only on request and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in the order of the fields, and the first one returning null exits the
    // block with its id still in id. For example, if only tv_video_size is absent, the five
    // earlier views are found and the throw names tv_video_size; tv_video_time is never looked up.
    missingId: {
      id = R.id.iv_video_item;
      ImageView ivVideoItem = rootView.findViewById(id);
      if (ivVideoItem == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.lt_video_play;
      LinearLayout ltVideoPlay = rootView.findViewById(id);
      if (ltVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_cancel;
      TextView tvVideoCancel = rootView.findViewById(id);
      if (tvVideoCancel == null) {
        break missingId;
      }

      id = R.id.tv_video_extract;
      TextView tvVideoExtract = rootView.findViewById(id);
      if (tvVideoExtract == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = rootView.findViewById(id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout; all lookups have
      // already passed by this point.
      return new ItemMediaVideoBinding((RelativeLayout) rootView, ivVideoItem, ivVideoPlay,
          ltVideoPlay, tvVideoCancel, tvVideoExtract, tvVideoName, tvVideoSize, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, not the number, of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
