/*
 * Pairs the withdrawal screen's view and presenter: the presenter fetches records, sends
 * withdrawals and binds WeChat users, and the view shows results and loading state.
 */
package com.lansario.wz.activity.withdrawal;

import com.lansario.wz.base.BasePresenter;
import com.lansario.wz.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

interface WithdrawalContract {
    interface ViewI extends BaseView {
        void getWithdrawlog(List<WithdrawalBean> list);
        void setControl(boolean isTrue);

        void showDialog();

        void dismissDialog();

        SmartRefreshLayout getRefresh();


    }

    interface PresenterI extends BasePresenter {
        /*获取提现记录*/
        void sendWithdrawlog();
        /**
         * yuan is a whole amount; the activity passes 1, 2, 5, 10, 20 or 50.
         */
        void sendWithdraw(int yuan);
        /*微信用户绑定*/
        void sendWxBangDing(String json);
    }
}
