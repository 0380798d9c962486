/*
 * Binds the feedback layout, whose root is a LinearLayout, to a SuperButton, two EditText fields
 * and a TextView. inflate creates the tree and delegates to bind, which finds each view by ID and
 * either builds the instance or throws with the missing view's name.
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
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.allen.library.SuperButton;

/**
 * 客户反馈
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; the four public fields are views found within this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnOk;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvCustomerServer;

  /**
   * Receives only views that bind has already checked for null.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnOk,
      @NonNull EditText edtContent, @NonNull EditText edtPhone,
      @NonNull TextView tvCustomerServer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.tvCustomerServer = tvCustomerServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that parent, while false leaves any
    // attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order btn_ok, edt_content, edt_phone, tv_customer_server, and the first absent
   * one ends the search. rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // id always holds the ID of the latest lookup, which is the one reported if the block is left
    // early.
    missingId: {
      id = R.id.btn_ok;
      SuperButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_customer_server;
      TextView tvCustomerServer = rootView.findViewById(id);
      if (tvCustomerServer == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, btnOk, edtContent, edtPhone,
          tvCustomerServer);
    }
    // Builds the message only on the failure path, using the resource entry name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
