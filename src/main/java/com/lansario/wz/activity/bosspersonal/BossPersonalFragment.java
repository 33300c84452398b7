/*
 * Shows the boss personal page and handles its two tappable views. onCreateView inflates the
 * layout and looks up the help row and the exit-login text. initView then makes the fragment their
 * click listener, so onClick dispatches on the view id. Tapping the help row opens
 * BossHelpActivity. Tapping exit shows a toast, opens BossLoginActivity and finishes the hosting
 * activity.
 */
package com.lansario.wz.activity.bosspersonal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansario.wz.R;
import com.lansario.wz.activity.bosshelp.BossHelpActivity;
import com.lansario.wz.activity.bosslogin.BossLoginActivity;
import com.lansario.wz.base.BaseFragment;
import com.lansario.wz.util.ToastUtil;

public class BossPersonalFragment extends BaseFragment implements View.OnClickListener{
    private TextView tv_boss_personal_exit_login;
    private RelativeLayout boss_personal_rl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boss_personal, container, false);
        tv_boss_personal_exit_login = view.findViewById(R.id.tv_boss_personal_exit_login);
        boss_personal_rl = view.findViewById(R.id.boss_personal_rl);
        // initView dereferences both fields, so it must run after the two findViewById calls
        // above.
        initView();
        return view;
    }

    private void initView() {
        tv_boss_personal_exit_login.setOnClickListener(this);
        boss_personal_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boss_personal_rl://帮助
                startActivity(new Intent(getActivity(), BossHelpActivity.class));
                break;
            case R.id.tv_boss_personal_exit_login:
                ToastUtil.TextToast(getActivity(), "退出登录");
                startActivity(new Intent(getActivity(), BossLoginActivity.class));
                // Finishing the host after starting the login screen closes it, so Back from the
                // login screen does not return to this page.
                getActivity().finish();
                break;
        }
    }
}
