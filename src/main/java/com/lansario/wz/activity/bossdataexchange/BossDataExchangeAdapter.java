/*
 * Feeds a RecyclerView five transfers held in four hard-coded arrays that nothing loads or
 * changes. getItemCount sizes the list. onCreateViewHolder inflates one row layout and caches its
 * four TextViews in the holder. onBindViewHolder then copies the array entries at the row's
 * position into those views.
 */
package com.lansario.wz.activity.bossdataexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

/**
 * Adapter over five fixed transfers. The four arrays are parallel: row i moves money[i] from
 * from[i] to to[i] at time[i].
 */
public class BossDataExchangeAdapter extends RecyclerView.Adapter<BossDataExchangeAdapter.BossDataExchangeViewHolder>{

	Context context;
	String [] from = {"吴一","陈二","刘九","何十","林百"};
	String [] to = {"陈二","刘九","何十","林百","吴一"};
	String [] money = {"100","50","200","80","30"};
	String [] time = {"2022-04-08 12:32","2022-04-06 08:50","2022-04-05 17:45","2022-04-03 14:20","2022-04-01 09:24"};

	public BossDataExchangeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// Row count comes from from alone; the other arrays must be at least as long.
		return from.length;
	}

	@NonNull
	@Override
	public BossDataExchangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; passing parent still
		// lets the row layout's size attributes apply.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_data_exchange_recyclerview_item, parent, false);
		return new BossDataExchangeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BossDataExchangeViewHolder holder, int position) {
		holder.tv_boss_data_exchange_recyclerview_item_from.setText(from[position]);
		holder.tv_boss_data_exchange_recyclerview_item_to.setText(to[position]);
		holder.tv_boss_data_exchange_recyclerview_item_money.setText(money[position]);
		// Every array is read at the same index; for example, position 2 puts index 2 of each
		// array in the row, so the money view shows 200.
		holder.tv_boss_data_exchange_recyclerview_item_time.setText(time[position]);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, which never changes here because the arrays are fixed.
		return position;
	}

	/**
	 * Finds the four TextViews once per inflated row, so rebinding a recycled row does not search
	 * the view tree again.
	 */
	static class BossDataExchangeViewHolder extends RecyclerView.ViewHolder {
		TextView tv_boss_data_exchange_recyclerview_item_from, tv_boss_data_exchange_recyclerview_item_to,
				tv_boss_data_exchange_recyclerview_item_money, tv_boss_data_exchange_recyclerview_item_time;

		public BossDataExchangeViewHolder(@NonNull View itemView) {
			super(itemView);
			tv_boss_data_exchange_recyclerview_item_from = itemView.findViewById(R.id.tv_boss_data_exchange_recyclerview_item_from);
			tv_boss_data_exchange_recyclerview_item_to = itemView.findViewById(R.id.tv_boss_data_exchange_recyclerview_item_to);
			tv_boss_data_exchange_recyclerview_item_money = itemView.findViewById(R.id.tv_boss_data_exchange_recyclerview_item_money);
			tv_boss_data_exchange_recyclerview_item_time = itemView.findViewById(R.id.tv_boss_data_exchange_recyclerview_item_time);
		}
	}
}
