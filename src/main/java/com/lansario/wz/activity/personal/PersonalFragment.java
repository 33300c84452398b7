/*
 * Shows the user's profile, balances and invite code, plus a store or city ranking list. Data is
 * requested from PersonalPresenter and delivered back through the PersonalContract.ViewI
 * callbacks. The checked radio button sets index, which decides the ranking that is reloaded each
 * time the page becomes visible. An avatar tap requests user info and raises the onclick flag, so
 * the next getUserInfo also opens InformationActivity. A local receiver for
 * InformationPresenter.updatemessage, registered in onCreateView and removed in onDestroyView,
 * writes the name and phone taken from the broadcast's extras.
 */
package com.lansario.wz.activity.personal;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.R;
import com.lansario.wz.activity.information.InformationActivity;
import com.lansario.wz.activity.information.InformationPresenter;
import com.lansario.wz.activity.withdrawal.WithdrawalActivity;
import com.lansario.wz.base.BaseFragment;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment extends BaseFragment implements View.OnClickListener, PersonalContract.ViewI {

    private RadioButton rb_new;
    private RadioButton rb_rob;
    private RadioGroup rg_order;
    private ListView personal_list;
    private TextView tv_personal_copy_btn;            //复制按钮(邀请码)
    private TextView tv_personal_invite_code;      //邀请码
    private CircleImageView personal_head_portrait;   //头像按钮
    private TextView tv_personal_withdrawal;          //提现按钮
    private TextView tv_personal_ranking;      //排名
    private TextView tv_personal_ranking_name; //排名名字
    private TextView tv_personal_ranking_name_video; //排名视频量
    private LinearLayout personal_ll;                 //排名最大布局
    private FrameLayout personal_fl;                  //排名无数据布局
    /**
     * Selects the ranking shown: 0 for store (the default), 1 for city. The radio group sets it
     * and setUserVisibleHint reads it.
     */
    private int index;
    private PersonalPresenter presenter;
    private TextView tv_personal_name;         //姓名
    private TextView tv_personal_phone;        //手机号
    private TextView tv_personal_healthy_currency;  //健康币
    private TextView tv_personal_can_carry;         //可提现金额
    private TextView tv_personal_have_withdrawal;   //已提现金额
    /**
     * Only the avatar tap sets this flag. It makes the next getUserInfo open InformationActivity,
     * and getUserInfo clears it there, so later refreshes only update the text.
     */
    private boolean onclick = false;
    /**
     * The last user info received, stored at the end of getUserInfo.
     */
    private UserInfoBean bean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);

        // The registration here is paired with unregisterReceiver in onDestroyView. Each view
        // creation therefore adds the receiver once, and each teardown removes it.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction(InformationPresenter.updatemessage);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        presenter = new PersonalPresenter(this, getContext());
        // Cleared on each view creation so that an avatar tap made under an earlier view cannot
        // make the first user-info result open InformationActivity.
        onclick = false;

        ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();
        rb_new = view.findViewById(R.id.rb_new);
        rb_rob = view.findViewById(R.id.rb_rob);
        rg_order = view.findViewById(R.id.rg_order);
        personal_list = view.findViewById(R.id.personal_list);
        tv_personal_copy_btn = view.findViewById(R.id.tv_personal_copy_btn);
        tv_personal_invite_code = view.findViewById(R.id.tv_personal_invite_code);
        personal_head_portrait = view.findViewById(R.id.personal_head_portrait);
        tv_personal_withdrawal = view.findViewById(R.id.tv_personal_withdrawal);
        tv_personal_ranking = view.findViewById(R.id.tv_personal_ranking);
        tv_personal_ranking_name = view.findViewById(R.id.tv_personal_ranking_name);
        tv_personal_ranking_name_video = view.findViewById(R.id.tv_personal_ranking_name_video);

        personal_ll = view.findViewById(R.id.personal_ll);
        personal_fl = view.findViewById(R.id.personal_fl);

        tv_personal_name = view.findViewById(R.id.tv_personal_name);
        tv_personal_phone = view.findViewById(R.id.tv_personal_phone);
        tv_personal_healthy_currency = view.findViewById(R.id.tv_personal_healthy_currency);
        tv_personal_can_carry = view.findViewById(R.id.tv_personal_can_carry);
        tv_personal_have_withdrawal = view.findViewById(R.id.tv_personal_have_withdrawal);

        // initView calls the presenter and sets listeners on the found views, so it must run after
        // both have been set up above.
        initView();
        return view;
    }

    /**
     * Reloads user info and the chosen ranking each time the pager shows this page. Before the view
     * exists there is no presenter yet; initView loads both then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.sendUserInfo();
            if (index == 1) {
                presenter.sendCityRanking();
            } else {
                presenter.sendStoreRanking();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }


    private void initView() {
        // The first load always fetches the store ranking, which matches index's starting value of
        // 0.
        presenter.sendUserInfo();
        presenter.sendStoreRanking();

        tv_personal_copy_btn.setOnClickListener(this);
        personal_head_portrait.setOnClickListener(this);
        tv_personal_withdrawal.setOnClickListener(this);
        // Each check change records the choice in index before requesting that ranking, so a later
        // visibility refresh reloads the same ranking.
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_new:
                        index = 0;
                        presenter.sendStoreRanking();
                        break;
                    case R.id.rb_rob:
                        index = 1;
                        presenter.sendCityRanking();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_copy_btn:
                String inviteCode = tv_personal_invite_code.getText().toString();
                // "无" is the placeholder that getUserInfo writes when there is no invite code, so
                // the placeholder itself is never copied.
                if (inviteCode.equals("无")) {
                    ToastUtil.TextToast(getActivity(), "暂无邀请码");
                } else {
                    // 获得系统粘贴板
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    /*
                     *  向粘贴板填充文本内容.
                     *  参数说明:
                     *  参数1: 剪贴板数据的Label标签
                     *  参数2: 剪贴板数据
                     */
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", inviteCode));

                    ToastUtil.TextToast(getActivity(), "复制成功");
                }
                break;
            case R.id.tv_personal_withdrawal:
                startActivity(new Intent(getActivity(), WithdrawalActivity.class));
                break;
            case R.id.personal_head_portrait:
                //跳转信息
                presenter.sendUserInfo();
                // getUserInfo checks this flag to decide whether to open InformationActivity with
                // the bean it receives.
                onclick = true;
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Checked first so the screen opens once per avatar tap. The flag is cleared before
        // starting the activity, and the views below are updated in either case.
        if (onclick) {
            onclick = false;
            Intent intent = new Intent(getActivity(), InformationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", bean);
            bundle.putInt("type", 1);//说明是从个人页面过来的
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // If the avatar URL fails to load, Glide shows the default portrait instead.
        Glide.with(getActivity()).load(bean.getAvatar()).apply(new RequestOptions().error(R.mipmap.icon_personal_default_tx)).into(personal_head_portrait);
        // Concatenating with "" turns the value into text whatever its type.
        tv_personal_name.setText(bean.getName() + "");
        tv_personal_phone.setText(bean.getPhone() + "");
        if (TextUtils.isEmpty(bean.getIntegral() + "")) {
            tv_personal_healthy_currency.setText("健康币：" + 0);
        } else {
            tv_personal_healthy_currency.setText("健康币：" + bean.getIntegral());
        }
        tv_personal_can_carry.setText(bean.getMoney() + "");
        tv_personal_have_withdrawal.setText(bean.getTxMoney() + "");
        if (!TextUtils.isEmpty(String.valueOf(bean.getAppInviteCode()))) {
            tv_personal_invite_code.setText(String.valueOf(bean.getAppInviteCode()));
        } else {
            tv_personal_invite_code.setText("无");
        }
        this.bean = bean;

    }

    @Override
    public void getStoreRanking(StoreRankingBean bean, MyApp app) {
        // When there is no entry for the user, the header falls back to rank 0, the app object's
        // name and a count of 0.
        if (bean.getMynums() != null) {
            tv_personal_ranking.setText(bean.getMynums().getRanking() + "");
            tv_personal_ranking_name.setText(bean.getMynums().getName());
            tv_personal_ranking_name_video.setText(bean.getMynums().getNums() + "");
        } else {
            tv_personal_ranking.setText("0");
            tv_personal_ranking_name.setText(app.getName());
            tv_personal_ranking_name_video.setText("0");
        }
        // An empty list swaps the ListView for the no-data layout. Otherwise a new adapter is
        // built on every result, replacing the previous one.
        if (bean.getList().size() == 0) {
            personal_list.setVisibility(View.GONE);
            personal_fl.setVisibility(View.VISIBLE);
        } else {
            personal_list.setVisibility(View.VISIBLE);
            personal_fl.setVisibility(View.GONE);
            // Unlike the city case, this adapter receives the whole bean rather than only its
            // list.
            PersonalStoreListAdapter adapter = new PersonalStoreListAdapter(getActivity(), bean);
            personal_list.setAdapter(adapter);
        }
    }

    @Override
    public void getCityRanking(CityRankingBean bean, MyApp app) {
        // Header and empty-list handling are the same as in getStoreRanking, but the rows come
        // from bean.getList() through PersonalCityListAdapter.
        if (bean.getMynums() != null) {
            tv_personal_ranking.setText(bean.getMynums().getRanking() + "");
            tv_personal_ranking_name.setText(bean.getMynums().getName());
            tv_personal_ranking_name_video.setText(bean.getMynums().getNums() + "");
        } else {
            tv_personal_ranking.setText("0");
            tv_personal_ranking_name.setText(app.getName());
            tv_personal_ranking_name_video.setText("0");

        }
        if (bean.getList().size() == 0) {
            personal_list.setVisibility(View.GONE);
            personal_fl.setVisibility(View.VISIBLE);
        } else {
            personal_list.setVisibility(View.VISIBLE);
            personal_fl.setVisibility(View.GONE);
            PersonalCityListAdapter adapter = new PersonalCityListAdapter(getActivity(), bean.getList());
            personal_list.setAdapter(adapter);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the update action is handled. Its name and phone extras replace the displayed
            // values directly, without a presenter request.
            if (TextUtils.equals(InformationPresenter.updatemessage, intent.getAction())) {
                tv_personal_name.setText(intent.getStringExtra("name"));
                tv_personal_phone.setText(intent.getStringExtra("phone"));
            }
        }
    };
}
