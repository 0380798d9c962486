/*
 * Connects MoreFragment to its inflated layout. It sets the toolbar, clear item and logo fields,
 * and gives six items debouncing listeners that forward to onViewClicked. Any missing id or wrong
 * view type throws at bind time. Each clicked view is also kept in a private field, so unbind can
 * detach the listeners after the fragment's fields are cleared; unbind works once and throws on a
 * second call.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;
import com.wlh.audio.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is the check against a second unbind.
   */
  private MoreFragment target;

  /**
   * Refers to the same view as target.itemClear, but is kept here because unbind clears
   * target.itemClear before it removes the listener.
   */
  private View itemClearView;

  private View itemShareView;

  private View itemSuggestionView;

  private View itemAboutView;

  private View itemServiceView;

  private View itemUpdateView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    View view;
    // item_clear is looked up once as a plain View for the listener; the description names both
    // the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.item_clear, "field 'itemClear' and method 'onViewClicked'");
    // Throws if the view found at item_clear is not a SuperTextView.
    target.itemClear = Utils.castView(view, R.id.item_clear, "field 'itemClear'", SuperTextView.class);
    itemClearView = view;
    // Debouncing drops a click that comes too soon after an accepted one, before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo is bound only as a field and gets no click listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    itemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_suggestion, "method 'onViewClicked'");
    itemSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onViewClicked'");
    itemAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service, "method 'onViewClicked'");
    itemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_update, "method 'onViewClicked'");
    itemUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Stops a second unbind before it reaches views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the listener removal below uses the private copies,
    // which still hold the views.
    target.cToolBar = null;
    target.itemClear = null;
    target.ivLogo = null;

    // Detaching each listener drops the view's reference back to the fragment, and then the copy
    // is released.
    itemClearView.setOnClickListener(null);
    itemClearView = null;
    itemShareView.setOnClickListener(null);
    itemShareView = null;
    itemSuggestionView.setOnClickListener(null);
    itemSuggestionView = null;
    itemAboutView.setOnClickListener(null);
    itemAboutView = null;
    itemServiceView.setOnClickListener(null);
    itemServiceView = null;
    itemUpdateView.setOnClickListener(null);
    itemUpdateView = null;
  }
}
