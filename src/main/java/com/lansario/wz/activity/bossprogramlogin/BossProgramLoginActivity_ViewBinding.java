/*
 * ButterKnife binding for BossProgramLoginActivity. The one-argument constructor searches the
 * activity's decor view, and the two-argument one assigns the RecyclerView field from the given
 * source view. unbind clears both the field and the stored target, so each instance can be unbound
 * once.
 */
package com.lansario.wz.activity.bossprogramlogin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossProgramLoginActivity_ViewBinding implements Unbinder {
  private BossProgramLoginActivity target;

  @UiThread
  public BossProgramLoginActivity_ViewBinding(BossProgramLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossProgramLoginActivity_ViewBinding(BossProgramLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field name in the message, if the id is absent or
    // the view is not a RecyclerView, instead of leaving the field null.
    target.bossProgramLoginRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_program_login_recyclerview, "field 'bossProgramLoginRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossProgramLoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bossProgramLoginRecyclerview = null;
  }
}
