/*
 * Binds the activity_music_list layout, whose lyt_music child is itself wrapped by a nested
 * LayoutStatusBarBinding. bind collects the views inside a labeled block: a missing ID stores that
 * ID and breaks out to one shared throw, while full success returns the holder from within the
 * block.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding for activity_music_list
 */
public final class ActivityMusicListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds a LayoutStatusBarBinding built from the lyt_music view, not the view itself.
   */
  public final LayoutStatusBarBinding lytMusic;

  public final RecyclerView rvMusicList;

  public final TextView tvEmpty;

  private ActivityMusicListBinding(RelativeLayout rootView, LayoutStatusBarBinding lytMusic,
      RecyclerView rvMusicList, TextView tvEmpty) {
    this.rootView = rootView;
    this.lytMusic = lytMusic;
    this.rvMusicList = rvMusicList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMusicListBinding bind(View rootView) {
    // Assigned only on the paths that break out, each of which sets it before leaving, so it is
    // always set when read after the block.
    int id;
    missingId: {
      // CHECKSTYLE:OFF
      View lytMusic = rootView.findViewById(R.id.lyt_music);
      // CHECKSTYLE:ON
      if (lytMusic == null) {
        id = R.id.lyt_music;
        break missingId;
      }
      // The nested binding is built before rv_music_list and tv_empty are checked, so any failure
      // inside LayoutStatusBarBinding.bind is raised first.
      LayoutStatusBarBinding binding_lytMusic = LayoutStatusBarBinding.bind(lytMusic);

      // CHECKSTYLE:OFF
      RecyclerView rvMusicList = rootView.findViewById(R.id.rv_music_list);
      // CHECKSTYLE:ON
      if (rvMusicList == null) {
        id = R.id.rv_music_list;
        break missingId;
      }

      // CHECKSTYLE:OFF
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      // CHECKSTYLE:ON
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      return new ActivityMusicListBinding((RelativeLayout) rootView, binding_lytMusic, rvMusicList,
          tvEmpty);
    }
    // Reached only through a break; id holds whichever lookup failed first, e.g.
    // R.id.rv_music_list when lyt_music exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
