/*
 * Binds CustomerServiceFragment's toolbar, work-time label and chat button, and sends chat-button
 * taps to onViewClicked. It keeps the button view in its own field so that unbind can remove the
 * click listener it installed.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.selnovel.library.view.CToolBar;
import com.wlh.audio.R;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  private View btnChatView;

  public CustomerServiceFragment_ViewBinding(CustomerServiceFragment target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    View view;
    // The view is found first and cast separately because the same view serves as both a field and
    // a click source; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", SuperButton.class);
    btnChatView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the constructor's target parameter, not the field, so clearing this.target in
        // unbind does not affect it. Removing the listener is what stops the calls.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.tvWorkTime = null;
    target.btnChat = null;

    // Detaching the listener drops the view's reference to the fragment through the anonymous
    // class.
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
