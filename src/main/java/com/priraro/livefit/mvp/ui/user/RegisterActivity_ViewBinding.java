/*
 * Wires RegisterActivity to its layout. Each view is looked up in source and cast, so a missing id
 * or a wrong type fails in the constructor. unbind releases the fields and the click listener in
 * one pass.
 */
package com.priraro.livefit.mvp.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the five input fields of RegisterActivity, and sends clicks on tv_register
 * to its onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View tvRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_area_code = Utils.findRequiredViewAsType(source, R.id.et_area_code, "field 'et_area_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The untyped lookup is enough because only setOnClickListener is needed, and every View has
    // it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    // DebouncingOnClickListener ignores taps that come too soon after a handled one, so a quick
    // double tap sends one register call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.et_username = null;
    target.et_area_code = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_password = null;

    // Detaching the listener drops its captured reference to the activity.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
