/*
 * Sets UseHelperFragment's ivHelp from the inflated layout, throwing if the id is missing or the
 * view is not an ImageView; unbind clears the field and may be called only once.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wlh.audio.R;

public class UseHelperFragment_ViewBinding implements Unbinder {
  private UseHelperFragment target;

  @UiThread
  public UseHelperFragment_ViewBinding(UseHelperFragment target, View source) {
    this.target = target;

    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelperFragment target = this.target;
    // The target being null means unbind has already run, so a second call throws instead of
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHelp = null;
  }
}
