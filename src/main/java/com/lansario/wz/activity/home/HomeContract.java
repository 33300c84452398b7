package com.lansario.wz.activity.home;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Groups the home screen's view and presenter interfaces under one contract.
 */
public interface HomeContract {

    public interface ViewI extends BaseView {

        SmartRefreshLayout getRefresh();

        void sendVideoUrl(String url);

        void sendInsertArticleView(int id);

        void sendInsertArticleView2(int id);

        void sendHomeVideo(int page, List<HomeVideoBean.ListBean> data,int type);

    }


    public interface PresenterI extends BasePresenter {

        void sendVideo();

        void sendAppShareArticle(int article_id);

        void sendHeart(int id);

        void sendCancelHeart(int id);

        void sendShareArticle(String shareParam);

        /**
         * choicwPosition and position are passed separately from the article id.
         */
        void sendInsertArticleView(int id, int choicwPosition, int position);

        void sendInsertArticleViews(int id, int choicwPosition);

        void sendUpdateAppEquipment(String token, String deviceId, String appVersion);
    }


}
