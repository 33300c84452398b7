/*
 * Shows a login form whose button compares the typed account and password with fixed strings. On a
 * match it opens BossPageActivity and closes itself; otherwise it shows an error toast.
 */
package com.lansario.wz.activity.bosslogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.activity.bosspage.BossPageActivity;
import com.lansario.wz.util.ToastUtil;

public class BossLoginActivity extends AppCompatActivity {

    @BindView(R.id.et_boss_login_account)
    EditText etBossLoginAccount;
    @BindView(R.id.et_boss_login_pwd)
    EditText etBossLoginPwd;
    @BindView(R.id.tv_boss_login_btn)
    TextView tvBossLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boos_login);
        // Must run after setContentView so the three @BindView fields resolve against the inflated
        // layout, since the click listener below dereferences them.
        ButterKnife.bind(this);

        tvBossLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = etBossLoginAccount.getText().toString();
                String password = etBossLoginPwd.getText().toString();
                if (account.equals("ACCOUNT_PLACEHOLDER") && password.equals("PASSWORD_PLACEHOLDER")){
                    Intent intent = new Intent(BossLoginActivity.this, BossPageActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so pressing back on
                    // the boss page does not return here.
                    finish();
                }else {
                    ToastUtil.TextToast(BossLoginActivity.this,"账号密码错误");
                }
            }
        });
    }
}
