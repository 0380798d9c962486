/*
 * Binds the vido_pop layout under a RelativeLayout root, holding five child views: an ImageView, a
 * LinearLayout, a RoundedImageView and two TextViews. bind resolves them by id one at a time and
 * constructs the binding only when all five are present; inflate reaches the same check after
 * building the tree, optionally adding it to a parent. Failed lookups end in a
 * NullPointerException that names the first absent id.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class VidoPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView ivVideoItem;

  @NonNull
  public final TextView nextTip;

  @NonNull
  public final TextView tvVideoTime;

  private VidoPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout content, @NonNull RoundedImageView ivVideoItem,
      @NonNull TextView nextTip, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.ivVideoItem = ivVideoItem;
    this.nextTip = nextTip;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VidoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller owns placement of the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VidoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; adding the
    // view below instead of through inflate keeps the returned root as the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.vido_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VidoPopBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each local is declared inside this block, so none of them is visible after a break; only id
    // survives to build the message.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_video_item;
      RoundedImageView ivVideoItem = rootView.findViewById(id);
      if (ivVideoItem == null) {
        break missingId;
      }

      id = R.id.next_tip;
      TextView nextTip = rootView.findViewById(id);
      if (nextTip == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new VidoPopBinding((RelativeLayout) rootView, close, content, ivVideoItem, nextTip,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
