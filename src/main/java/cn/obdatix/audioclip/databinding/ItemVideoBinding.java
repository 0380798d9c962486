/*
 * Binds the item_video layout: a RoundedImageView, a TextView and an ImageView found by id under a
 * LinearLayout root. inflate creates the tree and passes it on; bind checks that each child exists
 * before constructing the immutable binding.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, so the iv_video_item view must be that class or a subclass, or
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivVideoItem;

  @NonNull
  public final TextView tvVideoItem;

  @NonNull
  public final ImageView videoTop;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivVideoItem,
      @NonNull TextView tvVideoItem, @NonNull ImageView videoTop) {
    this.rootView = rootView;
    this.ivVideoItem = ivVideoItem;
    this.tvVideoItem = tvVideoItem;
    this.videoTop = videoTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent. Attaching happens through addView only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks with id naming that view; reaching the return means all three were
    // found.
    missingId: {
      id = R.id.iv_video_item;
      RoundedImageView ivVideoItem = rootView.findViewById(id);
      if (ivVideoItem == null) {
        break missingId;
      }

      id = R.id.tv_video_item;
      TextView tvVideoItem = rootView.findViewById(id);
      if (tvVideoItem == null) {
        break missingId;
      }

      id = R.id.video_top;
      ImageView videoTop = rootView.findViewById(id);
      if (videoTop == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemVideoBinding((LinearLayout) rootView, ivVideoItem, tvVideoItem, videoTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
