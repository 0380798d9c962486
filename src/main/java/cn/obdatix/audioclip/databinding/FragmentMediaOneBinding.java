/*
 * Binds the media list layout, rooted in a RelativeLayout, to a RecyclerView, a search EditText,
 * an inner RelativeLayout and a LinearLayout. inflate builds the tree from
 * R.layout.fragment_media_one and calls bind, which finds the four views by ID in a fixed order.
 * If all are found, it returns a binding whose fields are non-null; otherwise it throws naming the
 * first missing view.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class FragmentMediaOneBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot, distinct from the inner rl_content view bound below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mediaRecyclerview;

  @NonNull
  public final EditText mediaSearchEdit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout searchEdit;

  /**
   * Called only from bind with views already checked for null.
   */
  private FragmentMediaOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mediaRecyclerview, @NonNull EditText mediaSearchEdit,
      @NonNull RelativeLayout rlContent, @NonNull LinearLayout searchEdit) {
    this.rootView = rootView;
    this.mediaRecyclerview = mediaRecyclerview;
    this.mediaSearchEdit = mediaSearchEdit;
    this.rlContent = rlContent;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMediaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false leaves attachment to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_media_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run media_recyclerview, media_search_edit, rl_content, search_edit, stopping at the
   * first that returns null. rootView must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static FragmentMediaOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // After a break, id holds the ID of the view that was absent.
    missingId: {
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.search_edit;
      LinearLayout searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      return new FragmentMediaOneBinding((RelativeLayout) rootView, mediaRecyclerview,
          mediaSearchEdit, rlContent, searchEdit);
    }
    // The ID becomes its resource entry name for the exception text, computed only when binding
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
