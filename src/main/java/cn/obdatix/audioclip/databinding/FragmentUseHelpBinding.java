/*
 * Binds the fragment_use_help layout, a LinearLayout root holding one ImageView, iv_help. inflate
 * builds the tree, bind finds the ImageView, and the private constructor stores both views in
 * final fields. If iv_help is absent, bind throws a NullPointerException naming it.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentUseHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  private FragmentUseHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelp) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back rather than parent; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseHelpBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the label still routes a miss past the return to the throw after the
    // block.
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentUseHelpBinding((LinearLayout) rootView, ivHelp);
    }
    // getResourceName supplies the package:type/entry name of iv_help for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
