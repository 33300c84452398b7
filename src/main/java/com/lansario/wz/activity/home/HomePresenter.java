/*
 * Connects the home view to HomeModel: view actions become model calls carrying the token from the
 * application object, and replies come back through requestSuccess and requestError, which this
 * class implements. Both callbacks first stop any running refresh or load-more animation on the
 * view's SmartRefreshLayout, then switch on the request type to update the view or show a message.
 * The layout is fetched once in the constructor, so the view must return it before the presenter
 * is built.
 */
package com.lansario.wz.activity.home;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lansario.wz.activity.ceshi.TikTokRecyclerViewAdapter;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.bases.AesTool;
import com.lansario.wz.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.PresenterI, RequestCallBack {
    private HomeContract.ViewI myView;
    private HomeModel homeModel;
    private MyApp app;
    /**
     * Feed cursor used by the refresh and load-more listeners; it is 0 until loadMore stores a
     * value.
     */
    private int current_id;
    private Context context;
    List<HomeVideoBean.ListBean> listBeans;
    private SmartRefreshLayout refresh;
    public HomePresenter(HomeContract.ViewI myView, Context context) {
        this.myView = myView;
        this.context = context;
        // The application context must be a MyApp, or this cast throws ClassCastException.
        app = (MyApp) this.context.getApplicationContext();
        this.homeModel = new HomeModel(this);
        listBeans = new ArrayList<>();
        refresh = myView.getRefresh();

    }
    @Override
    public void sendVideo() {
        // Load-more starts switched off; the listener's onRefresh re-requests from current_id
        // rather than calling getVideo again.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeModel.getVideo_current_id(current_id,app.getToken());
            }
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                homeModel.getVideo_current_id(current_id,app.getToken());
            }
        });
        // The first page comes from getVideo, whose reply is tagged page 0.
        homeModel.getVideo(app.getToken());
    }
    public void loadMore(int current_id, final TikTokRecyclerViewAdapter recyclerViewAdapter) {
        this.current_id = current_id;
        homeModel.getVideo_current_id(current_id,app.getToken());
    }

    /**
     * 喜欢心形
     * @param id
     */
    @Override
    public void sendHeart(int id) {
        homeModel.getHeart(id,app.getToken());
    }

    /**
     * 取消喜欢心形
     * @param id
     */
    @Override
    public void sendCancelHeart(int id) {
        homeModel.getcancelHeart(id,app.getToken());
    }


    /**
     * 分享好友获取ID及原视频地址
     * @param id
     */
    @Override
    public void sendAppShareArticle(int id) {
        // The numeric id is turned into text and encrypted with AesTool before it is sent.
        String encryptedId = AesTool.encrypt(String.valueOf(id));
        homeModel.getAppShareArticle(app.getToken(), encryptedId);
    }

    /**
     * 观看或者点击赚钱
     */
    @Override
    public void sendInsertArticleView(int videoId, int isScanOver,int duration) {
        homeModel.getInsertArticleView(app.getToken(),videoId,isScanOver,duration);
    }

    /**
     * 观看或者点击赚钱
     */
    @Override
    public void sendInsertArticleViews(int videoId, int isScanOver) {
        homeModel.getInsertArticleViews(app.getToken(),videoId,isScanOver);
    }

    /**
     * 开机上报
     */
    @Override
    public void sendUpdateAppEquipment(String systemModel,String deviceBrand,String systemVersion) {
        homeModel.getUpdateAppEquipment(app.getToken(),systemModel,deviceBrand,systemVersion);
    }


    /**
     * 分享次数统计
     */
    @Override
    public void sendShareArticle(String id) {
        homeModel.getShareArticle(app.getToken(),id);
    }

    @Override
    public void start() {
    }


    @Override
    public void requestSuccess(int type, Object data) {
        // The indicators are stopped for every reply type, including likes and reports, not only
        // for feed replies.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // isLoading is checked before finishLoadmore, so listBeans is cleared only when no
        // load-more was in progress.
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        } else {
            //刷新的时候需要清空
            listBeans.clear();
        }
        switch (type) {
            case 0:
            case 1:
                HomeVideoBean bean = (HomeVideoBean) data;
                String url;
                // Spaces in each video_other_url become %20, e.g. "a b.mp4" turns into
                // "a%20b.mp4"; the list and every url must be non-null, since both are
                // dereferenced.
                for (int i = 0; i < bean.getList().size(); i++) {
                    url = bean.getList().get(i).getVideo_other_url().replaceAll(" ", "%20");
                    Log.e("wangzhe",url);
                    bean.getList().get(i).setVideo_other_url(url);
                }


                myView.sendHomeVideo(bean.getPage(), bean.getList(), bean.getCurrent_id());
                break;
            case 3:
                // The share reply's payload must be a String.
                myView.sendVideoUrl((String) data);
                break;
            case 4:
                InsertArticleBean viewReward = (InsertArticleBean) data;
                Log.e("wang1",viewReward.getSendCoin()+"");
                myView.sendInsertArticleView(viewReward.getSendCoin());
                break;
            case 5:
                // Type 5 only sets the application's book flag.
                app.setAppBook(true);
                Log.e(">>>>", "requestSuccess: "+app.getAppBook() );
                break;
            case 6:
                InsertArticleBean viewsReward = (InsertArticleBean) data;
                Log.e("wang1",viewsReward.getSendCoin()+"");
                myView.sendInsertArticleView2(viewsReward.getSendCoin());
                break;
            case 7:
                Log.e(">>>>", "requestSuccess2: "+app.getAppBook() );
                break;
        }
    }


    @Override
    public void requestError(int type, int code, final String message) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }

        // Types without a case here, such as 2 and 3, only stop the indicators; type 4 is logged,
        // and the others are shown as messages.
        switch (type) {
            case 1:
                ToastUtil.TextToast(context, message + "");
                break;
            case 4:
                Log.e("wang",message);
                break;
            case 5:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
