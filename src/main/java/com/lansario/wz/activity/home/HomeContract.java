/*
 * Pairs the home screen view with its presenter. The presenter sends requests for the video list,
 * likes, cancelled likes, shares, view records and device details. Results come back through the
 * view's callbacks: a video URL, coin amounts and pages of list items.
 */
package com.lansario.wz.activity.home;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface HomeContract {

    public interface ViewI extends BaseView {

        SmartRefreshLayout getRefresh();

        void sendVideoUrl(String url);

        void sendInsertArticleView(int coin);

        void sendInsertArticleView2(int coin);

        /**
         * Delivers one page of items along with the page number and an id that the caller passes
         * in.
         */
        void sendHomeVideo(int page, List<HomeVideoBean.ListBean> data,int current_id);

    }


    public interface PresenterI extends BasePresenter {

        void sendVideo();

        void sendAppShareArticle(int article_id);

        void sendHeart(int id);

        void sendCancelHeart(int id);

        void sendShareArticle(String shareParam);

        void sendInsertArticleView(int videoId, int isScanOver, int duration);

        void sendInsertArticleViews(int videoId, int isScanOver);

        void sendUpdateAppEquipment(String systemModel, String deviceBrand, String systemVersion);
    }


}
