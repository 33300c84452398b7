/*
 * Turns profile-edit and registration form input into JSON for InformationModel and routes the
 * model's numbered callbacks back to the screen. Each send method fills a bean, serializes it with
 * Gson and passes the string to the model. The model answers through requestSuccess or
 * requestError with an integer type, and the switch statements choose the follow-up for each type.
 */
package com.lansario.wz.activity.information;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.lansario.wz.activity.personal.UserInfoBean;
import com.lansario.wz.activity.registered.RegisteredBean;
import com.lansario.wz.activity.splash.AgreementBean;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.ToastUtil;

public class InformationPresenter implements InformationContract.PresenterI, RequestCallBack {
    private InformationModel informationModel;
    private InformationContract.ViewI myView;
    private Context context;
    private MyApp app;
    /**
     * Action of the local broadcast sent for success type 2; a receiver must register for this
     * exact action to get the name and phone extras.
     */
    public static String updatemessage = "InformationPresenter.manage";

    InformationPresenter(InformationContract.ViewI informationView, Context context) {
        this.myView = informationView;
        this.context = context;
        // The cast only works when MyApp is the app's Application class, otherwise it throws
        // ClassCastException; the app object supplies the token for authenticated calls.
        app = (MyApp) this.context.getApplicationContext();
        // The model gets this presenter as its callback, so every result comes back through
        // requestSuccess or requestError.
        informationModel = new InformationModel(this);
    }

    @Override
    public void sendUpdateUser(String name, String sex, String age) {
        InformationBean bean = new InformationBean();
        bean.setName(name);
        bean.setSex(sex);
        // age must be a plain integer string; Integer.valueOf throws NumberFormatException for ""
        // or "20y" before any request is made.
        bean.setAge(Integer.valueOf(age));

        Gson gson = new Gson();
        String json = gson.toJson(bean);
        informationModel.getUpdateUser(app.getToken(), json);
    }

    @Override
    public void sendRegistered(String name, String sex, String age, String phone, String invite_code, String provide_name, String city_name, String county_name, String user_shopowner_userid, String user_shopowner_name, String store_id, String unionid) {
        RegisteredBean registeredBean = new RegisteredBean();
        registeredBean.setName(name);
        registeredBean.setSex(sex);
        registeredBean.setAge(Integer.valueOf(age));
        registeredBean.setPhone(phone);
        registeredBean.setInvite_code(invite_code);
        registeredBean.setProvide_name(provide_name);
        registeredBean.setCity_name(city_name);
        registeredBean.setCounty_name(county_name);
        registeredBean.setUser_shopowner_userid(user_shopowner_userid);
        registeredBean.setUser_shopowner_name(user_shopowner_name);
        registeredBean.setStore_id(store_id);
        registeredBean.setUnionid(unionid);
        Gson gson = new Gson();
        String json = gson.toJson(registeredBean);
        // Unlike the profile update, registration passes no token, only the JSON.
        informationModel.getRegistered(json);
    }

    @Override
    public void sendAgreement() {
        informationModel.getAgreement();

    }

    @Override
    public void start() {

    }

    @Override
    public void requestSuccess(int type, Object result) {
        switch (type) {
            // Types 0 and 1 take the same follow-up, a fresh getUserInfo call with the current app
            // token.
            case 0:
                informationModel.getUserInfo(app.getToken());
                break;
            case 1:
                informationModel.getUserInfo(app.getToken());
                break;
            case 2:
                Intent intent = new Intent();
                // Appending "" turns a null name or phone into the text "null" instead of a
                // missing extra.
                UserInfoBean userInfoBean = (UserInfoBean) result;
                intent.putExtra("name", userInfoBean.getName() + "");
                intent.putExtra("phone", userInfoBean.getPhone() + "");
                intent.setAction(updatemessage);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // The view closes only after the broadcast has been sent.
                myView.toFinish();
                break;
            case 3:
               myView.sendRegisteredOK();
                break;
            //协议
            case 4:
                AgreementBean agreementBean =(AgreementBean)result;
                myView.sendAgreement(agreementBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError(int type, int code, String str) {
        // Types 0 to 3 show the message as a toast; type 4 and any other type show nothing.
        switch (type) {
            case 0:
                ToastUtil.TextToast(context, str + "");
                break;
            case 1:
                ToastUtil.TextToast(context, str + "");
                break;
            case 2:
                ToastUtil.TextToast(context, str + "");
                break;
            case 3:
                ToastUtil.TextToast(context, str + "");
                break;
            default:
                break;
        }
    }
}
