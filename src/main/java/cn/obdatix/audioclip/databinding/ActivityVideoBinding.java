/*
 * Binds the video list screen, which has a grid, an empty-state text and an included navigation
 * bar. The navigation bar is held as a nested LayoutNavigationBarBinding built from its own
 * subtree rather than as a raw view. inflate loads R.layout.activity_video and passes the root to
 * bind. bind checks the three children in order and throws, naming the first missing id, if any is
 * absent.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView GridViewVideo;

  /**
   * A nested binding rather than a view; its own children are reached through it.
   */
  @NonNull
  public final LayoutNavigationBarBinding lytVideo;

  @NonNull
  public final TextView tvEmpty;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull GridView GridViewVideo,
      @NonNull LayoutNavigationBarBinding lytVideo, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.GridViewVideo = GridViewVideo;
    this.lytVideo = lytVideo;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.GridView_video;
      GridView GridViewVideo = rootView.findViewById(id);
      if (GridViewVideo == null) {
        break missingId;
      }

      id = R.id.lyt_video;
      // Fetched as plain View first so its presence can be checked before handing it to the nested
      // binding's bind.
      View lytVideo = rootView.findViewById(id);
      if (lytVideo == null) {
        break missingId;
      }
      // Runs before tv_empty is checked, so any failure inside the nested bind surfaces from that
      // call rather than through the message below.
      LayoutNavigationBarBinding binding_lytVideo = LayoutNavigationBarBinding.bind(lytVideo);

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityVideoBinding((RelativeLayout) rootView, GridViewVideo, binding_lytVideo,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
