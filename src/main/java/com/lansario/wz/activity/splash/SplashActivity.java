/*
 * Runs the first-launch screen: a three-page image guide with a sliding indicator dot, a skip
 * link, and a privacy agreement dialog. On creation it compares the stored agreement flag, and the
 * version code it was given for, against the running app version, and shows the dialog unless both
 * match. Agreement links in the dialog ask SplashPresenter for the agreement text, and the answer
 * returns through sendAgreement, which opens the agreement screen. Leaving the guide, by skip or
 * by a long leftward swipe on the last page, starts the login screen and finishes this activity.
 */
package com.lansario.wz.activity.splash;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.activity.bosslogin.BossLoginActivity;
import com.lansario.wz.base.BaseActivity;
import com.lansario.wz.util.AppUtil;
import com.lansario.wz.util.SPUtil;
import com.lansario.wz.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements SplashContract.ViewI{

    private ViewPager mVp_Guide;
    private List<ImageView> guids;
    /**
     * One guide page and one indicator dot are built per entry, so the length sets the page count;
     * it must be at least two for the dot spacing measurement.
     */
    private int[] mPics = new int[]{R.mipmap.icon_splash_1, R.mipmap.icon_splash_2, R.mipmap.icon_splash_3};
    private SplashAdapter adapter;
    private LinearLayout mLlGuidePoints;
    private View mGuideRedPoint;
    /**
     * Pixel distance between the left edges of two adjacent dots, measured after layout; the red
     * dot moves this far per page.
     */
    private int disPoints;//两个圆点宽间距
    /**
     * Index of the selected page, read by the swipe check to know whether the last page is
     * showing.
     */
    private int currentItem; //记录当前页码
    private TextView tv_skip;

    private Dialog dialog;  //用户隐私保护提示框
    private boolean isCheckPrivacy = false;  //是否同意协议
    private String SP_PRIVACY = "sp_privacy"; //SharedPreferences存储是否同意隐私协议键名
    private String SP_VERSION_CODE = "sp_version_code"; //版本号
    private long currentVersionCode; //版本号
    /**
     * Version code stored when the dialog was last answered, 0 when nothing has been stored yet.
     */
    private long versionCode; //已同意隐私协议当版本的版本号

    private SplashPresenter presenter;//隐私协议请求
    /**
     * Set by the dialog links and passed to the agreement screen to say which of the two texts to
     * show.
     */
    String type;//标识协议类型  隐私协议 或 用户协议
    private ActivityManager mActivityManager;
    private String mPackName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // UIUtils must be initialized before initData calls dp2Px.
        UIUtils.init(getApplicationContext());
        // Runs before the presenter exists; the dialog only needs the presenter when a link is
        // tapped, by which time it has been created.
        this.check();
        presenter = new SplashPresenter(this, this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initView();
        initData();
        initEvent();
    }

    private void check() {
        currentVersionCode = AppUtil.getAppVersionCode(SplashActivity.this);
        versionCode = (long) SPUtil.get(SplashActivity.this,SP_VERSION_CODE,0L);
        // Example: agreed on version code 5 and now running 6, so versionCode 5 differs from
        // currentVersionCode 6 and the dialog shows again.
        isCheckPrivacy = (boolean) SPUtil.get(SplashActivity.this,SP_PRIVACY,false);

        //未同意协议或版本变化时，弹出协议
        if (isCheckPrivacy&&versionCode==currentVersionCode) {

        }else{
            // Reached when the user never agreed, declined last time, or the app version changed
            // since the last answer.
            showPrivacy();
        }

    }
    private void initView() {
        mVp_Guide = findViewById(R.id.vp_guide);
        mGuideRedPoint = findViewById(R.id.v_guide_redpoint);
        mLlGuidePoints = findViewById(R.id.ll_guide_points);
        tv_skip = findViewById(R.id.tv_skip);
    }

    private void initData(){
        guids = new ArrayList<>();
        // Builds one full-page image and one 10 dp dot per picture; the dots only mark positions,
        // while the separate red point view moves over them.
        for (int i = 0; i < mPics.length; i++) {
            //放图片
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(mPics[i]);
            guids.add(imageView);

            //加点
            View view = new View(getApplicationContext());
            view.setBackgroundResource(R.drawable.point_smiple);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2Px(10), UIUtils.dp2Px(10));

            //设置间距
            if (i != 0){
                // Every dot after the first gets a fixed left margin of 47, which together with
                // the dot width sets the spacing later measured into disPoints.
                params.leftMargin = 47;
            }
            view.setLayoutParams(params);

            //把小灰点加入到现行布局中
            mLlGuidePoints.addView(view);
        }
        // The adapter holds these same ImageView instances and adds them to the pager itself.
        adapter = new SplashAdapter(getApplicationContext(), guids);
        mVp_Guide.setAdapter(adapter);

    }

    private void initEvent() {
        //布局完成后触发
        mGuideRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measurement runs only on the first layout pass; until it
                // runs, disPoints is 0 and the red dot stays at the left.
                mGuideRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //视图布局结束，计算两个灰色小点的间距
                disPoints = mLlGuidePoints.getChildAt(1).getLeft() - mLlGuidePoints.getChildAt(0).getLeft();
            }
        });
        mVp_Guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position:当前页面，positionOffset:偏移百分比
                //根据偏移百分比
                float moveDistance = disPoints * (position + positionOffset);//偏移距离
                //不断动态更新leftMargin值
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuideRedPoint.getLayoutParams();
                // Example: with disPoints 77, scrolling halfway from page 1 to page 2 gives 77 *
                // 1.5 = 115.5, rounded to a leftMargin of 116, so the red dot tracks the finger
                // between dots. The cast requires the red point's parent to be a RelativeLayout.
                params.leftMargin = Math.round(moveDistance);
                mGuideRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                //position：获得是当前被选中的页码
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVp_Guide.setOnTouchListener(new View.OnTouchListener() {
            // Positions kept across the events of one gesture: startX from ACTION_DOWN, endX from
            // ACTION_UP.
            float startX;
            float endX;
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下时的x
                        startX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        //离开时的x
                        endX = motionEvent.getX();
                        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);//获得窗口
                        Point point = new Point();
                        windowManager.getDefaultDisplay().getSize(point);//获得宽高
                        // Leaving needs the last page and a leftward travel of at least a quarter
                        // of the screen width: on a 1080 pixel wide screen, startX minus endX must
                        // reach 270, using integer division.
                        int screenWidth = point.x;
                        //如果当前是最后一页，并且手指从右向左滑动
                        //手指离开时候的x坐标-手指按下时候的x值
                        if ((currentItem == guids.size() - 1) && (startX - endX >= screenWidth / 4)) {
                            Intent intent = new Intent(SplashActivity.this, BossLoginActivity.class);
                            startActivity(intent);
                            //切换动画
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                            // Finishing removes the splash from the back stack, so going back from
                            // login does not return here.
                            finish();
                        }
                        break;
                }

                //false:不消费事件，交给ViewPager继续处理
                return false;
            }

        });

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip leaves the guide the same way as the last-page swipe, from any page.
                Intent intent = new Intent(SplashActivity.this, BossLoginActivity.class);
                startActivity(intent);
                //切换动画
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
            }
        });
    }


    //屏蔽所有按键，包括返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key consumes the key-down event before the activity's default
        // handling sees it; the user leaves only through skip, the swipe, or declining the
        // agreement.
        return true;
    }

    private void showPrivacy() {
        // The dialog is local; its links are wired here and its buttons in buttonClick, which also
        // dismisses it.
        PrivacyDialog privacyDialog = new PrivacyDialog(SplashActivity.this);
        TextView tvPrivacyTips = privacyDialog.findViewById(R.id.tv_privacy_tips);
        TextView tvPrivacyTips2 = privacyDialog.findViewById(R.id.tv_privacy_tips2);
        TextView btnExit = privacyDialog.findViewById(R.id.btn_exit);
        TextView btnEnter = privacyDialog.findViewById(R.id.btn_enter);
        privacyDialog.show();

        buttonClick(privacyDialog,btnExit,btnEnter);
        //隐私协议点击事件
        tvPrivacyTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendAgreement();
                // The agreement response is delivered on the main thread after this handler
                // returns, so type is already set when sendAgreement reads it.
                type="隐私协议";
            }
        });
        tvPrivacyTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendAgreement();
                type="用户协议";
            }
        });
    }

    private void buttonClick(PrivacyDialog privacyDialog, TextView btnExit, TextView btnEnter) {
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyDialog.dismiss();
                //记录已同意隐私协议
                SPUtil.put(SplashActivity.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(SplashActivity.this,SP_PRIVACY,true);

            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyDialog.dismiss();
                //记录不同意隐私协议
                SPUtil.put(SplashActivity.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(SplashActivity.this,SP_PRIVACY,false);
                finish();

            }
        });
    }

    //打开协议页面
    @Override
    public void sendAgreement(AgreementBean agreementBean) {
        // Opens the agreement screen with the title, content and user content from the response
        // plus the link type chosen in the dialog, so one response serves both links.
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("title", agreementBean.getTitle());
        intent.putExtra("content", agreementBean.getContent());
        intent.putExtra("userContent", agreementBean.getUserContent());
        intent.putExtra("type", type);
        startActivity(intent);
    }



}
