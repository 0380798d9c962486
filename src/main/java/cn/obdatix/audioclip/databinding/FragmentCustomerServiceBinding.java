/*
 * Binds the fragment_customer_service layout to a SuperButton, a CToolBar and a work-time TextView
 * under a LinearLayout root. inflate builds the layout and calls bind. bind finds the three views
 * by id and returns a binding only if all are present; otherwise it throws a NullPointerException
 * with the missing id's resource name.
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

import com.allen.library.SuperButton;
import com.selnovel.library.view.CToolBar;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnChat;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private, so bind is the single way in, and it passes the views in the order it found them.
   */
  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnChat, @NonNull CToolBar cToolBar, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.cToolBar = cToolBar;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so if both it and the toolbar are absent, the error names
      // btn_chat.
      id = R.id.btn_chat;
      SuperButton btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at runtime, where a different root type throws
      // ClassCastException.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, btnChat, cToolBar,
          tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
