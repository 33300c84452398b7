/*
 * Connects the withdrawal view to WithdrawalModel and receives every model result through
 * RequestCallBack, dispatching on the type number 1, 2 or 3 that the model attaches.
 * sendWithdrawlog must run first: it stores the view's SmartRefreshLayout in refresh, which both
 * callbacks read. It also wires load-more so that each further page is fetched into the shared
 * list. The list and the page counter live as long as the presenter and are changed on the main
 * thread, where the model delivers its results.
 */
package com.lansario.wz.activity.withdrawal;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lansario.wz.activity.login.UserWX;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

class WithdrawalPresenter implements WithdrawalContract.PresenterI, RequestCallBack {

    private Context context;
    private WithdrawalModel withdrawalModel;
    private WithdrawalContract.ViewI myView;
    private MyApp app;
    private SmartRefreshLayout refresh;
    private List<WithdrawalBean> list;
    /**
     * Last page requested. It starts at 0, is set to 1 by each first load or refresh, and grows by
     * one per load-more.
     */
    private int page;
    boolean bindWX = false;


    WithdrawalPresenter(WithdrawalContract.ViewI viewI, Context context) {
        myView = viewI;
        this.context = context;
        app = (MyApp) this.context.getApplicationContext();
        withdrawalModel = new WithdrawalModel(this);
        list = new ArrayList<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void sendWithdrawlog() {
        refresh = myView.getRefresh();
        // Pull-to-refresh is switched off, so the user can only trigger load-more; onRefresh stays
        // wired.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The pre-increment sends the next page number; after page 1, for example, this
                // asks for 2. requestError undoes the increment if that fetch fails.
                withdrawalModel.getWithdrawlog(app.getToken(), ++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                withdrawalModel.getWithdrawlog(app.getToken(), page = 1);
            }
        });
        // The assignment inside the call resets page to 1 and sends 1, so the first load always
        // restarts paging.
        withdrawalModel.getWithdrawlog(app.getToken(), page = 1);
    }

    @Override
    public void sendWithdraw(int money) {
        // getMoney is parsed as a double and compared with the whole amount. With a balance of
        // "50.5", an amount of 50 is sent, while 51 shows the insufficient-balance toast and makes
        // no request.
        if (Double.valueOf(app.getMoney()) >= money) {
            withdrawalModel.getWithdrawal(app.getToken(), money);

        } else {
            ToastUtil.TextToast(context, "余额不足");
        }
    }

    @Override
    public void sendWxBangDing(String json) {
        // Parses the incoming JSON as UserWX, copies its fields into UserWXPhone, adds the stored
        // phone number and serializes the result again. The request therefore carries the same
        // profile plus the phone.
        UserWX userWX = new Gson().fromJson(json, UserWX.class);
        Log.e("wangzhe", "Unionid:" + userWX.getUnionid());
        UserWXPhone userWXPhone = new UserWXPhone();
        userWXPhone.setCity(userWX.getCity());
        userWXPhone.setCountry(userWX.getCountry());
        userWXPhone.setHeadimgurl(userWX.getHeadimgurl());
        userWXPhone.setLanguage(userWX.getLanguage());
        userWXPhone.setNickname(userWX.getNickname());
        userWXPhone.setOpenid(userWX.getOpenid());
        userWXPhone.setPrivilege(userWX.getPrivilege());
        userWXPhone.setProvince(userWX.getProvince());
        userWXPhone.setSex(userWX.getSex());
        userWXPhone.setUnionid(userWX.getUnionid());
        userWXPhone.setPhone(app.getPhone());
        String wxBangDing = new Gson().toJson(userWXPhone);
        Log.e("wangzhe", "phone:" + userWXPhone.getPhone());
        withdrawalModel.getWxBangDing(wxBangDing);
    }


    @Override
    public void requestSuccess(int type, Object result) {
        myView.dismissDialog();
        // Stops whichever spinner is running. After a load-more the new page is appended.
        // Otherwise a log result (type 1) replaces the list; other results leave it as shown.
        if (refresh.isRefreshing()) refresh.finishRefresh();
        if (refresh.isLoading()) refresh.finishLoadmore();
        else if (type == 1) {
            list.clear();
        }
        // Type 3 has no case here, so a successful getWxBangDing only dismisses the dialog and
        // stops the spinners.
        switch (type) {
//            刷新请求
            case 0:
            case 1:
                // Case 0 falls through to here. The cast relies on type 1 results being the log
                // list from getWithdrawlog.
                List<WithdrawalBean> listBean = (List<WithdrawalBean>) result;
                list.addAll(listBean);
                myView.getWithdrawlog(list);
                break;
//                提现
            case 2:
                // The cast needs the type 2 data to be a String, which is then shown as the toast
                // text.
                ToastUtil.TextToast(context, (String) result);
                break;

        }
    }

    @Override
    public void requestError(int type, int code, String cause) {
        myView.dismissDialog();
        if (refresh.isRefreshing()) refresh.finishRefresh();
        if (refresh.isLoading()) {
            // A failed load-more asks for the same page next time.
            if (type == 1) page--;
            refresh.finishLoadmore();
        }

        // Types 0 and 3 end without a message; only log and withdrawal failures show the cause as
        // a toast.
        switch (type) {
            case 0:
                break;
            case 1:
                ToastUtil.TextToast(context, "" + cause);
                break;
            case 2:
                ToastUtil.TextToast(context, "" + cause);
                break;
            case 3:
                break;
        }

    }
}
