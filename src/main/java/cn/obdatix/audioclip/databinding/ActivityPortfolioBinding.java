/*
 * Binds the activity_portfolio layout: inflate builds the tree and passes its root to bind, which
 * resolves seven required children inside a labeled block. A missing child records its ID and
 * breaks to a single shared throw after the block, while success returns the holder from inside
 * it, so the exception is built in one place.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

/**
 * A view binding for activity_portfolio
 */
public final class ActivityPortfolioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  private final RelativeLayout rootView;

  public final ImageView ivSort;

  public final LinearLayout ltSort;

  public final LinearLayout lytPortfolio;

  public final TextView musicSize;

  public final RecyclerView rvPortfolio;

  public final TextView tvEmpty;

  public final TextView tvTime;

  private ActivityPortfolioBinding(RelativeLayout rootView, ImageView ivSort, LinearLayout ltSort,
      LinearLayout lytPortfolio, TextView musicSize, RecyclerView rvPortfolio, TextView tvEmpty,
      TextView tvTime) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.ltSort = ltSort;
    this.lytPortfolio = lytPortfolio;
    this.musicSize = musicSize;
    this.rvPortfolio = rvPortfolio;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPortfolioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPortfolioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the layout's own root comes back, which is what bind must receive; a
    // given parent only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPortfolioBinding bind(View rootView) {
    // Written on each break path before it leaves the block, so it is always assigned when the
    // code after the block reads it.
    int id;
    // Lookups run in field order; for example if lt_sort and tv_time are both absent, id becomes
    // R.id.lt_sort and tv_time is never searched.
    missingId: {
      // CHECKSTYLE:OFF
      ImageView ivSort = rootView.findViewById(R.id.iv_sort);
      // CHECKSTYLE:ON
      if (ivSort == null) {
        id = R.id.iv_sort;
        break missingId;
      }

      // CHECKSTYLE:OFF
      LinearLayout ltSort = rootView.findViewById(R.id.lt_sort);
      // CHECKSTYLE:ON
      if (ltSort == null) {
        id = R.id.lt_sort;
        break missingId;
      }

      // CHECKSTYLE:OFF
      LinearLayout lytPortfolio = rootView.findViewById(R.id.lyt_portfolio);
      // CHECKSTYLE:ON
      if (lytPortfolio == null) {
        id = R.id.lyt_portfolio;
        break missingId;
      }

      // CHECKSTYLE:OFF
      TextView musicSize = rootView.findViewById(R.id.music_size);
      // CHECKSTYLE:ON
      if (musicSize == null) {
        id = R.id.music_size;
        break missingId;
      }

      // CHECKSTYLE:OFF
      RecyclerView rvPortfolio = rootView.findViewById(R.id.rv_portfolio);
      // CHECKSTYLE:ON
      if (rvPortfolio == null) {
        id = R.id.rv_portfolio;
        break missingId;
      }

      // CHECKSTYLE:OFF
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      // CHECKSTYLE:ON
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      // CHECKSTYLE:OFF
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      // CHECKSTYLE:ON
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      return new ActivityPortfolioBinding((RelativeLayout) rootView, ivSort, ltSort, lytPortfolio,
          musicSize, rvPortfolio, tvEmpty, tvTime);
    }
    // Reached only by a break, never after a successful return, so the message always names the
    // first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
