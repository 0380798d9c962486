/*
 * Binds the activity_edit_jl layout, giving typed access to a RecyclerView, the sort controls, two
 * text labels and the tvEmpty container. Callers inflate through either overload or call bind on
 * an existing root. bind resolves the seven IDs in order and either builds the binding or throws,
 * naming the first absent one. Fields are final and set only by the private constructor, so the
 * references do not change after binding.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityEditJlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout ltSort;

  @NonNull
  public final LinearLayout lytPortfolio;

  @NonNull
  public final TextView musicSize;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it, so the caller
   * has to supply them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under tv_empty must be a LinearLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvEmpty;

  @NonNull
  public final TextView tvTime;

  private ActivityEditJlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout ltSort, @NonNull LinearLayout lytPortfolio,
      @NonNull TextView musicSize, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tvEmpty, @NonNull TextView tvTime) {
    // Called only from bind once every lookup has returned non-null, which keeps each @NonNull
    // field true.
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.ltSort = ltSort;
    this.lytPortfolio = lytPortfolio;
    this.musicSize = musicSize;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch never runs on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated layout root as the returned View, which bind needs; a
    // non-null parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_edit_jl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out on a null result leaves id
    // pointing at the missing view for the error below.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.lt_sort;
      LinearLayout ltSort = rootView.findViewById(id);
      if (ltSort == null) {
        break missingId;
      }

      id = R.id.lyt_portfolio;
      LinearLayout lytPortfolio = rootView.findViewById(id);
      if (lytPortfolio == null) {
        break missingId;
      }

      id = R.id.music_size;
      TextView musicSize = rootView.findViewById(id);
      if (musicSize == null) {
        break missingId;
      }

      // This lookup uses R.id.recyclerView, so the layout's ID must match that exact spelling,
      // unlike the underscored IDs around it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      LinearLayout tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's top element to be a LinearLayout; any other
      // type throws ClassCastException here.
      return new ActivityEditJlBinding((LinearLayout) rootView, ivSort, ltSort, lytPortfolio,
          musicSize, recyclerView, tvEmpty, tvTime);
    }
    // getResourceName turns id into a readable package:type/entry name; the NullPointerException
    // below then stops the bind with no partial binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
