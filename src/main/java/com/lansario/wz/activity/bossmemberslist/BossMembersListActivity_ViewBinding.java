/*
 * Binding that ButterKnife.bind uses to fill the activity's RecyclerView field from the view tree,
 * and to clear it on unbind. The one-argument constructor searches from the window's decor view.
 * The lookup throws, naming the field, when the id is absent or the view has another type.
 */
package com.lansario.wz.activity.bossmemberslist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossMembersListActivity_ViewBinding implements Unbinder {
	private BossMembersListActivity target;

	@UiThread
	public BossMembersListActivity_ViewBinding(BossMembersListActivity target) {
		// Binds against the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BossMembersListActivity_ViewBinding(BossMembersListActivity target, View source) {
		this.target = target;

		target.bossMembersListRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_members_list_recyclerview, "field 'bossMembersListRecyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		BossMembersListActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bossMembersListRecyclerview = null;
	}
}
