/*
 * ButterKnife binding that finds the required recycler view under the activity's decor view and
 * stores it in the activity's field. unbind clears that field and may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.lansario.wz.activity.bossdatalittle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossDataLittleActivity_ViewBinding implements Unbinder {
  private BossDataLittleActivity target;

  public BossDataLittleActivity_ViewBinding(BossDataLittleActivity target) {
    // The decor view is the root of the whole window, so any view in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BossDataLittleActivity_ViewBinding(BossDataLittleActivity target, View source) {
    this.target = target;

    target.bossDataLittleLoginRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_data_little_login_recyclerview, "field 'bossDataLittleLoginRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BossDataLittleActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bossDataLittleLoginRecyclerview = null;
  }
}
