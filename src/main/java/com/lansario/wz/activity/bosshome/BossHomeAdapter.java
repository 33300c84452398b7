/*
 * Feeds the home list with rows built from three parallel string arrays of names, masked phone
 * numbers and time strings. The row count comes from name. Each created row caches its three
 * TextViews in the holder, and binding copies the entries at that row's position into them.
 * BossHomeFragment creates it with its host activity as the context.
 */
package com.lansario.wz.activity.bosshome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

public class BossHomeAdapter extends RecyclerView.Adapter<BossHomeAdapter.BossHomeViewHolder>{

	Context context;
	String [] name = {"吴一","陈二","刘九","何十","林百"};
	/**
	 * phone and time are indexed alongside name, so each must be at least as long as name.
	 */
	String [] phone = {"100****0001","100****0002","100****0003","100****0004","100****0005"};
	String [] time = {"2022-04-08 12:32","2022-04-06 08:50","2022-04-05 17:45","2022-04-03 14:20","2022-04-01 09:24"};

	public BossHomeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return name.length;
	}

	@NonNull
	@Override
	public BossHomeAdapter.BossHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row; parent only supplies the
		// layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_home_recyclerview_item, parent, false);
		return new BossHomeAdapter.BossHomeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BossHomeAdapter.BossHomeViewHolder holder, int position) {
		// Position 1 shows the second entry of each array, so a name, phone and time stay together
		// only while the arrays keep the same order.
		holder.tv_boss_recyclerview_item_name.setText(name[position]);
		holder.tv_boss_recyclerview_item_phone.setText(phone[position]);
		holder.tv_boss_recyclerview_item_time.setText(time[position]);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position and is not tied to the row's content.
		return position;
	}

	static class BossHomeViewHolder extends RecyclerView.ViewHolder {
		TextView tv_boss_recyclerview_item_name, tv_boss_recyclerview_item_phone, tv_boss_recyclerview_item_time;

		public BossHomeViewHolder(@NonNull View itemView) {
			super(itemView);
			tv_boss_recyclerview_item_name = itemView.findViewById(R.id.tv_boss_recyclerview_item_name);
			tv_boss_recyclerview_item_phone = itemView.findViewById(R.id.tv_boss_recyclerview_item_phone);
			tv_boss_recyclerview_item_time = itemView.findViewById(R.id.tv_boss_recyclerview_item_time);
		}
	}
}
