/*
 * Shows a screen with a title, a back image and a vertical list whose rows come from
 * BossDataPushAdapter. onCreate sets the layout, binds the views with ButterKnife, then sets up
 * the title bar and the list, and onClick closes the screen when the back image is tapped.
 */
package com.lansario.wz.activity.bossdatapush;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

public class BossDataPushActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.boss_data_push_recyclerview)
	RecyclerView bossDataPushRecyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boss_data_push);
		// ButterKnife.bind must come after setContentView, because it looks up
		// boss_data_push_recyclerview in the inflated layout, and initView below needs that field
		// to be set.
		ButterKnife.bind(this);

		setTitle("精准推送数据统计");
		setLeftImg(R.drawable.icon_return_gray);
		initView();
	}

	private void initView(){
		leftImage().setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(BossDataPushActivity.this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bossDataPushRecyclerview.setLayoutManager(manager);
		BossDataPushAdapter adapter = new BossDataPushAdapter(BossDataPushActivity.this);
		bossDataPushRecyclerview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the title bar's left image is registered with this listener, so any other id
			// falls through with no action.
			case R.id.iv_title_left:
				finish();
				break;
		}
	}
}
