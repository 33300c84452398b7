/*
 * Hosts the boss screens in a three-page ViewPager with a matching bottom tab bar of icon and
 * label pairs. Tapping a tab moves the pager, and the page-change listener repaints all three tabs
 * so only the current one shows its selected icon and purple text. The adapter builds the
 * fragments once and keeps them for the activity's life. Back must be pressed twice within 1.5
 * seconds to end the process.
 */
package com.lansario.wz.activity.bosspage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.activity.bossdata.BossDataFragment;
import com.lansario.wz.activity.bosshome.BossHomeFragment;
import com.lansario.wz.activity.bosspersonal.BossPersonalFragment;
import com.lansario.wz.base.BaseActivity;

import java.util.ArrayList;

public class BossPageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_page_one)
    ImageView ivPageOne;
    @BindView(R.id.tv_page_one)
    TextView tvPageOne;
    @BindView(R.id.ll_page_one)
    LinearLayout llPageOne;
    @BindView(R.id.iv_page_two)
    ImageView ivPageTwo;
    @BindView(R.id.tv_page_two)
    TextView tvPageTwo;
    @BindView(R.id.ll_page_two)
    LinearLayout llPageTwo;
    @BindView(R.id.iv_page_three)
    ImageView ivPageThree;
    @BindView(R.id.tv_page_three)
    TextView tvPageThree;
    @BindView(R.id.ll_page_three)
    LinearLayout llPageThree;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always falls outside the 1500 ms window.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a fragment's view.
        vpPage.setOffscreenPageLimit(3);
        vpPage.setAdapter(new MyAdapter(getSupportFragmentManager()));
        vpPage.addOnPageChangeListener(new MyOnPageChangeListener());

        llPageOne.setOnClickListener(this);
        llPageTwo.setOnClickListener(this);
        llPageThree.setOnClickListener(this);
        // activity_page is shared with PageActivity: show the boss labels and icons.
        tvPageTwo.setText("数据");
        // Paints the tab bar for page 0 by hand so it is correct before any page change. A new
        // instance works because the listener keeps no state of its own.
        new MyOnPageChangeListener().onPageSelected(0);
    }

    @Override
    public void onClick(View v) {
        // Only moves the pager. The tab colours follow from onPageSelected when the item changes,
        // so tapping the current tab leaves them as they are.
        switch (v.getId()) {
            case R.id.ll_page_one:
                vpPage.setCurrentItem(0);
                break;
            case R.id.ll_page_two:
                vpPage.setCurrentItem(1);
                break;
            case R.id.ll_page_three:
                vpPage.setCurrentItem(2);
                break;
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ivPageOne.setImageResource(R.mipmap.icon_boss_home_yxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.color_purple));
                    ivPageTwo.setImageResource(R.mipmap.icon_boss_data_wxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    ivPageThree.setImageResource(R.mipmap.icon_boss_personal_wxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    break;
                case 1:
                    ivPageOne.setImageResource(R.mipmap.icon_boss_home_wxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    ivPageTwo.setImageResource(R.mipmap.icon_boss_data_yxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.color_purple));
                    ivPageThree.setImageResource(R.mipmap.icon_boss_personal_wxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    break;
                case 2:
                    ivPageOne.setImageResource(R.mipmap.icon_boss_home_wxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    ivPageTwo.setImageResource(R.mipmap.icon_boss_data_wxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.gray_6));
                    ivPageThree.setImageResource(R.mipmap.icon_boss_personal_yxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(BossPageActivity.this, R.color.color_purple));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class MyAdapter extends FragmentPagerAdapter {

        /**
         * List order fixes the page index (0 home, 1 data, 2 personal), matching the tab ids used
         * in onClick and onPageSelected.
         */
        private ArrayList<Fragment> list = new ArrayList<>();

        MyAdapter(@NonNull FragmentManager fm) {
            super(fm);

            list.add(new BossHomeFragment());
            list.add(new BossDataFragment());
            list.add(new BossPersonalFragment());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in the constructor, so each position always maps to the
            // same fragment object.
            return list.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }


    /**
     * 把返回键注销了 退出app 需要按两次返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 10800 ms differ by 800, which is not above 1500, so
            // the second press exits. A second press at 11600 would differ by 1600 and only show
            // the toast again, restarting the window.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();

            } else {
                finish();
                System.exit(0);
                super.onBackPressed();
            }
            // Returning true consumes the back key in both branches, so default back handling
            // never runs for it; other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
