/*
 * ButterKnife binder that copies the login layout's views into LoginActivity's annotated fields
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * and each lookup must find a view of the stated type. unbind may run only once per binding.
 */
package com.lansario.wz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The whole window is the search root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when a view is missing or has the wrong type.
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    target.tvLoginVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_login_verification_code, "field 'tvLoginVerificationCode'", TextView.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.tvLoginPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_error, "field 'tvLoginPhoneError'", TextView.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.tvLoginWeiXinBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_WeiXin_btn, "field 'tvLoginWeiXinBtn'", TextView.class);
    target.aaaaaaaaaa = Utils.findRequiredViewAsType(source, R.id.aaaaaaaaaa, "field 'aaaaaaaaaa'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled.
    this.target = null;

    target.tvLoginBtn = null;
    target.tvLoginVerificationCode = null;
    target.etLoginAccount = null;
    target.tvLoginPhoneError = null;
    target.etLoginPwd = null;
    target.tvLoginWeiXinBtn = null;
    target.aaaaaaaaaa = null;
  }
}
