/*
 * Adapter that serves rows from four parallel fixed string arrays: row i shows time[i], number[i],
 * cishu[i] and healthyCurrency[i] in four text views. The holder looks its views up once, and each
 * bind only sets their text.
 */
package com.lansario.wz.activity.bossdatalittle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.R;

public class BossDataLittleAdapter extends RecyclerView.Adapter<BossDataLittleAdapter.BossHomeViewHolder> {

    Context context;
    public BossDataLittleAdapter(Context context) {
        this.context = context;
    }

    //表示する固定データ
    String[] time = {"2022-04-09", "2022-04-08", "2022-04-07", "2022-04-06", "2022-04-05", "2022-04-04", "2022-04-03", "2022-04-02", "2022-04-01"};
    /**
     * The arrays are read with the same index, so entries line up by position; for example,
     * position 4 shows 2022-04-05, 10, 10 and 10.
     */
    String[] number = {"5", "6", "7", "8", "10", "6", "8", "9", "10"};
    String[] cishu = {"5", "5", "6", "8", "10", "11", "12", "13", "14"};
    String[] healthyCurrency = {"5", "5", "6", "8", "10", "6", "8", "9", "9"};

    //今いくつ項目　取得 ★
    @Override
    public int getItemCount() {
        // The row count comes from time alone; number, cishu and healthyCurrency need at least as
        // many entries, or binding throws ArrayIndexOutOfBoundsException.
        return time.length;
    }

    @Override
    public BossHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //RecyclerViewの各項目に対するレイアウトを生成
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boss_data_little_recyclerview_item, parent, false);
        //項目デバイス　操作能力に関連ViewHolderを生成
        return new BossHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BossHomeViewHolder holder, int position) {
        //位置に対応するデータを各TextViewに設定

        holder.tv_boss_data_little_recyclerview_item_time.setText(time[position]);
        // position runs from 0 to time.length - 1, so here it ranges 0 to 8.
        holder.tv_boss_data_little_recyclerview_item_number.setText(number[position]);
        holder.tv_boss_data_little_recyclerview_item_cishu.setText(cishu[position]);
        holder.tv_boss_data_little_recyclerview_item_healthy_currency.setText(healthyCurrency[position]);

    }
    //項目IDを返す　★
    @Override
    public long getItemId(int position) {
        // The id is the row position, so it is unique among rows but changes if rows move.
        return position;
    }
    //Item中…のコントロールクラス
    static class BossHomeViewHolder extends RecyclerView.ViewHolder {

        TextView tv_boss_data_little_recyclerview_item_time,tv_boss_data_little_recyclerview_item_number,tv_boss_data_little_recyclerview_item_cishu,tv_boss_data_little_recyclerview_item_healthy_currency;

        /**
         * Runs only when a new holder is created; recycled holders keep these views across binds.
         */
        public BossHomeViewHolder(View itemView) {
            //項目Viewから各TextViewを取得
            super(itemView);
            tv_boss_data_little_recyclerview_item_time = itemView.findViewById(R.id.tv_boss_data_little_recyclerview_item_time);
            tv_boss_data_little_recyclerview_item_number = itemView.findViewById(R.id.tv_boss_data_little_recyclerview_item_number);
            tv_boss_data_little_recyclerview_item_cishu = itemView.findViewById(R.id.tv_boss_data_little_recyclerview_item_cishu);
            tv_boss_data_little_recyclerview_item_healthy_currency = itemView.findViewById(R.id.tv_boss_data_little_recyclerview_item_healthy_currency);

        }
    }
}
