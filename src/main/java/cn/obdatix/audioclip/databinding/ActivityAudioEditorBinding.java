/*
 * Gives typed access to the audio metadata editor screen: one confirm button, nine
 * MaterialEditText fields, four info labels, a background container, a title view, and an included
 * navigation bar. The layout is inflated by inflate and walked by bind, which looks up each id in
 * field order and stops at the first missing one. The included bar is not stored as a raw view.
 * bind hands it to LayoutNavigationBarBinding.bind, and the resulting nested binding becomes the
 * field. Once every lookup succeeds, the private constructor records the RelativeLayout root and
 * all parts. A missing id makes bind throw a NullPointerException naming that id.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAudioEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAudioEditorConfirm;

  /**
   * The nine MaterialEditText fields come from a third-party widget library, and each lookup
   * assigns to that type, so a plain EditText under one of these ids throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText etAudioEditorAlbum;

  @NonNull
  public final MaterialEditText etAudioEditorArtist;

  @NonNull
  public final MaterialEditText etAudioEditorComposer;

  @NonNull
  public final MaterialEditText etAudioEditorDiscNumber;

  @NonNull
  public final MaterialEditText etAudioEditorGenre;

  @NonNull
  public final MaterialEditText etAudioEditorImg;

  @NonNull
  public final MaterialEditText etAudioEditorTitle;

  @NonNull
  public final MaterialEditText etAudioEditorTrackNumber;

  @NonNull
  public final MaterialEditText etAudioEditorYears;

  /**
   * Holds a nested binding rather than a View; the bar's own children are reached through this
   * object, and its root is the view found under lyt_audio_editor.
   */
  @NonNull
  public final LayoutNavigationBarBinding lytAudioEditor;

  @NonNull
  public final LinearLayout musicBg;

  @NonNull
  public final TextView tvAudioEditorDate;

  @NonNull
  public final TextView tvAudioEditorName;

  @NonNull
  public final TextView tvAudioEditorSize;

  @NonNull
  public final TextView tvAudioEditorTime;

  /**
   * Plain View type, so any widget under view_title satisfies bind.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Private; bind is the only caller and passes the nested navigation binding, not the raw
   * included view.
   */
  private ActivityAudioEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAudioEditorConfirm, @NonNull MaterialEditText etAudioEditorAlbum,
      @NonNull MaterialEditText etAudioEditorArtist, @NonNull MaterialEditText etAudioEditorComposer,
      @NonNull MaterialEditText etAudioEditorDiscNumber,
      @NonNull MaterialEditText etAudioEditorGenre, @NonNull MaterialEditText etAudioEditorImg,
      @NonNull MaterialEditText etAudioEditorTitle,
      @NonNull MaterialEditText etAudioEditorTrackNumber,
      @NonNull MaterialEditText etAudioEditorYears,
      @NonNull LayoutNavigationBarBinding lytAudioEditor, @NonNull LinearLayout musicBg,
      @NonNull TextView tvAudioEditorDate, @NonNull TextView tvAudioEditorName,
      @NonNull TextView tvAudioEditorSize, @NonNull TextView tvAudioEditorTime,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnAudioEditorConfirm = btnAudioEditorConfirm;
    this.etAudioEditorAlbum = etAudioEditorAlbum;
    this.etAudioEditorArtist = etAudioEditorArtist;
    this.etAudioEditorComposer = etAudioEditorComposer;
    this.etAudioEditorDiscNumber = etAudioEditorDiscNumber;
    this.etAudioEditorGenre = etAudioEditorGenre;
    this.etAudioEditorImg = etAudioEditorImg;
    this.etAudioEditorTitle = etAudioEditorTitle;
    this.etAudioEditorTrackNumber = etAudioEditorTrackNumber;
    this.etAudioEditorYears = etAudioEditorYears;
    this.lytAudioEditor = lytAudioEditor;
    this.musicBg = musicBg;
    this.tvAudioEditorDate = tvAudioEditorDate;
    this.tvAudioEditorName = tvAudioEditorName;
    this.tvAudioEditorSize = tvAudioEditorSize;
    this.tvAudioEditorTime = tvAudioEditorTime;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind searches and casts; true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_audio_editor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any step lands after the block at the throw; only the return at its end leaves
    // normally.
    missingId: {
      id = R.id.btn_audio_editor_confirm;
      Button btnAudioEditorConfirm = rootView.findViewById(id);
      if (btnAudioEditorConfirm == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_album;
      MaterialEditText etAudioEditorAlbum = rootView.findViewById(id);
      if (etAudioEditorAlbum == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_artist;
      MaterialEditText etAudioEditorArtist = rootView.findViewById(id);
      if (etAudioEditorArtist == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_composer;
      MaterialEditText etAudioEditorComposer = rootView.findViewById(id);
      if (etAudioEditorComposer == null) {
        break missingId;
      }

      // Some id names here mix camelCase (discNumber, Img, trackNumber) with underscores; field
      // names follow the same words, so renaming an id in the layout means changing this lookup
      // too.
      id = R.id.et_audio_editor_discNumber;
      MaterialEditText etAudioEditorDiscNumber = rootView.findViewById(id);
      if (etAudioEditorDiscNumber == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_genre;
      MaterialEditText etAudioEditorGenre = rootView.findViewById(id);
      if (etAudioEditorGenre == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_Img;
      MaterialEditText etAudioEditorImg = rootView.findViewById(id);
      if (etAudioEditorImg == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_title;
      MaterialEditText etAudioEditorTitle = rootView.findViewById(id);
      if (etAudioEditorTitle == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_trackNumber;
      MaterialEditText etAudioEditorTrackNumber = rootView.findViewById(id);
      if (etAudioEditorTrackNumber == null) {
        break missingId;
      }

      id = R.id.et_audio_editor_years;
      MaterialEditText etAudioEditorYears = rootView.findViewById(id);
      if (etAudioEditorYears == null) {
        break missingId;
      }

      id = R.id.lyt_audio_editor;
      // Looked up as a plain View first so the null check and missing-id message work the same way
      // as for the other children.
      View lytAudioEditor = rootView.findViewById(id);
      if (lytAudioEditor == null) {
        break missingId;
      }
      // The included view is bound through the nested binding before the remaining lookups; if the
      // nested bind fails, bind fails at this step.
      LayoutNavigationBarBinding binding_lytAudioEditor = LayoutNavigationBarBinding.bind(lytAudioEditor);

      id = R.id.music_bg;
      LinearLayout musicBg = rootView.findViewById(id);
      if (musicBg == null) {
        break missingId;
      }

      id = R.id.tv_audio_editor_date;
      TextView tvAudioEditorDate = rootView.findViewById(id);
      if (tvAudioEditorDate == null) {
        break missingId;
      }

      id = R.id.tv_audio_editor_name;
      TextView tvAudioEditorName = rootView.findViewById(id);
      if (tvAudioEditorName == null) {
        break missingId;
      }

      id = R.id.tv_audio_editor_size;
      TextView tvAudioEditorSize = rootView.findViewById(id);
      if (tvAudioEditorSize == null) {
        break missingId;
      }

      id = R.id.tv_audio_editor_time;
      TextView tvAudioEditorTime = rootView.findViewById(id);
      if (tvAudioEditorTime == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups have succeeded.
      return new ActivityAudioEditorBinding((RelativeLayout) rootView, btnAudioEditorConfirm,
          etAudioEditorAlbum, etAudioEditorArtist, etAudioEditorComposer, etAudioEditorDiscNumber,
          etAudioEditorGenre, etAudioEditorImg, etAudioEditorTitle, etAudioEditorTrackNumber,
          etAudioEditorYears, binding_lytAudioEditor, musicBg, tvAudioEditorDate, tvAudioEditorName,
          tvAudioEditorSize, tvAudioEditorTime, viewTitle);
    }
    // id names the first lookup that failed; for example, with music_bg and view_title both
    // absent, music_bg is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
