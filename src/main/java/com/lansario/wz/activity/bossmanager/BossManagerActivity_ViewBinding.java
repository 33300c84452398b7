/*
 * Binding that ButterKnife.bind uses to fill the activity's search box and list fields from the
 * view tree, and to clear both on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup throws, naming its field, when the id is absent or the view has another
 * type.
 */
package com.lansario.wz.activity.bossmanager;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossManagerActivity_ViewBinding implements Unbinder {
	private BossManagerActivity target;

	@UiThread
	public BossManagerActivity_ViewBinding(BossManagerActivity target) {
		// Binds against the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BossManagerActivity_ViewBinding(BossManagerActivity target, View source) {
		this.target = target;

		target.etBossManagerSearch = Utils.findRequiredViewAsType(source, R.id.et_boss_manager_search, "field 'etBossManagerSearch'", EditText.class);
		target.bossManagerRecyclerview = Utils.findRequiredViewAsType(source, R.id.boss_manager_recyclerview, "field 'bossManagerRecyclerview'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		BossManagerActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etBossManagerSearch = null;
		target.bossManagerRecyclerview = null;
	}
}
