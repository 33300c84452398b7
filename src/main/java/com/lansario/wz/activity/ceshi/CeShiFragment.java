/*
 * Plays a vertically paged feed of videos and reports viewing progress through HomePresenter,
 * which answers through the HomeContract.ViewI callbacks. sendHomeVideo loads pages into
 * TikTokRecyclerViewAdapter, ViewPagerLayoutManager signals page release and selection, and the
 * adapter pushes player progress into onProgressChange. When progress first reaches 97% on a page,
 * the fragment sends a type 1 report with the duration and sets awaitingReward, so the coin reply
 * in sendInsertArticleView animates a "+coin" label. Leaving a page without that report sends a
 * type 0 report carrying the position reached. progressReported, iVideo and awaitingReward are
 * shared by these callbacks and reset on page release.
 */
package com.lansario.wz.activity.ceshi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lansario.wz.R;
import com.lansario.wz.activity.home.CircularProgressView;
import com.lansario.wz.activity.home.HomeContract;
import com.lansario.wz.activity.home.HomePresenter;
import com.lansario.wz.activity.home.HomeVideoBean;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.bases.AesTool;
import com.lansario.wz.util.SystemUtil;
import com.lansario.wz.util.WxShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

public class CeShiFragment extends Fragment implements HomeContract.ViewI, PlayerProgressChangeListener {
    private TikTokRecyclerViewAdapter mAdapter;
    RecyclerView mRecycler;
    private HomePresenter presenter;
    SmartRefreshLayout refresh;
    boolean insert = false;
    /** 当前视频是否尚未上报过97%进度（1表示未上报） */
    int iVideo = 1;
    private AnimationSet set;

    // 进度到达97%后已上报，则不再重复上报
    private boolean progressReported = false;
    /**
     * True from the 97% report until the page is released; sendInsertArticleView ignores coin
     * replies while it is false, so replies to type 0 reports show nothing.
     */
    boolean awaitingReward = false;
    /**
     * Hold the last values read from a player; if no page view is found, a release report sends
     * them unchanged.
     */
    long CurrentPlayings = 0;
    long duration;
    /**
     * -1 means no page is selected yet, so the first onPageSelected for position 0 is not skipped.
     */
    private int mCurrentPosition = -1;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private TextView tv_main_1;
    private MyApp app;
    /**
     * sharePosition is set in onShare and read later in sendVideoUrl; current_id is the last value
     * from sendHomeVideo and is passed on load more.
     */
    private int sharePosition,current_id;

    private RecyclerView rvTiktok;
    private int pos;
    private boolean isVisible;

    private CircularProgressView circleimageview;

    /**
     * Handles only message code 1, whose obj must be an Integer coin count; other codes are
     * ignored.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1){
                int coin  = (Integer) msg.obj;
                tv_main_1.setText("+"+coin);
                tv_main_1.startAnimation(set);
                circleimageview.setProgress(100);
                tv_main_1.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ce_shi, container, false);
        refresh = view.findViewById(R.id.refresh);
        presenter = new HomePresenter(this,getActivity());
        app = (MyApp) getActivity().getApplicationContext();
        // sendSystem uses presenter, so it must come after the presenter is created; device info
        // is sent only while getAppBook returns false.
        if (!app.getAppBook()) {
            sendSystem();
        }
        rvTiktok = view.findViewById(R.id.mRecycler);
        tv_main_1 = view.findViewById(R.id.tv_main_1);
        circleimageview = view.findViewById(R.id.circleimageview);

        // init dereferences rvTiktok, and setAnimation needs tv_main_1, so both lookups must come
        // first; setAnimation builds set, which both coin display paths start.
        initView(view);
        init();
        setAnimation(tv_main_1);
        return view;
    }

    private void initView(View view) {
        mRecycler = view.findViewById(R.id.mRecycler);
        // Starts the first fetch; its reply arrives through sendHomeVideo.
        presenter.sendVideo();
    }


    private void init() {
        mAdapter=new TikTokRecyclerViewAdapter();
        mViewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        // Load more passes current_id, as last received in sendHomeVideo, together with the
        // adapter.
        mAdapter.setOnLoadMoreListener(() -> {
            presenter.loadMore(current_id,mAdapter);
        });
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        mAdapter.setProgressListener(this);
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                autoPlayVideo(0);
            }


            @Override
            public void onPageRelease(boolean isNext, int position) {
                try {
                    // Resetting these arms the 97% check for the next page and keeps a late coin
                    // reply from being shown after the page is left.
                    awaitingReward=false;
                    iVideo = 1;
                    // A release index past the data, as at the bottom of the feed, returns before
                    // any item is touched.
                    if (position >= mAdapter.getData().size()) {
                        return;
                    }
                    mAdapter.getItem(position).setScan(false);
                    // The type 0 report is sent only if no 97% report went out for this page; for
                    // example, leaving at 40% sends the item id, 0 and the current position cast
                    // to int.
                    if (!progressReported) {
                        View viewByPosition = mRecycler.getChildAt(0);
                        if (viewByPosition != null) {
                            JzvdStdTikTok player = viewByPosition.findViewById(R.id.videoplayer);
                            duration = player.getDuration();
                            CurrentPlayings = player.getCurrentPositionWhenPlaying();
                        }

                        Log.e("123456", "CurrentPlaying:" + CurrentPlayings + "-----duration:" + duration);
                        presenter.sendInsertArticleView(mAdapter.getItem(position).getId(), 0, (int) CurrentPlayings);
                    }
                    if (progressReported) {
                        progressReported = false;
                    }
                    /*进度条设置为0*/
                    circleimageview.setProgress(0);
                    // Only the release of the page that is currently selected stops playback.
                    if (mCurrentPosition == position) {
                        Jzvd.releaseAllVideos();
                    }

                }catch (Exception e){}

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                /*底部下滑会有 position >= mAdapter.getData().size()*/
                if (mCurrentPosition == position) {
                    return;
                }
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // Playback starts before mCurrentPosition is updated; the guard above then skips
                // later selections of this same page.
                autoPlayVideo(position);

                mCurrentPosition = position;
                // The 97% report names the page now playing.
                pos = position;
            }
        });

        //子view移除时，释放播放器
        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Releases players only when the detached row holds the URL now playing and that
                // player is not fullscreen, so a fullscreen video keeps playing while its row
                // scrolls off.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });


        mAdapter.setmOperListener(new TikTokRecyclerViewAdapter.OperListener() {
            @Override
            public void onShare(int position, boolean share) {
                // Only a confirmed share requests the share URL; sharePosition records which item
                // sendVideoUrl should share.
                if (share) {
                    presenter.sendAppShareArticle(mAdapter.getItem(position).getId());
                    Log.e(">>>>>1", "点击的Id: " + mAdapter.getItem(position).getId());
                    sharePosition = position;
                }
            }

            @Override
            public void onAppraise(int position, boolean appraise) {
                // true sends a like for the item and false cancels it.
                if (appraise) {
                    presenter.sendHeart(mAdapter.getItem(position).getId());
                }else {
                    presenter.sendCancelHeart(mAdapter.getItem(position).getId());
                }
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendInsertArticleView(int coin) {
        Log.d(">>>>>>", "sendInsertArticleView: +coin==="+coin);
        // Needs awaitingReward, so only the reply to the 97% report is shown, and only when it
        // awards coins.
        // The label hides after 500 ms, while its animation runs 2000 ms.
        if(awaitingReward == true && coin > 0){
            Log.e("wangzhe","我进来了");
            tv_main_1.setVisibility(View.VISIBLE);
            tv_main_1.setText("+"+coin);
            tv_main_1.startAnimation(set);
            circleimageview.setProgress(100);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_main_1.setVisibility(View.GONE);
                }
            },500);

        }
    }

    @Override
    public void sendInsertArticleView2(int coin) {

    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onResume reads isVisible, so playback resumes there only while this fragment is the
        // visible one.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            /**
             * 可见
             */
            Jzvd.goOnPlayOnResume();
        } else {
            /**
             * 不可见
             */
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void sendHomeVideo(int page, List<HomeVideoBean.ListBean> list,int current_id) {
        this.current_id = current_id;
        // page == 0 replaces the list, and any other value appends a page.
        if (page == 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Runs after both the replace and the append branch, telling the adapter the load more
        // request has finished.
        mAdapter.loadMoreComplete();
    }

    private void autoPlayVideo(int position) {
        // Starts the player in the first attached child of the list; it does nothing while the
        // list has no children or that child has no player.
        if (rvTiktok != null && rvTiktok.getChildAt(0) != null) {
            JzvdStdTikTok jzvdStd = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
            if (jzvdStd != null) {
                jzvdStd.startVideoAfterPreloading();
            }
        }
    }

    @Override
    public void sendVideoUrl(String shareurl) {
        if (mAdapter!=null){
            // The share link carries the AES-encrypted article id as its id query parameter; it is
            // shared to a WeChat chat session (WXSceneSession), and sendShareArticle then reports
            // the share.
            String encryptedId = AesTool.encrypt(String.valueOf(mAdapter.getItem(sharePosition).getId()));
            shareurl=shareurl+"?id="+encryptedId;
            WxShareUtil.getInstance().shareWeb(((AppCompatActivity) getActivity()),MyApp.getApi(),mAdapter.getItem(sharePosition).getTitle(),"",shareurl,SendMessageToWX.Req.WXSceneSession,0);
            presenter.sendShareArticle(String.valueOf(mAdapter.getItem(sharePosition).getId()));
        }

    }

    public void setAnimation(TextView textView) {
        // The label rises 100 px while fading from 1 to 0 over 2000 ms.
        int left = textView.getLeft();
        int top = textView.getTop();
        TranslateAnimation translateAnimation = new TranslateAnimation(left,
                left, top, top -100 );
        translateAnimation.setDuration( 2000 );
        AlphaAnimation alphaAnimation = new AlphaAnimation( 1, 0 );
        alphaAnimation.setDuration( 2000 );
        alphaAnimation.setFillAfter(true);

        set = new AnimationSet( false );
        set.addAnimation( translateAnimation );
        set.addAnimation( alphaAnimation );
    }

    /*视频接口设计需求
    type=0 ： 是正常退出当前video
    type=1： 视频进度到达97%以上
    id：articleid
    duration：视频时长
    */

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            /**
             * 如果视频在播放，就继续播放
             */
            Jzvd.goOnPlayOnResume();

            }
        }


    @Override
    public void onPause() {
        super.onPause();
        /**
         * 如果视频在播放，就暂停播放
         */
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 释放资源
         */
        Jzvd.releaseAllVideos();
    }

    public void sendSystem() {
        // Collects model, brand and OS version from SystemUtil and sends them in one presenter
        // call.
        String systemModel = SystemUtil.getSystemModel();
        String deviceBrand = SystemUtil.getDeviceBrand();
        String systemVersion = SystemUtil.getSystemVersion();
        presenter.sendUpdateAppEquipment(systemModel, deviceBrand, systemVersion);
    }
    /*接收方：进度监听*/
    @Override
    public void onProgressChange(int progress, long currentPosition, long duration) {
        // Once the 97% report is sent, the progress ring stays full for the rest of the page.
        if (progressReported == true) {
            circleimageview.setProgress(100);
        }else {
            circleimageview.setProgress(progress);
            // iVideo == 1 limits the report to the first crossing; for example, a callback at 97
            // sends the report, and a callback at 98 then takes the branch above because
            // progressReported is true.
            if (progress >= 97 && iVideo == 1) {
                insert = true;
                if (insert == true) {
                    Log.e(">>>>>>>>", "insert:" + insert);
                    insert = false;
                    progressReported = true;
                    // 视频进度到达97%
                    Log.e("123456", "progress >= 97");
                    // 如果视频进度到达97%, 调用视频进度接口（传入参数（articleId, 1, duration））
                    View pageView = mRecycler.getChildAt(0);
                    if (pageView != null) {
                        JzvdStdTikTok player = pageView.findViewById(R.id.videoplayer);
                        duration = player.getDuration();
                    }
                    awaitingReward = true;
                    // pos is the page last selected; duration comes from the player, or keeps its
                    // previous value if no page view was found.
                    presenter.sendInsertArticleView(mAdapter.getItem(pos).getId(), 1, (int) duration);

                }
                iVideo++;
            }
        }
    }
}
