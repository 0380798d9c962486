/*
 * Binds the fragment_about layout to nine child views under a LinearLayout root: eight TextViews
 * and one RoundedImageView. The inflate overloads create the layout and delegate to bind. bind
 * resolves the children by id, from about_us_version through user_privacy_about, and throws a
 * NullPointerException naming the first missing one. A binding therefore never holds a partial set
 * of views, and its final fields keep pointing at the tree it was built from.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView beian;

  /**
   * Typed as the RoundedImageView library class, so the layout's iv_logo element must be that
   * class or a subclass. Otherwise the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivLogo;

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
   * Parameter order matches the lookup order in bind.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsVersion,
      @NonNull TextView beian, @NonNull RoundedImageView ivLogo, @NonNull TextView tvAgreement,
      @NonNull TextView tvCustomerServer, @NonNull TextView tvName, @NonNull TextView tvVersion,
      @NonNull TextView userAgreementAbout, @NonNull TextView userPrivacyAbout) {
    this.rootView = rootView;
    this.aboutUsVersion = aboutUsVersion;
    this.beian = beian;
    this.ivLogo = ivLogo;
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
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This starts nine guarded lookups. Each sets id first, so the value left in id when a
      // lookup returns null is exactly the missing view's id.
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

      id = R.id.iv_logo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      // Reached only after all nine lookups return non-null; the root cast requires a
      // LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutUsVersion, beian,
          ivLogo, tvAgreement, tvCustomerServer, tvName, tvVersion, userAgreementAbout,
          userPrivacyAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type whether the root is
    // null or a child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
