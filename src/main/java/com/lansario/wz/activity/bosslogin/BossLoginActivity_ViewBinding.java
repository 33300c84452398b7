/*
 * Fills and clears BossLoginActivity's three view fields by looking up each id under a source
 * view; unbind nulls them and may run only once.
 */
package com.lansario.wz.activity.bosslogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossLoginActivity_ViewBinding implements Unbinder {
  private BossLoginActivity target;

  public BossLoginActivity_ViewBinding(BossLoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BossLoginActivity_ViewBinding(BossLoginActivity target, View source) {
    this.target = target;

    target.etBossLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_boss_login_account, "field 'etBossLoginAccount'", EditText.class);
    target.etBossLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_boss_login_pwd, "field 'etBossLoginPwd'", EditText.class);
    target.tvBossLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_boss_login_btn, "field 'tvBossLoginBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BossLoginActivity target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBossLoginAccount = null;
    target.etBossLoginPwd = null;
    target.tvBossLoginBtn = null;
  }
}
