package com.lansario.wz.activity.bosshelp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.MyWebView;

/**
 * Assigns and clears the help activity's MyWebView field for ButterKnife. The constructors find
 * the view once, and unbind nulls it along with the stored target.
 */
public class BossHelpActivity_ViewBinding implements Unbinder {
	private BossHelpActivity target;

	@UiThread
	public BossHelpActivity_ViewBinding(BossHelpActivity target) {
		// Searches from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BossHelpActivity_ViewBinding(BossHelpActivity target, View source) {
		this.target = target;

		// Throws at bind time if wv_boss_help is missing or is not a MyWebView.
		target.wvBossHelp = Utils.findRequiredViewAsType(source, R.id.wv_boss_help, "field 'wvBossHelp'", MyWebView.class);
	}

	@Override
	public void unbind() {
		BossHelpActivity target = this.target;
		// target is cleared before the field, so a repeated unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wvBossHelp = null;
	}
}
