/*
 * Looks up LoginActivity's phone and password fields under a root view, routes login_bt taps to
 * login, and undoes both in unbind.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

/**
 * Binds LoginActivity's fields and sends login_bt's click to login.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View loginBtView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an EditText, so the layout must
    // keep these ids.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    // The debouncing listener below ignores taps that arrive before the previous one has finished,
    // so a double tap sends one login.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'login'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws; a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPwdEt = null;

    // Detaching the listener means the button no longer holds the activity.
    loginBtView.setOnClickListener(null);
    loginBtView = null;

    super.unbind();
  }
}
