/*
 * Binds the activity_login layout, holding a checkbox, several text views, an icon, a LinearLayout
 * and two RelativeLayout rows as final fields. inflate creates the tree and passes its root to
 * bind. bind resolves nine IDs in a fixed order and throws a NullPointerException naming the first
 * missing resource. Only after all of them succeed does it build the binding, with the root cast
 * to RelativeLayout. Callers read state such as the checkbox's checked flag through these fields,
 * and the binding keeps no state of its own beyond the references.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Only the CheckBox reference is kept; its checked state lives in the view and is read from it,
   * not tracked by this binding.
   */
  @NonNull
  public final CheckBox loginCheckBtn;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final LinearLayout ltCheck;

  /**
   * rlLoginQq and rlLoginWeChat are bound as RelativeLayout containers, so the views found under
   * those IDs must be RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rlLoginQq;

  @NonNull
  public final RelativeLayout rlLoginWeChat;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPhoneLoginShow;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no field can be null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull CheckBox loginCheckBtn, @NonNull TextView loginPrivacy,
      @NonNull LinearLayout ltCheck, @NonNull RelativeLayout rlLoginQq,
      @NonNull RelativeLayout rlLoginWeChat, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvPhoneLoginShow, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.icon = icon;
    this.loginCheckBtn = loginCheckBtn;
    this.loginPrivacy = loginPrivacy;
    this.ltCheck = ltCheck;
    this.rlLoginQq = rlLoginQq;
    this.rlLoginWeChat = rlLoginWeChat;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPhoneLoginShow = tvPhoneLoginShow;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root unattached until the caller adds it, for
    // instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; when
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id already set to the
    // missing view's ID. Example: if icon and login_check_btn exist but login_privacy does not, id
    // ends as R.id.login_privacy and the six later lookups are skipped.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login_check_btn;
      CheckBox loginCheckBtn = rootView.findViewById(id);
      if (loginCheckBtn == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = rootView.findViewById(id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.lt_check;
      LinearLayout ltCheck = rootView.findViewById(id);
      if (ltCheck == null) {
        break missingId;
      }

      id = R.id.rl_login_qq;
      RelativeLayout rlLoginQq = rootView.findViewById(id);
      if (rlLoginQq == null) {
        break missingId;
      }

      // The constant is rl_login_weChat with mixed case, so the layout's ID must use that exact
      // spelling to be found.
      id = R.id.rl_login_weChat;
      RelativeLayout rlLoginWeChat = rootView.findViewById(id);
      if (rlLoginWeChat == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login_show;
      TextView tvPhoneLoginShow = rootView.findViewById(id);
      if (tvPhoneLoginShow == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // RelativeLayout or it throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, icon, loginCheckBtn, loginPrivacy,
          ltCheck, rlLoginQq, rlLoginWeChat, tvPhoneLogin, tvPhoneLoginShow, tvSkip);
    }
    // getResourceName yields the readable package:type/entry form of the missing ID, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
