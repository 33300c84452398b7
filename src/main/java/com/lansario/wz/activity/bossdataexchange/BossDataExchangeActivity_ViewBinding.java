/*
 * Binding that ButterKnife.bind uses to fill the activity's RecyclerView field from the view tree,
 * and to clear it again on unbind. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType throws, naming the field, when the id is absent or the view has
 * another type.
 */
package com.lansario.wz.activity.bossdataexchange;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossDataExchangeActivity_ViewBinding implements Unbinder {
	private BossDataExchangeActivity target;

	@UiThread
	public BossDataExchangeActivity_ViewBinding(BossDataExchangeActivity target) {
		// Binds against the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BossDataExchangeActivity_ViewBinding(BossDataExchangeActivity target, View source) {
		this.target = target;

		target.bossDataExchangeRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_data_exchange_recyclerview, "field 'bossDataExchangeRecyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		BossDataExchangeActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bossDataExchangeRecyclerview = null;
	}
}
