/*
 * Screen with a title and a vertical list of fixed daily rows supplied by BossDataLittleAdapter; a
 * click on the title bar's left image closes it.
 */
package com.lansario.wz.activity.bossdatalittle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

/*
* 天天点点乐的统计相关Activity
* */
public class BossDataLittleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.boss_data_little_login_recyclerview)
    RecyclerView bossDataLittleLoginRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_data_little);
        // Binding must follow setContentView so the recycler view exists when it is looked up.
        ButterKnife.bind(this);

        //这里给标题 的左侧增加一个按钮，点击可以关闭当前页面
        setTitle("天天点点乐数据统计");
        setLeftImg(R.drawable.icon_return_gray);

        // Runs after binding because it uses the bound recycler view.
        initView();
    }

    private void initView() {
        leftImage().setOnClickListener(this);

        //リサイクラービューのレイアウト管理クラスのインスタンスを作成
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //リサイクラービューのレイアウト管理クラスは、RecyclerViewの初期化関数にどのタイプのレイアウトを使用するかを設定する
        //LinearLayoutManager.VERTICAL 垂直リスト
        //LinearLayoutManager.HORIZONTAL 水平リスト
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView with no layout manager lays out no rows, so this is set before the
        // adapter.
        bossDataLittleLoginRecyclerview.setLayoutManager(linearLayoutManager);

        // 自作Adapterクラスのインスタンスを作成
        BossDataLittleAdapter bossDataLittleAdapter = new BossDataLittleAdapter(this);
        // 自作Adapterをリサイクラービューに設定する
        bossDataLittleLoginRecyclerview.setAdapter(bossDataLittleAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the left title image closes the screen; other ids fall through.
        switch (v.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
        }
    }
}
