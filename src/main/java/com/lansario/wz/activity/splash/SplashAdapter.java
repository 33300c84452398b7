/*
 * Serves a fixed list of ready-made ImageViews as ViewPager pages, using each view itself as the
 * page key.
 */
package com.lansario.wz.activity.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SplashAdapter extends PagerAdapter {

    private List<ImageView> mGuids;

    public SplashAdapter(Context mContext, List<ImageView> guids) {
        mGuids = guids;

    }

    @Override
    public int getCount() {
        // Page count follows the list, which is read when the pager sets the adapter.
        return mGuids.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;//固定写法
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //实例化
        //1. 取出视图
        //2. 添加到容器
        //3. 返回该视图
        ImageView imageView = mGuids.get(position);
        // The stored instance is added as it is, so it must not still be attached when the pager
        // asks for this position again; destroyItem detaches it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so this removes that exact
        // view.
        container.removeView((View) object);
    }
}
