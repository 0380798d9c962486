/*
 * Binds the video playback screen, which holds a VideoView and an extract button under a
 * LinearLayout root. inflate loads R.layout.activity_video_play and passes the root to bind. bind
 * requires both children and throws a NullPointerException naming the first id it cannot find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExtract;

  @NonNull
  public final VideoView videoView;

  /**
   * Reachable only from bind, so both views are guaranteed found before construction.
   */
  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnExtract,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.videoView = videoView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_extract;
      Button btnExtract = rootView.findViewById(id);
      if (btnExtract == null) {
        break missingId;
      }

      // Checked after btn_extract, so if both are missing the message names btn_extract.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; other root classes throw ClassCastException here.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, btnExtract, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
