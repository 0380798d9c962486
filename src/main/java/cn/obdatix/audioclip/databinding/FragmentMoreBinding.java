/*
 * Binds the fragment_more layout. inflate builds the view tree and passes it to bind, which finds
 * a CToolBar, six SuperTextView items and a RoundedImageView by ID. It then stores these eight
 * views, with the LinearLayout root, in final fields through the private constructor. A missing ID
 * stops bind with a NullPointerException naming that ID, so the layout must keep all eight views.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final SuperTextView itemAbout;

  @NonNull
  public final SuperTextView itemClear;

  @NonNull
  public final SuperTextView itemService;

  @NonNull
  public final SuperTextView itemShare;

  @NonNull
  public final SuperTextView itemSuggestion;

  @NonNull
  public final SuperTextView itemUpdate;

  @NonNull
  public final RoundedImageView ivLogo;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
      @NonNull SuperTextView itemAbout, @NonNull SuperTextView itemClear,
      @NonNull SuperTextView itemService, @NonNull SuperTextView itemShare,
      @NonNull SuperTextView itemSuggestion, @NonNull SuperTextView itemUpdate,
      @NonNull RoundedImageView ivLogo) {
    this.rootView = rootView;
    this.cToolBar = cToolBar;
    this.itemAbout = itemAbout;
    this.itemClear = itemClear;
    this.itemService = itemService;
    this.itemShare = itemShare;
    this.itemSuggestion = itemSuggestion;
    this.itemUpdate = itemUpdate;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the call returns the inflated root rather than parent.
    // parent then only supplies the root's layout params, and attaching happens afterwards, only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after the block reports exactly the view
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the one earliest in this
      // order is the one reported.
      id = R.id.cToolBar;
      // findViewById infers the declared type and casts at assignment, so a view under this ID
      // with another class would throw ClassCastException here instead of reaching the null check.
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.item_about;
      SuperTextView itemAbout = rootView.findViewById(id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_clear;
      SuperTextView itemClear = rootView.findViewById(id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_service;
      SuperTextView itemService = rootView.findViewById(id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_share;
      SuperTextView itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_suggestion;
      SuperTextView itemSuggestion = rootView.findViewById(id);
      if (itemSuggestion == null) {
        break missingId;
      }

      id = R.id.item_update;
      SuperTextView itemUpdate = rootView.findViewById(id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root cast requires the top view of fragment_more to be a LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, cToolBar, itemAbout, itemClear,
          itemService, itemShare, itemSuggestion, itemUpdate, ivLogo);
    }
    // getResourceName gives the readable package:type/entry name for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
