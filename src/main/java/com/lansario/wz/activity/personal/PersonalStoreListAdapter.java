/*
 * Feeds the store ranking list, in list order. Each row shows the rank, the store's name and its
 * count, all taken from StoreRankingBean's list.
 */
package com.lansario.wz.activity.personal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansario.wz.R;

public class PersonalStoreListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Read on every call, so getCount, getItem and getView need getList() to return a non-null
     * list.
     */
    private StoreRankingBean bean;
    private Activity context;

    //这是PersonalStoreListAdapter的构造方法
    public PersonalStoreListAdapter(Activity context, StoreRankingBean bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    //显示多少条数据
    @Override
    public int getCount() {
        return bean.getList().size();
    }

    //返回position这个条数据
    @Override
    public Object getItem(int position) {
        return bean.getList().get(position);
    }

    //返回position这个条数据的id
    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    //每条数据显示的视图，其中int position是第几条数据，convertView是视图本身，ViewGroup parent是装载这个视图的布局
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh personal_list_item row. The rank is the 1-based position, so
        // position 0 shows 1, and the count comes from getNums() converted to text.
        View row = inflater.inflate(R.layout.personal_list_item, null);
        TextView ranking = row.findViewById(R.id.personal_list_item_ranking);
        TextView name = row.findViewById(R.id.personal_list_item_name);
        TextView num = row.findViewById(R.id.personal_list_item_video);
        ranking.setText(String.valueOf(position + 1));
        name.setText(bean.getList().get(position).getName());
        num.setText(String.valueOf(bean.getList().get(position).getNums()));
        return row;
    }
}
