/*
 * Binds the fragment_audio_all layout to a RecyclerView, a search EditText, a LinearLayout
 * container and three TextViews beneath a LinearLayout root. Callers get an instance from inflate
 * or bind. bind looks up the six children by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentAudioAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ltSearchPro;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mediaRecyclerview;

  @NonNull
  public final EditText mediaSearchEdit;

  @NonNull
  public final TextView tvAudioSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoadDialog;

  /**
   * Stores the six located views without checking them again, because bind has already rejected
   * nulls.
   */
  private FragmentAudioAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ltSearchPro,
      @NonNull RecyclerView mediaRecyclerview, @NonNull EditText mediaSearchEdit,
      @NonNull TextView tvAudioSearch, @NonNull TextView tvEmpty, @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.ltSearchPro = ltSearchPro;
    this.mediaRecyclerview = mediaRecyclerview;
    this.mediaSearchEdit = mediaSearchEdit;
    this.tvAudioSearch = tvAudioSearch;
    this.tvEmpty = tvEmpty;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the inflater then applies no container layout parameters to the
    // root.
    View root = inflater.inflate(R.layout.fragment_audio_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order lt_search_pro, media_recyclerview, media_search_edit,
      // tv_audio_search, tv_empty, tv_load_dialog. That order also decides which missing id is
      // reported: if both tv_empty and tv_load_dialog are absent, tv_empty is named.
      id = R.id.lt_search_pro;
      LinearLayout ltSearchPro = rootView.findViewById(id);
      if (ltSearchPro == null) {
        break missingId;
      }

      id = R.id.media_recyclerview;
      RecyclerView mediaRecyclerview = rootView.findViewById(id);
      if (mediaRecyclerview == null) {
        break missingId;
      }

      id = R.id.media_search_edit;
      EditText mediaSearchEdit = rootView.findViewById(id);
      if (mediaSearchEdit == null) {
        break missingId;
      }

      id = R.id.tv_audio_search;
      TextView tvAudioSearch = rootView.findViewById(id);
      if (tvAudioSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      return new FragmentAudioAllBinding((LinearLayout) rootView, ltSearchPro, mediaRecyclerview,
          mediaSearchEdit, tvAudioSearch, tvEmpty, tvLoadDialog);
    }
    // Only reached through a break, so id is always one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
