/*
 * Member list screen that reuses BossHomeAdapter from the boss home package in a vertical
 * RecyclerView. onCreate sets the layout, binds the list through ButterKnife, sets the title and
 * back icon, then calls initView. initView routes back-icon clicks to onClick, which finishes the
 * activity, and attaches the adapter. The list is never refreshed afterwards.
 */
package com.lansario.wz.activity.bossmemberslist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.activity.bosshome.BossHomeAdapter;
import com.lansario.wz.base.BaseActivity;

//会员列表
public class BossMembersListActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.boss_members_list_recyclerview)
	RecyclerView bossMembersListRecyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boss_members_list);
		// Must follow setContentView, otherwise the list is not in the window yet.
		ButterKnife.bind(this);

		setTitle("会员列表");
		setLeftImg(R.drawable.icon_return_gray);
		initView();
	}

	private void initView(){
		leftImage().setOnClickListener(this);

		// Same member rows as the home tab.
		LinearLayoutManager manager = new LinearLayoutManager(BossMembersListActivity.this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bossMembersListRecyclerview.setLayoutManager(manager);
		BossHomeAdapter adapter = new BossHomeAdapter(BossMembersListActivity.this);
		bossMembersListRecyclerview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only this id is handled; other clicks reaching this listener do nothing.
			case R.id.iv_title_left:
				finish();
				break;
		}
	}
}
