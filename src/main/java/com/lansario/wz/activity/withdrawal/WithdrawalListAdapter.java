/*
 * Adapts a list of WithdrawalBean records to rows of the withdrawal_list_item layout, each showing
 * a title, a creation time and a signed amount. The caller's list reference is kept as given, so
 * its size drives getItemCount and onBindViewHolder reads items by position.
 */
package com.lansario.wz.activity.withdrawal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

import java.util.List;

public class WithdrawalListAdapter extends RecyclerView.Adapter<WithdrawalListAdapter.WithdrawalViewHolder> {

    List<WithdrawalBean> list;
    Context context;

    public WithdrawalListAdapter(Context context, List<WithdrawalBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public WithdrawalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout parameters still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawal_list_item,
                parent, false);
        WithdrawalViewHolder holder = new WithdrawalViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WithdrawalViewHolder holder, final int position) {
        holder.tv_withdrawal_list_item_title.setText(list.get(position).getTitle());
        holder.tv_withdrawal_list_item_time.setText(list.get(position).getCreateTime());
        // Bill type 0 shows a minus sign and any other type a plus; for example, number 5 becomes
        // "-5元" for type 0 and "+5元" for type 1.
        if (list.get(position).getBillType() == 0) {
            holder.tv_withdrawal_list_item_money.setText("-" + list.get(position).getNumber() + "元");
        } else {
            holder.tv_withdrawal_list_item_money.setText("+" + list.get(position).getNumber() + "元");
        }


    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if rows move.
        return position;
    }


    static class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        TextView tv_withdrawal_list_item_title;//标题
        TextView tv_withdrawal_list_item_time;//时间
        TextView tv_withdrawal_list_item_money;//金额

        public WithdrawalViewHolder(View itemView) {
            super(itemView);
            tv_withdrawal_list_item_title = itemView.findViewById(R.id.tv_withdrawal_list_item_title);
            tv_withdrawal_list_item_time = itemView.findViewById(R.id.tv_withdrawal_list_item_time);
            tv_withdrawal_list_item_money = itemView.findViewById(R.id.tv_withdrawal_list_item_money);
        }
    }

}
