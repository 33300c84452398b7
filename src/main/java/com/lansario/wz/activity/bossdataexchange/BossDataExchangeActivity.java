/*
 * Shows a vertical list of account-to-account transfer records. onCreate sets the layout and binds
 * the list field through ButterKnife. It then sets the title and back icon and calls initView.
 * initView routes back-icon clicks to onClick and attaches a BossDataExchangeAdapter, which
 * supplies all the rows itself. Nothing is loaded or refreshed after that.
 */
package com.lansario.wz.activity.bossdataexchange;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

//老板的账号互转相关界面
public class BossDataExchangeActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.boss_data_exchange_recyclerview)
	RecyclerView bossDataExchangeRecyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boss_data_exchange);
		// Must follow setContentView, otherwise the list is not in the window yet.
		ButterKnife.bind(this);

		setTitle("账号互转数据统计");
		setLeftImg(R.drawable.icon_return_gray);
		initView();
	}

	private void initView(){
		leftImage().setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(BossDataExchangeActivity.this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bossDataExchangeRecyclerview.setLayoutManager(manager);
		BossDataExchangeAdapter adapter = new BossDataExchangeAdapter(BossDataExchangeActivity.this);
		bossDataExchangeRecyclerview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only this id is handled; any other view that reports a click here falls through the
			// switch and nothing happens.
			case R.id.iv_title_left:
				finish();
				break;
		}
	}
}
