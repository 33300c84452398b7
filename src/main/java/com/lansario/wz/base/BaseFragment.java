/*
 * Base fragment that turns setUserVisibleHint and view creation into two hooks,
 * onFragmentFirstVisible and onFragmentVisibleChange, and forwards local broadcasts to
 * onBaseReceive. Visibility reported before the view exists is ignored in setUserVisibleHint and
 * is picked up instead in onViewCreated through getUserVisibleHint. initVariable runs in both
 * onCreate and onDestroy, so the first-visible hook fires once per span from onCreate to
 * onDestroy, not once per view.
 */
package com.lansario.wz.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BaseFragment extends Fragment {
    /**
     * 发送Broadcast（eventBus）,广播的Action，用来通知当前Activity退出
     */
    public static final String ACT_FINISHED_ACTION = "com.bopu.home.ACT_FINISHED_ACTION";

    /**
     * 本地广播管理实例
     */
    public LocalBroadcastManager localBroadcastManager;

    private View rootView;//缓存的view

    /**
     * fragment可见状态的记录变量
     */
    private boolean isFragmentVisible;
    /**
     * 是否可以实现显示第一次对用户的可视
     */
    private boolean isFirstVisible;
    /**
     * 是否重用缓存的rootView
     */
    private boolean isReuseView;


    /**
     * 可见状态变化时回调第一次可见和可见性变化
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图尚未创建时不处理
        if (rootView == null) {
            return;
        }
        // isFirstVisible is cleared only here and in onViewCreated, and is reset only by
        // initVariable, so recreating the view does not repeat the first-visible hook.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // A true hint calls the change hook every time, even when the fragment is already visible.
        // A false hint calls it only if the fragment was marked visible.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the host activity's application context, so the fragment must already be attached
        // when onCreate runs.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // 首次创建视图时缓存rootView，若当前可见则触发可见回调
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, the cached view is passed to super; onDestroyView clears the cache, so it
        // is this view.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view is cached and checked again in onViewCreated.
        rootView = null;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        initVariable();
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        // View reuse is on by default; subclasses turn it off through reuseView.
        isReuseView = true;
    }


    /**
     * 设置是否使用view的缓存
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * fragment第一次可视
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * Called with true on each visible hint, and with false once when a visible fragment is
     * hidden.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * fragment是否可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    /**
     * 子类自身的注册接收者的动作集合调用父类注册后,父类默认也会接收类似Broadcast（eventBus）通知当前Activity 退出的广播
     *
     * @param actionArr 动作数组
     */
    public void registerReceiver(String[] actionArr) {
        if (localBroadcastManager != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            for (String action : actionArr) {
                intentFilter.addAction(action);
            }
            // The exit action is added to every registration, but the receiver forwards it to
            // onBaseReceive like any other intent; nothing here closes the activity.
            intentFilter.addAction(ACT_FINISHED_ACTION);
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 收到的广播交给子类处理
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBaseReceive(intent);
        }
    };


    public void onBaseReceive(Intent intent) {

    }
}
