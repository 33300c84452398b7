/*
 * Supplies RecyclerView rows from four parallel in-memory string arrays, one row per index.
 * getItemCount takes its count from name, and onCreateViewHolder inflates one row layout. The
 * holder caches that row's four TextViews, so onBindViewHolder only copies the array entries at a
 * position into them. The activity in this package creates it with its own context.
 */
package com.lansario.wz.activity.bossdatapush;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

public class BossDataPushAdapter extends RecyclerView.Adapter<BossDataPushAdapter.BossHomeViewHolder>{

	Context context;
	/**
	 * All four arrays are read at the same index, so bo, bo2 and bo3 must be at least as long as
	 * name, or binding the last rows throws ArrayIndexOutOfBoundsException.
	 */
	String [] name = {"张三","李四","赵五","钱六","周七"};
	String [] bo = {"13","15","11","26","17"};
	String [] bo2 = {"12","13","10","20","5"};
	String [] bo3 = {"1","2","1","6","2"};

	public BossDataPushAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// With five names the list shows five rows, at positions 0 to 4.
		return name.length;
	}

	@NonNull
	@Override
	public BossDataPushAdapter.BossHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; parent is still passed
		// so the row's layout params are resolved against it.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_data_push_recyclerview_item, parent, false);
		return new BossDataPushAdapter.BossHomeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BossDataPushAdapter.BossHomeViewHolder holder, int position) {
		// For example, position 3 shows 钱六 with 26, 20 and 6, the fourth entry of each array.
		holder.tv_boss_data_push_recylerview_item_name.setText(name[position]);
		holder.tv_boss_data_push_recylerview_item_bo.setText(bo[position]);
		holder.tv_boss_data_push_recylerview_item_bo2.setText(bo2[position]);
		holder.tv_boss_data_push_recylerview_item_bo3.setText(bo3[position]);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so a row's id changes if rows are reordered.
		return position;
	}

	/**
	 * Each TextView is looked up once per created row, so rebinding a recycled row needs no
	 * findViewById.
	 */
	static class BossHomeViewHolder extends RecyclerView.ViewHolder {
		TextView tv_boss_data_push_recylerview_item_name, tv_boss_data_push_recylerview_item_bo,
				tv_boss_data_push_recylerview_item_bo2,tv_boss_data_push_recylerview_item_bo3;

		public BossHomeViewHolder(@NonNull View itemView) {
			super(itemView);
			tv_boss_data_push_recylerview_item_name = itemView.findViewById(R.id.tv_boss_data_push_recylerview_item_name);
			tv_boss_data_push_recylerview_item_bo = itemView.findViewById(R.id.tv_boss_data_push_recylerview_item_bo);
			tv_boss_data_push_recylerview_item_bo2 = itemView.findViewById(R.id.tv_boss_data_push_recylerview_item_bo2);
			tv_boss_data_push_recylerview_item_bo3 = itemView.findViewById(R.id.tv_boss_data_push_recylerview_item_bo3);
		}
	}
}
