/*
 * Member list adapter that filters five hard-coded name and phone pairs by substring. shown holds
 * indices into the arrays. search rebuilds shown and calls notifyDataSetChanged, and getItemCount
 * reports its size. onBindViewHolder maps a list position through shown to an array index. The
 * constructor calls search("") so every row appears before any input.
 */
package com.lansario.wz.activity.bossmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;
import com.lansario.wz.activity.bossmanager.seach.OnSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the five fixed members, as parallel arrays of name and phone. search(key) keeps
 * only the rows whose name or phone contains key; an empty key shows them all.
 */
public class BossManagerAdapter extends RecyclerView.Adapter<BossManagerAdapter.BossManagerViewHolder> implements OnSearchListener {

	Context context;
	String [] name = {"吴一","陈二","刘九","何十","林百"};
	String [] phone = {"100****0001","100****0002","100****0003","100****0004","100****0005"};
	/**
	 * Array positions of the rows shown, in array order.
	 */
	List<Integer> shown = new ArrayList<>();

	public BossManagerAdapter(Context context) {
		this.context = context;
		search("");
	}

	@Override
	public void search(String key) {
		// Rebuilt from scratch on each call, so a shorter key widens the result again rather than
		// filtering the previous one.
		shown.clear();
		for (int i = 0; i < name.length; i++) {
			// Case-sensitive substring test on either field. For example, the key "0003" matches
			// only index 2, so shown becomes [2]. An empty key matches every entry. A null key
			// makes contains throw NullPointerException.
			if (name[i].contains(key) || phone[i].contains(key)) {
				shown.add(i);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return shown.size();
	}

	@NonNull
	@Override
	public BossManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_manager_recyclerview_item, parent, false);
		return new BossManagerViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BossManagerViewHolder holder, int position) {
		// After searching "0003", position 0 gives i = 2, so the row shows the third name and
		// phone.
		int i = shown.get(position);
		holder.tv_boss_manager_recyclerview_item_name.setText(name[i]);
		holder.tv_boss_manager_recyclerview_item_phone.setText(phone[i]);
	}

	static class BossManagerViewHolder extends RecyclerView.ViewHolder {
		TextView tv_boss_manager_recyclerview_item_name, tv_boss_manager_recyclerview_item_phone;

		public BossManagerViewHolder(@NonNull View itemView) {
			super(itemView);
			tv_boss_manager_recyclerview_item_name = itemView.findViewById(R.id.tv_boss_manager_recyclerview_item_name);
			tv_boss_manager_recyclerview_item_phone = itemView.findViewById(R.id.tv_boss_manager_recyclerview_item_phone);
		}
	}
}
