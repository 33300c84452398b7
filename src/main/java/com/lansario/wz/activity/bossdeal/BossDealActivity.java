/*
 * Shows two tappable entries, one for the user agreement and one for the privacy policy. Tapping
 * either asks the presenter to fetch the agreement text and remembers which entry was tapped in
 * type. The presenter then calls back into sendAgreement(AgreementBean), which opens
 * AgreementActivity with the title, content, userContent and that type as extras.
 */
package com.lansario.wz.activity.bossdeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.BaseActivity;

public class BossDealActivity extends BaseActivity implements View.OnClickListener, BossDealContract.ViewI {

    @BindView(R.id.tv_boss_deal_user)
    TextView tvBossDealUser;
    @BindView(R.id.tv_boss_deal_privacy)
    TextView tvBossDealPrivacy;
    String type;

    private BossDealPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_deal);
        ButterKnife.bind(this);
        setTitle("用户隐私协议");
        setLeftImg(R.drawable.icon_return_gray);
        initView();

        // The activity is passed twice because the presenter takes the view contract and a Context
        // as separate arguments.
        presenter = new BossDealPresenter(this,BossDealActivity.this);

        tvBossDealUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendAgreement();
                // type is set after the request starts, yet it is ready before
                // sendAgreement(AgreementBean) reads it, because the result is delivered on the
                // main thread only after this handler returns.
                type = "用户协议";
            }
        });

        tvBossDealPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendAgreement();
                type = "隐私协议";
            }
        });
    }

    private void initView(){

        // Only the title bar's left image is routed to this activity's onClick; the two entries
        // use their own anonymous listeners.
        leftImage().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the back image falls through and does nothing.
        switch (view.getId()){

            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void sendAgreement(AgreementBean agreementBean) {

        Intent intent = new Intent(BossDealActivity.this, AgreementActivity.class);
        intent.putExtra("title",agreementBean.getTitle());
        intent.putExtra("content",agreementBean.getContent());
        intent.putExtra("userContent",agreementBean.getUserContent());
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
