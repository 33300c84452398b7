/*
 * Connects the personal screen to PersonalModel. The view asks for data through the send methods,
 * and each one passes the current token from the MyApp application object. The model answers
 * through this class's RequestCallBack methods on the main thread, where successful results are
 * cast by request type and handed to the view, and failures become a short toast.
 */
package com.lansario.wz.activity.personal;

import android.content.Context;
import android.widget.Toast;

import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;

class PersonalPresenter implements PersonalContract.PresenterI , RequestCallBack {
    private PersonalContract.ViewI myView;
    private Context context;
    private PersonalModel model;
    private MyApp app;

    PersonalPresenter(PersonalContract.ViewI myView, Context context) {
        this.myView = myView;
        this.context = context;
        // The application object must be a MyApp, or this cast throws ClassCastException.
        this.app = (MyApp)this.context.getApplicationContext();
        model = new PersonalModel(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendUserInfo() {
        // The token is read at call time, so a token changed on the app is used by the next
        // request.
        model.getUserInfo(app.getToken());
    }

    @Override
    public void sendStoreRanking() {
        model.getStoreRanking(app.getToken());
    }

    @Override
    public void sendCityRanking() {
        model.getCityRanking(app.getToken());
    }

    @Override
    public void requestSuccess(int vType, Object data) {
        // Types 0 and 1 both handle a user-info result. After showing it, the name, phone and
        // money (stored as text) are cached on the app. Types 4 to 7, and any other value, do
        // nothing.
        switch (vType) {
            case  0:
            case  1:
                UserInfoBean bean = (UserInfoBean) data;
                myView.getUserInfo(bean);
                app.setName(bean.getName());
                app.setPhone(bean.getPhone());
                app.setMoney(String.valueOf(bean.getMoney()));
                break;
            case  2:
                CityRankingBean cityRanking = (CityRankingBean) data;
                myView.getCityRanking(cityRanking,app);
                break;
            case  3:
                StoreRankingBean storeRanking = (StoreRankingBean) data;
                myView.getStoreRanking(storeRanking,app);
                break;
            case  4:
                break;
            case  5:
                break;
            case  6:
                break;
            case  7:
                break;
        }
    }

    @Override
    public void requestError(int vType, int code, String error) {
        // Every type from 0 to 7 shows the message as a short toast; any other type shows nothing.
        switch (vType) {
            case  0:
            case  1:
            case  2:
            case  3:
            case  4:
            case  5:
            case  6:
            case  7:
                Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
