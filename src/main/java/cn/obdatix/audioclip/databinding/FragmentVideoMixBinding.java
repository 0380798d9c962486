/*
 * Wraps the inflated fragment_video_mix layout and keeps direct references to its banner, two
 * image buttons, title bar and twelve video views, so callers avoid repeated lookups. Callers
 * either use an inflate overload, which builds the tree and passes it to bind, or hand an existing
 * tree straight to bind. bind resolves the ids in a fixed order and builds the instance only when
 * all sixteen views exist; otherwise it throws with the first missing id. All fields are final and
 * set once by the private constructor.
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

import com.stx.xhb.xbanner.XBanner;

public final class FragmentVideoMixBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout, so a
   * root of another non-null type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner mixBanner;

  @NonNull
  public final ImageView mixBgmBtn;

  @NonNull
  public final ImageView takeBgmBtn;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * video1 through video6 are ImageViews while video7 through video12 are TextViews, so code that
   * loops over the twelve can only treat them alike as plain Views.
   */
  @NonNull
  public final ImageView video1;

  @NonNull
  public final TextView video10;

  @NonNull
  public final TextView video11;

  @NonNull
  public final TextView video12;

  @NonNull
  public final ImageView video2;

  @NonNull
  public final ImageView video3;

  @NonNull
  public final ImageView video4;

  @NonNull
  public final ImageView video5;

  @NonNull
  public final ImageView video6;

  @NonNull
  public final TextView video7;

  @NonNull
  public final TextView video8;

  @NonNull
  public final TextView video9;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentVideoMixBinding(@NonNull RelativeLayout rootView, @NonNull XBanner mixBanner,
      @NonNull ImageView mixBgmBtn, @NonNull ImageView takeBgmBtn,
      @NonNull LinearLayout titleBar, @NonNull ImageView video1, @NonNull TextView video10,
      @NonNull TextView video11, @NonNull TextView video12, @NonNull ImageView video2,
      @NonNull ImageView video3, @NonNull ImageView video4, @NonNull ImageView video5,
      @NonNull ImageView video6, @NonNull TextView video7, @NonNull TextView video8,
      @NonNull TextView video9) {
    this.rootView = rootView;
    this.mixBanner = mixBanner;
    this.mixBgmBtn = mixBgmBtn;
    this.takeBgmBtn = takeBgmBtn;
    this.titleBar = titleBar;
    this.video1 = video1;
    this.video10 = video10;
    this.video11 = video11;
    this.video12 = video12;
    this.video2 = video2;
    this.video3 = video3;
    this.video4 = video4;
    this.video5 = video5;
    this.video6 = video6;
    this.video7 = video7;
    this.video8 = video8;
    this.video9 = video9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root stays outside any hierarchy until the
   * caller adds it.
   */
  @NonNull
  public static FragmentVideoMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the parent supply the root's layout
    // params while inflate still returns the layout's own root, which bind needs; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_video_mix, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, and id still holds the id that failed,
    // which the error path reports.
    missingId: {
      id = R.id.mix_banner;
      XBanner mixBanner = rootView.findViewById(id);
      if (mixBanner == null) {
        break missingId;
      }

      id = R.id.mix_bgm_btn;
      ImageView mixBgmBtn = rootView.findViewById(id);
      if (mixBgmBtn == null) {
        break missingId;
      }

      id = R.id.take_bgm_btn;
      ImageView takeBgmBtn = rootView.findViewById(id);
      if (takeBgmBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_1;
      ImageView video1 = rootView.findViewById(id);
      if (video1 == null) {
        break missingId;
      }

      id = R.id.video_10;
      TextView video10 = rootView.findViewById(id);
      if (video10 == null) {
        break missingId;
      }

      id = R.id.video_11;
      TextView video11 = rootView.findViewById(id);
      if (video11 == null) {
        break missingId;
      }

      id = R.id.video_12;
      TextView video12 = rootView.findViewById(id);
      if (video12 == null) {
        break missingId;
      }

      id = R.id.video_2;
      ImageView video2 = rootView.findViewById(id);
      if (video2 == null) {
        break missingId;
      }

      id = R.id.video_3;
      ImageView video3 = rootView.findViewById(id);
      if (video3 == null) {
        break missingId;
      }

      id = R.id.video_4;
      ImageView video4 = rootView.findViewById(id);
      if (video4 == null) {
        break missingId;
      }

      id = R.id.video_5;
      ImageView video5 = rootView.findViewById(id);
      if (video5 == null) {
        break missingId;
      }

      id = R.id.video_6;
      ImageView video6 = rootView.findViewById(id);
      if (video6 == null) {
        break missingId;
      }

      // For example, if video_7 is absent, every lookup before it succeeds, the break leaves id
      // equal to R.id.video_7, and video_8 and video_9 are never looked up.
      id = R.id.video_7;
      TextView video7 = rootView.findViewById(id);
      if (video7 == null) {
        break missingId;
      }

      id = R.id.video_8;
      TextView video8 = rootView.findViewById(id);
      if (video8 == null) {
        break missingId;
      }

      id = R.id.video_9;
      TextView video9 = rootView.findViewById(id);
      if (video9 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentVideoMixBinding((RelativeLayout) rootView, mixBanner, mixBgmBtn,
          takeBgmBtn, titleBar, video1, video10, video11, video12, video2, video3, video4, video5,
          video6, video7, video8, video9);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
