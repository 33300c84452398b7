/*
 * Member management screen: a member list under a search box that filters it as the user types.
 * onCreate sets the layout, binds both views through ButterKnife, then sets the title and back
 * icon before initView. initView attaches a BossManagerAdapter and hooks the search box. Every
 * text change re-runs the adapter's search with the whole current text. The back icon finishes the
 * activity.
 */
package com.lansario.wz.activity.bossmanager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

//会员管理
public class BossManagerActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.et_boss_manager_search)
	EditText etBossManagerSearch;
	@BindView(R.id.boss_manager_recyclerview)
	RecyclerView bossManagerRecyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boss_manager);
		// Must follow setContentView, otherwise the views are not in the window yet.
		ButterKnife.bind(this);

		setTitle("会员管理");
		setLeftImg(R.drawable.icon_return_gray);
		initView();
	}

	private void initView(){
		leftImage().setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(BossManagerActivity.this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bossManagerRecyclerview.setLayoutManager(manager);
		// A local that is never reassigned, which is what lets the anonymous TextWatcher below
		// capture it.
		BossManagerAdapter adapter = new BossManagerAdapter(BossManagerActivity.this);
		bossManagerRecyclerview.setAdapter(adapter);

		// 搜索：每次输入变化都按新关键字重新筛选
		etBossManagerSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, deletions included; clearing the box passes an empty key,
				// which shows every row again.
				adapter.search(s.toString());
			}
		});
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
