/*
 * Menu fragment of four rows, each opening its own activity through an Intent built from the
 * hosting activity. onCreateView inflates the layout, finds the rows and registers the fragment as
 * their shared click listener; onClick picks the target screen by view id.
 */
package com.lansario.wz.activity.bossdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansario.wz.R;
import com.lansario.wz.activity.bossdataexchange.BossDataExchangeActivity;
import com.lansario.wz.activity.bossdatalittle.BossDataLittleActivity;
import com.lansario.wz.activity.bossdatapush.BossDataPushActivity;
import com.lansario.wz.activity.bossprogramlogin.BossProgramLoginActivity;
import com.lansario.wz.base.BaseFragment;

public class BossDataFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The four row views are null until onCreateView has found them.
     */
    private LinearLayout boss_data_login_ll;
    private LinearLayout boss_data_little_ll;
    private LinearLayout boss_data_push_ll;
    private LinearLayout boss_data_exchange_ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_boss_data, container, false);

        //老板的账号ID登录流水相关界面
        boss_data_login_ll = view.findViewById(R.id.boss_data_login_ll);
        //天天点点乐的统计相关界面
        boss_data_little_ll = view.findViewById(R.id.boss_data_little_ll);
        //各类数据汇总相关界面
        boss_data_push_ll = view.findViewById(R.id.boss_data_push_ll);
        //老板的账号互转相关界面
        boss_data_exchange_ll = view.findViewById(R.id.boss_data_exchange_ll);

        // Must run after the lookups above, or setOnClickListener would be called on null.
        initView();

        return view;
    }

    private void initView() {
        boss_data_login_ll.setOnClickListener(this);
        boss_data_little_ll.setOnClickListener(this);
        boss_data_push_ll.setOnClickListener(this);
        boss_data_exchange_ll.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views with ids outside these four cases are ignored.
        switch (v.getId()){
            case R.id.boss_data_login_ll:
                //老板的账号ID登录流水相关界面
                startActivity(new Intent(getActivity(), BossProgramLoginActivity.class));
                break;
            case R.id.boss_data_little_ll:
                //天天点点乐的统计相关界面
                startActivity(new Intent(getActivity(), BossDataLittleActivity.class));
                break;
            case R.id.boss_data_push_ll:
                //各类数据汇总相关界面
                startActivity(new Intent(getActivity(), BossDataPushActivity.class));
                break;
            case R.id.boss_data_exchange_ll:
                //老板的账号互转相关界面
                startActivity(new Intent(getActivity(), BossDataExchangeActivity.class));
                break;
        }
    }
}
