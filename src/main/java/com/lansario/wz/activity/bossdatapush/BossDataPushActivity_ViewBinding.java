package com.lansario.wz.activity.bossdatapush;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

/**
 * Fills and clears the activity's bound RecyclerView field for ButterKnife: the constructors look
 * the view up once, and unbind nulls both that field and the stored target.
 */
public class BossDataPushActivity_ViewBinding implements Unbinder {
	private BossDataPushActivity target;

	@UiThread
	public BossDataPushActivity_ViewBinding(BossDataPushActivity target) {
		// Searches from the window's decor view, which holds the whole inflated layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BossDataPushActivity_ViewBinding(BossDataPushActivity target, View source) {
		this.target = target;

		// Throws if no view with this id exists under source or if it is not a RecyclerView, so a
		// layout mismatch shows up at bind time.
		target.bossDataPushRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_data_push_recyclerview, "field 'bossDataPushRecyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		BossDataPushActivity target = this.target;
		// Clearing target before the field makes a second unbind call throw instead of quietly
		// succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bossDataPushRecyclerview = null;
	}
}
