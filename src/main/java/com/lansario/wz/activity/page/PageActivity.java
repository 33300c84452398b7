/*
 * Hosts a three-page ViewPager with a custom bottom tab bar made of three icon-and-label groups.
 * Tapping a group's LinearLayout moves the pager to that index. Every page change, from a tap or a
 * swipe, reaches MyOnPageChangeListener, which repaints all three tabs so that only the selected
 * one shows its highlighted icon and purple label. The adapter creates the three fragments once
 * and keeps them. The back key needs two presses within 1500 ms to leave the app.
 */
package com.lansario.wz.activity.page;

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
import com.lansario.wz.activity.ceshi.CeShiFragment;
import com.lansario.wz.activity.personal.PersonalFragment;
import com.lansario.wz.activity.welfare.WelfareFragment;
import com.lansario.wz.base.BaseActivity;

import java.util.ArrayList;

/**
 * 首页
 */
public class PageActivity extends BaseActivity implements View.OnClickListener {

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
     * press always shows the toast, because the current clock is far more than 1500 past it.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        // Binding must follow setContentView because it looks the fields up in the inflated
        // layout; initView uses those fields, so it has to come after.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With only three pages, a limit of 3 keeps every page's fragment alive, so switching tabs
        // does not rebuild a page.
        vpPage.setOffscreenPageLimit(3);
        vpPage.setAdapter(new MyAdapter(getSupportFragmentManager()));
        vpPage.addOnPageChangeListener(new MyOnPageChangeListener());
        llPageOne.setOnClickListener(this);
        llPageTwo.setOnClickListener(this);
        llPageThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Indices 0–2 follow the order in which MyAdapter adds its fragments. When the page
        // actually changes, setCurrentItem triggers onPageSelected, which updates the tab look.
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

    /**
     * Holds one instance of each page fragment, created with the adapter, and returns that same
     * instance for its position on every call.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> list = new ArrayList<>();

        MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
            list.add(new CeShiFragment());
            list.add(new WelfareFragment());
            list.add(new PersonalFragment());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        /**
         * The empty body means the base class never detaches a page's fragment. With the offscreen
         * limit set in initView, all three stay attached anyway.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Gives each tab its selected look (purple, yxz icon) or unselected look (gray_6, wxz
         * icon). Every case writes all three tabs, so the previous selection is cleared whichever
         * it was; positions outside 0–2 change nothing.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ivPageOne.setImageResource(R.mipmap.icon_home_yxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.color_purple));
                    ivPageTwo.setImageResource(R.mipmap.icon_fuli_wxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    ivPageThree.setImageResource(R.mipmap.icon_personal_wxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    break;
                case 1:
                    ivPageOne.setImageResource(R.mipmap.icon_home_wxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    ivPageTwo.setImageResource(R.mipmap.icon_fuli_yxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.color_purple));
                    ivPageThree.setImageResource(R.mipmap.icon_personal_wxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    break;
                case 2:
                    ivPageOne.setImageResource(R.mipmap.icon_home_wxz);
                    tvPageOne.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    ivPageTwo.setImageResource(R.mipmap.icon_fuli_wxz);
                    tvPageTwo.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.gray_6));
                    ivPageThree.setImageResource(R.mipmap.icon_personal_yxz);
                    tvPageThree.setTextColor(ContextCompat.getColor(PageActivity.this, R.color.color_purple));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {  //判断是否点击的是返回键
            if ((System.currentTimeMillis() - exitTime) > 1500) {//对比现在的时间和exitTime记录的上次点击时间是否大于1500毫秒
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();   //给用户吐司提示
                exitTime = System.currentTimeMillis(); //点击后更新时间
            } else {
                // A second press within 1500 ms ends the activity and the process. For example,
                // presses at 10000 and 11200 ms differ by 1200, so the app exits; presses at 10000
                // and 11600 show the toast again and reset exitTime.
                finish();
                System.exit(0);
                super.onBackPressed();
            }
            // The back key event is consumed in both branches, so it is not passed on to the
            // default key handling.
            return true;
        }
        // All keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
