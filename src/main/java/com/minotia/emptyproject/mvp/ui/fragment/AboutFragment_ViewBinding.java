/*
 * Connects AboutFragment's view fields to views looked up by id in the inflated layout, and clears
 * those fields again on unbind.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wlh.audio.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.beian = Utils.findRequiredViewAsType(source, R.id.beian, "field 'beian'", TextView.class);
    target.tvCustomerServer = Utils.findRequiredViewAsType(source, R.id.tv_customer_server, "field 'tvCustomerServer'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so those views can
    // be collected while the fragment object lives on.
    target.tvName = null;
    target.tvVersion = null;
    target.tvAgreement = null;
    target.ivLogo = null;
    target.beian = null;
    target.tvCustomerServer = null;
  }
}
