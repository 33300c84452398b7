/*
 * Looks up the two agreement TextViews by id in the activity's view tree and stores them in its
 * fields; unbind() clears them again.
 */
package com.lansario.wz.activity.bossdeal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossDealActivity_ViewBinding implements Unbinder {
  private BossDealActivity target;

  public BossDealActivity_ViewBinding(BossDealActivity target) {
    // The search starts from the window's decor view, so the layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public BossDealActivity_ViewBinding(BossDealActivity target, View source) {
    this.target = target;

    target.tvBossDealUser = Utils.findRequiredViewAsType(source, R.id.tv_boss_deal_user, "field 'tvBossDealUser'", TextView.class);
    target.tvBossDealPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_boss_deal_privacy, "field 'tvBossDealPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    BossDealActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBossDealUser = null;
    target.tvBossDealPrivacy = null;
  }
}
