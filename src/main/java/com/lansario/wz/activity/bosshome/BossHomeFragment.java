/*
 * Builds the home tab: a vertical list fed by BossHomeAdapter and three tappable sections that
 * open the members list, data exchange and manager screens. onCreateView inflates the layout,
 * finds the views and sets up the list, then registers this fragment as the click listener on the
 * three sections. onClick maps the tapped view's id to the screen it starts.
 */
package com.lansario.wz.activity.bosshome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;
import com.lansario.wz.activity.bossdataexchange.BossDataExchangeActivity;
import com.lansario.wz.activity.bossmanager.BossManagerActivity;
import com.lansario.wz.activity.bossmemberslist.BossMembersListActivity;
import com.lansario.wz.base.BaseFragment;

public class BossHomeFragment extends BaseFragment implements View.OnClickListener{

	private RecyclerView bossHomeRecyclerview;
	private LinearLayout boss_home_members_ll,boss_home_exchange_ll,boss_home_manager_ll;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system attaches the returned view, not this
		// call.
		View view = inflater.inflate(R.layout.fragment_boss_home, container, false);
		bossHomeRecyclerview = view.findViewById(R.id.boss_home_recyclerview);
		boss_home_members_ll = view.findViewById(R.id.boss_home_members_ll);
		boss_home_exchange_ll = view.findViewById(R.id.boss_home_exchange_ll);
		boss_home_manager_ll = view.findViewById(R.id.boss_home_manager_ll);

		// getActivity() supplies the context here, which relies on the fragment being attached
		// while onCreateView runs.
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bossHomeRecyclerview.setLayoutManager(manager);
		BossHomeAdapter adapter = new BossHomeAdapter(getActivity());
		bossHomeRecyclerview.setAdapter(adapter);

		// Called after the findViewById lookups, so all three section fields are set before
		// listeners are registered on them.
		initView();
		return view;
	}

	private void initView(){
		boss_home_members_ll.setOnClickListener(this);
		boss_home_exchange_ll.setOnClickListener(this);
		boss_home_manager_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case starts a new activity from the host activity; ids other than the three
		// sections do nothing.
		switch (v.getId()){
			case R.id.boss_home_members_ll:
				startActivity(new Intent(getActivity(),BossMembersListActivity.class));
				break;
			case R.id.boss_home_exchange_ll:
				startActivity(new Intent(getActivity(),BossDataExchangeActivity.class));
				break;
			case R.id.boss_home_manager_ll:
				startActivity(new Intent(getActivity(),BossManagerActivity.class));
				break;
		}
	}
}
