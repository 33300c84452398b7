/*
 * Fills the login statistics list from two parallel, fixed string arrays. getItemCount takes its
 * size from time. onBindViewHolder writes the entries at the same index of time and cishu into the
 * row's two TextViews. Each row is inflated from one item layout, and BossHomeViewHolder looks up
 * its views once per holder.
 */
package com.lansario.wz.activity.bossprogramlogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

public class BossProgramLoginAdapter extends RecyclerView.Adapter<BossProgramLoginAdapter.BossHomeViewHolder> {

    Context context;

    public BossProgramLoginAdapter(Context context) {
        this.context = context;
    }

    String[] time = {"2022-04-08", "2022-04-06", "2022-04-05", "2022-04-03", "2022-04-01"};
    /**
     * Must stay the same length as time: getItemCount uses time.length, so with 5 times and 4
     * counts, binding position 4 would throw ArrayIndexOutOfBoundsException.
     */
    String[] cishu = {"20", "18", "17", "15", "14"};

    @Override
    public int getItemCount() {
        return time.length;
    }

    @NonNull
    @Override
    public BossHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_program_login_recyclerview_item, parent, false);
        return new BossHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BossHomeViewHolder holder, int position) {

        holder.tv_boss_program_login_recyclerview_item_time.setText(time[position]);
        holder.tv_boss_program_login_recyclerview_item_cishu.setText(cishu[position]);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id; the arrays are fixed and never reorder, so each id stays
        // unique per row.
        return position;
    }

    static class BossHomeViewHolder extends RecyclerView.ViewHolder {

        TextView tv_boss_program_login_recyclerview_item_time;
        TextView tv_boss_program_login_recyclerview_item_cishu;

        public BossHomeViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_boss_program_login_recyclerview_item_time = itemView.findViewById(R.id.tv_boss_program_login_recyclerview_item_time);
            tv_boss_program_login_recyclerview_item_cishu = itemView.findViewById(R.id.tv_boss_program_login_recyclerview_item_cishu);
        }
    }
}
