/*
 * Holds direct references to the views of the about-us screen, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child id in field order and stops at the first one that is missing. If
 * every lookup succeeds, the private constructor stores the root and all the children. Otherwise
 * bind throws a NullPointerException naming the missing resource, so an instance never holds a
 * null view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, after bind has checked it for
   * null.
   */
  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView beian;

  @NonNull
  public final ImageButton ibnNavigationBack;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomerServer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userAgreementAbout;

  @NonNull
  public final TextView userPrivacyAbout;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all eleven
   * null checks.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsVersion, @NonNull TextView beian,
      @NonNull ImageButton ibnNavigationBack, @NonNull RoundedImageView ivLogo,
      @NonNull LinearLayout titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvCustomerServer, @NonNull TextView tvName, @NonNull TextView tvVersion,
      @NonNull TextView userAgreementAbout, @NonNull TextView userPrivacyAbout) {
    this.rootView = rootView;
    this.aboutUsVersion = aboutUsVersion;
    this.beian = beian;
    this.ibnNavigationBack = ibnNavigationBack;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvCustomerServer = tvCustomerServer;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.userAgreementAbout = userAgreementAbout;
    this.userPrivacyAbout = userPrivacyAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below the block; leaving the block normally is
    // only possible through the return.
    missingId: {
      id = R.id.about_us_version;
      TextView aboutUsVersion = rootView.findViewById(id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = rootView.findViewById(id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.ibn_navigation_back;
      ImageButton ibnNavigationBack = rootView.findViewById(id);
      if (ibnNavigationBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_customer_server;
      TextView tvCustomerServer = rootView.findViewById(id);
      if (tvCustomerServer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_agreement_about;
      TextView userAgreementAbout = rootView.findViewById(id);
      if (userAgreementAbout == null) {
        break missingId;
      }

      id = R.id.user_privacy_about;
      TextView userPrivacyAbout = rootView.findViewById(id);
      if (userPrivacyAbout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsVersion, beian,
          ibnNavigationBack, ivLogo, titleBar, tvAgreement, tvCustomerServer, tvName, tvVersion,
          userAgreementAbout, userPrivacyAbout);
    }
    // Here id still holds the first failed lookup, so if both tv_name and tv_version are absent,
    // tv_name is the one reported, as a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
