/*
 * Feeds a ListView with the city ranking entries of the given list, one row per entry in list
 * order. Each row shows a 1-based rank taken from its position, the entry's name (or an empty
 * string when the name is null or empty) and its count. getCount and getItem read the same list,
 * so they stay in step with it.
 */
package com.lansario.wz.activity.personal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansario.wz.R;

import java.util.List;

public class PersonalCityListAdapter extends BaseAdapter {

    private List<CityRankingBean.ListBean> list;
    private Activity context;
    private LayoutInflater inflater;

    public PersonalCityListAdapter(Activity context, List<CityRankingBean.ListBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so nothing from an earlier row carries over into
        // this one.
        view = inflater.inflate(R.layout.personal_list_item, null);
        TextView tv_personal_list_item_ranking = view.findViewById(R.id.personal_list_item_ranking);
        TextView tv_personal_list_item_name = view.findViewById(R.id.personal_list_item_name);
        TextView tv_personal_list_item_video = view.findViewById(R.id.personal_list_item_video);

        // The rank comes from the position, not from the data: position 0 shows "1" and position 4
        // shows "5".
        tv_personal_list_item_ranking.setText(i + 1 + "");


        if (!TextUtils.isEmpty(list.get(i).getName())) {
            tv_personal_list_item_name.setText(list.get(i).getName());
        } else {
            tv_personal_list_item_name.setText("");
        }
        tv_personal_list_item_video.setText(list.get(i).getNums() + "");
        return view;
    }
}
