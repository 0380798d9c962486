/*
 * Binds the fragment_music_list layout, whose root is a ScrollView, to eight TextView fields.
 * inflate creates the view tree and hands it to bind. bind looks up each TextView by ID and throws
 * a NullPointerException naming the first one it does not find. Otherwise it passes all of them to
 * the private constructor, which stores them in final fields, and getRoot returns the ScrollView
 * with that specific type rather than plain View.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentMusicListBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the top element of the layout must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvMusicKg;

  @NonNull
  public final TextView tvMusicKw;

  @NonNull
  public final TextView tvMusicLy;

  @NonNull
  public final TextView tvMusicMg;

  @NonNull
  public final TextView tvMusicQq;

  @NonNull
  public final TextView tvMusicQqReceive;

  @NonNull
  public final TextView tvMusicWeChatReceive;

  @NonNull
  public final TextView tvMusicWy;

  private FragmentMusicListBinding(@NonNull ScrollView rootView, @NonNull TextView tvMusicKg,
      @NonNull TextView tvMusicKw, @NonNull TextView tvMusicLy, @NonNull TextView tvMusicMg,
      @NonNull TextView tvMusicQq, @NonNull TextView tvMusicQqReceive,
      @NonNull TextView tvMusicWeChatReceive, @NonNull TextView tvMusicWy) {
    this.rootView = rootView;
    this.tvMusicKg = tvMusicKg;
    this.tvMusicKw = tvMusicKw;
    this.tvMusicLy = tvMusicLy;
    this.tvMusicMg = tvMusicMg;
    this.tvMusicQq = tvMusicQq;
    this.tvMusicQqReceive = tvMusicQqReceive;
    this.tvMusicWeChatReceive = tvMusicWeChatReceive;
    this.tvMusicWy = tvMusicWy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets LayoutInflater attach, so the return value is always the root view itself.
    // Attaching, when requested, is done below with addView.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    // Last ID attempted; it is read only on the failure path after the labeled block.
    int id;
    missingId: {
      // Each lookup checks one required view. A null from any of them skips the return and reaches
      // the throw below, so later lookups never run.
      id = R.id.tv_music_kg;
      TextView tvMusicKg = rootView.findViewById(id);
      if (tvMusicKg == null) {
        break missingId;
      }

      id = R.id.tv_music_kw;
      TextView tvMusicKw = rootView.findViewById(id);
      if (tvMusicKw == null) {
        break missingId;
      }

      id = R.id.tv_music_ly;
      TextView tvMusicLy = rootView.findViewById(id);
      if (tvMusicLy == null) {
        break missingId;
      }

      id = R.id.tv_music_mg;
      TextView tvMusicMg = rootView.findViewById(id);
      if (tvMusicMg == null) {
        break missingId;
      }

      id = R.id.tv_music_qq;
      TextView tvMusicQq = rootView.findViewById(id);
      if (tvMusicQq == null) {
        break missingId;
      }

      id = R.id.tv_music_qqReceive;
      TextView tvMusicQqReceive = rootView.findViewById(id);
      if (tvMusicQqReceive == null) {
        break missingId;
      }

      id = R.id.tv_music_weChatReceive;
      TextView tvMusicWeChatReceive = rootView.findViewById(id);
      if (tvMusicWeChatReceive == null) {
        break missingId;
      }

      id = R.id.tv_music_wy;
      TextView tvMusicWy = rootView.findViewById(id);
      if (tvMusicWy == null) {
        break missingId;
      }

      // Reached only when all eight TextViews were found.
      return new FragmentMusicListBinding((ScrollView) rootView, tvMusicKg, tvMusicKw, tvMusicLy,
          tvMusicMg, tvMusicQq, tvMusicQqReceive, tvMusicWeChatReceive, tvMusicWy);
    }
    // Converts the numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
