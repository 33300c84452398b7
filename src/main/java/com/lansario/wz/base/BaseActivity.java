/*
 * Base activity that wraps every screen in a shared title bar, hides the keyboard when a touch
 * lands outside the focused text field, and finishes on a local exit broadcast. onCreate installs
 * title_activity as the real content and looks up the bar's views. The overridden setContentView
 * then places each subclass layout inside ll_layout, so subclasses must call super.onCreate before
 * setContentView. The setter methods switch each title slot between its text, its image and a
 * custom view. Broadcast handling starts only when a subclass calls registerReceiver; onDestroy
 * unregisters the receiver and releases the ImmersionBar.
 */
package com.lansario.wz.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.R;

/**
 * activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 发送Broadcast（eventBus）,广播的Action，用来通知当前Activity退出
     */
    public static final String ACT_FINISHED_ACTION = "com.bopu.home.ACT_FINISHED_ACTION";

    public static final String ACT_FINISHED_ACTION_TIME = "com.bopu.home.ACT_FINISHED_ACTION_TIME";
    /**
     * 本地广播管理实例
     */
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Container that subclass layouts are added to. It stays null until onCreate runs initMyView.
     */
    private LinearLayout ll_layout;

    /**
     * Custom-view holder for the left slot. setCustomTitle fills it, and setLeftText or setLeftImg
     * hide it again.
     */
    private RelativeLayout rl_left;

    private TextView tv_left;

    private ImageView iv_left;

    private RelativeLayout rl_right;

    private TextView tv_right;

    private ImageView iv_right;
    /**
     * Custom-view holder for the centre, shown only in place of tv_title.
     */
    private RelativeLayout rl_title;
    private TextView tv_title;


    /**
     * Slot a custom title view goes into. CENTER replaces the title text; LEFT and RIGHT replace
     * the side text and image.
     */
    protected enum Place {
        CENTER, LEFT, RIGHT
    }

    private View view_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, because the override below would only add the layout to
        // ll_layout, which has not been found yet.
        super.setContentView(R.layout.title_activity);
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        immersionBar = ImmersionBar.with(this);
        view_title = findViewById(R.id.view_title);
        initMyView();
    }

    private void initMyView() {
        rl_left = findViewById(R.id.rl_left_layout);
        rl_right = findViewById(R.id.rl_right_layout);
        ll_layout = findViewById(R.id.ll_title_layout);
        tv_title = findViewById(R.id.tv_title);
        rl_title = findViewById(R.id.rl_title);
        tv_left = findViewById(R.id.tv_title_left);
        iv_left = findViewById(R.id.iv_title_left);
        tv_right = findViewById(R.id.tv_title_right);
        iv_right = findViewById(R.id.iv_title_right);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, so the match-parent params built next take the place of the
        // layout root's own size attributes.
        View view = getLayoutInflater().inflate(layoutResID, null);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParams.addRule(RelativeLayout.BELOW, R.id.rl_title_layout);
        // Before onCreate has found ll_layout, the layout is dropped without any error.
        if (ll_layout != null) {
            ll_layout.addView(view, mParams);
        }
    }

    /**
     * 收到退出广播时关闭当前Activity，其余广播交给子类处理
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the exit action finishes the activity; any other registered action goes to
            // onBaseReceive for the subclass.
            if (ACT_FINISHED_ACTION.equals(intent.getAction())) {
                finish();
            } else {
                onBaseReceive(intent);
            }
        }
    };
    private ImmersionBar immersionBar;

    @Override
    protected void onDestroy() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

    public void onBaseReceive(Intent intent) {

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
            // The exit action is added to every registration. An activity that registers its own
            // actions therefore also closes on the exit broadcast, while one that never calls this
            // method does not.
            intentFilter.addAction(ACT_FINISHED_ACTION);
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture can hide the keyboard, and that event is still
        // dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (this.isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if (inputMethodManager != null) {

                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events other than the press that the window leaves unhandled go to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // The keyboard is hidden only when a text field has focus; any other focused view, or
        // none, keeps it.
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons put the edges outside. For a field at left 100 and top 200
            // that is 300 wide and 50 high, a touch at x 100 or y 250 counts as outside and hides
            // the keyboard, while (150, 220) does not.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void hideSoftInputView() {
        try {
            InputMethodManager manager = ((InputMethodManager) this
                    .getSystemService(Activity.INPUT_METHOD_SERVICE));

            // Skips the call when the window's soft input mode is set to start hidden; when
            // nothing has focus there is no window token to use.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null)
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            // Any failure here is only printed; the caller is not told.
            e.printStackTrace();
        }

    }


    /**
     * BaseActivity项目中设置标题的方法
     */


    /**
     * 设置中间文本
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            // Plain text and a centre custom view exclude each other: showing the text hides
            // rl_title and any view added to it.
            rl_title.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            this.tv_title.setText(title);
        }
    }


    /**
     * 设置自定义标题
     */
    public View setCustomTitle(int customTitleRes, Place place) {
        // Each call adds another view to its slot; earlier custom views stay in the holder.
        View customTitle = View.inflate(this, customTitleRes, null);
        RelativeLayout.LayoutParams mlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        switch (place) {
            case CENTER:
                mlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl_title.addView(customTitle, mlayoutParams);
                rl_title.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                break;
            case LEFT:
                mlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rl_left.addView(customTitle, mlayoutParams);
                rl_left.setVisibility(View.VISIBLE);
                iv_left.setVisibility(View.GONE);
                tv_left.setVisibility(View.GONE);
                break;
            case RIGHT:
                mlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rl_right.addView(customTitle, mlayoutParams);
                rl_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
        }
        return customTitle;
    }

    /**
     * 设置左边文本
     */
    public void setLeftText(String text) {
        // Empty or null text leaves the slot unchanged. Otherwise the custom holder and the image
        // are hidden.
        if (tv_left != null && !TextUtils.isEmpty(text)) {
            rl_left.setVisibility(View.GONE);
            iv_left.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            this.tv_left.setText(text);
        }
    }

    /**
     * 设置左边图片
     */
    public void setLeftImg(int leftImg) {
        if (iv_left != null) {
            rl_left.setVisibility(View.GONE);
            iv_left.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            this.iv_left.setImageResource(leftImg);
        }
    }

    /**
     * 设置右边文本
     */
    public void setRightText(String text) {
        if (tv_right != null && !TextUtils.isEmpty(text)) {
            rl_right.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            this.tv_right.setText(text);
            // Each call also recolours the right text to color_purple, overriding any colour set
            // through rightText().
            this.tv_right.setTextColor(getResources().getColor(R.color.color_purple));
        }
    }

    /**
     * 设置右边图片
     */
    public void setRightImg(int rightImg) {
        if (iv_right != null) {
            rl_right.setVisibility(View.GONE);
            iv_right.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            this.iv_right.setImageResource(rightImg);
        }
    }

    /**
     * 获取中间标题
     */
    public TextView centerTitle() {
        return tv_title;
    }

    /**
     * 获取左上角文本
     */
    public TextView leftText() {
        return tv_left;
    }

    /**
     * 获取左上角图片
     */
    public ImageView leftImage() {
        return iv_left;
    }

    /**
     * 获取右上角文本
     */
    public TextView rightText() {
        return tv_right;
    }

    /**
     * 获取右上角图片
     */
    public ImageView rightImage() {
        return iv_right;
    }

    /**
     * 隐藏标题
     */
    public void dismissTitle() {
        // Looks up rl_title_layout on each call; nothing in this class makes it visible again.
        findViewById(R.id.rl_title_layout).setVisibility(View.GONE);
    }

}
