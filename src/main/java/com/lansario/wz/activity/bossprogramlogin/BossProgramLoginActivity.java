/*
 * Lists login statistics rows. onCreate inflates the layout and lets ButterKnife fill the
 * annotated RecyclerView field. It sets the title and the back icon through BaseActivity, then
 * initView attaches a vertical list backed by BossProgramLoginAdapter. The activity listens for
 * clicks on the title's left image and closes itself on that click.
 */
package com.lansario.wz.activity.bossprogramlogin;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

//小程序登录数据统计
public class BossProgramLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.boss_program_login_recyclerview)
    RecyclerView bossProgramLoginRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_program_login);
        // bind must follow setContentView, because the binding searches the already inflated decor
        // view; initView then relies on the field being set.
        ButterKnife.bind(this);
        setTitle("小程序登录数据统计");
        setLeftImg(R.drawable.icon_return_gray);
        initView();
    }

    private void initView() {
        leftImage().setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bossProgramLoginRecyclerview.setLayoutManager(layoutManager);
        BossProgramLoginAdapter adapter = new BossProgramLoginAdapter(this);
        bossProgramLoginRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the left title image id is handled; any other id falls through and does
            // nothing.
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
