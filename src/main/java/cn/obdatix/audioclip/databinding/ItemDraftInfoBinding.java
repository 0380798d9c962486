/*
 * Binds item_draft_info, exposing a shaped image, a more icon and three text views (size, time,
 * title) under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind.
 * bind resolves the five ids in order and builds the instance only if all exist; otherwise it
 * throws a NullPointerException that names the first missing resource. The fields are final and
 * set once.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDraftInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, the Material image view subtype, rather than a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance always holds five views that bind has already found.
   */
  private ItemDraftInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImg, @NonNull ImageView ivMore, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root, not the parent, because attachToRoot is false; attaching
    // is done below only on request.
    View root = inflater.inflate(R.layout.item_draft_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is iv_img, iv_more, tv_size, tv_time, tv_title; a missing view stops the
   * search there.
   */
  @NonNull
  public static ItemDraftInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tv_size is absent, iv_img and iv_more are found, the break leaves id equal
    // to R.id.tv_size, and tv_time and tv_title are never looked up.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ItemDraftInfoBinding((ConstraintLayout) rootView, ivImg, ivMore, tvSize, tvTime,
          tvTitle);
    }
    // The numeric id is turned into its resource name so the message reads as the view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
