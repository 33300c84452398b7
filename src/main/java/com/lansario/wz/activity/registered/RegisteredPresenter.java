/*
 * Connects the registration view to RegisteredModel: view calls become model requests, and the
 * model's tagged callbacks come back here to update the view and the app-wide session state held
 * in MyApp. The presenter is its own model's callback, so api ids 1 and 2 select which result is
 * being handled. A successful registration copies the returned login fields into MyApp before the
 * view is told.
 */
package com.lansario.wz.activity.registered;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lansario.wz.activity.login.LoginBean;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.util.ToastUtil;

class RegisteredPresenter implements RegisteredContract.PresenterI, RequestCallBack {

    private RegisteredContract.ViewI myView;
    private Context context;
    private MyApp app;
    private RegisteredModel registeredModel;

    RegisteredPresenter(RegisteredContract.ViewI view, Context context) {
        this.myView = view;
        this.context = context;
        // The application context must be a MyApp; otherwise this cast throws ClassCastException.
        app = (MyApp) this.context.getApplicationContext();
        registeredModel = new RegisteredModel(this);
    }

    @Override
    public void start() {

    }
    @Override
    public void sendFindDeptByCode(String inviteCode){
        registeredModel.getFindDeptByCode(inviteCode);
    }

    @Override
    public void sendRegistered(String name,String sex,String age,String phone,
                               String inviteCode,String provide_name,String city_name,
                               String county_name,String user_shopowner_userid,
                               String user_shopowner_name,String store_id){
        RegisteredBean data=new RegisteredBean();
        data.setName(name);
        data.setSex(sex);
        // Age must be a decimal integer string; empty or non-numeric text makes Integer.valueOf
        // throw NumberFormatException before any request is sent.
        data.setAge(Integer.valueOf(age));
        data.setPhone(phone);
        data.setInvite_code(inviteCode);
        data.setProvide_name(provide_name);
        data.setCity_name(city_name);
        data.setCounty_name(county_name);
        data.setUser_shopowner_userid(user_shopowner_userid);
        data.setUser_shopowner_name(user_shopowner_name);
        data.setStore_id(store_id);
        // The unionid comes from app state, not from the form, so it must already be set in MyApp
        // before registering.
        data.setUnionid(app.getUnionid());
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        registeredModel.getRegistered(jsonString);
    }
    @Override
    public void requestSuccess(int api, Object obj) {
        switch (api) {
            case 0:
            // Api 1 is the invite-code lookup, whose data is a FindDeptByCodeBean.
            case 1:
                FindDeptByCodeBean findDeptByCodeBean = (FindDeptByCodeBean)obj;
                myView.sendFindDeptByCode(findDeptByCodeBean);
                break;
            case 2:
                LoginBean loginBean = (LoginBean)obj;
                // Each value is turned into text with String.valueOf before it is stored, so the
                // session holds strings whatever the bean's field types are.
                app.setUnionid(String.valueOf(loginBean.getUnionid()));
                app.setNick_name(loginBean.getNick_name());
                app.setToken(String.valueOf(loginBean.getToken()));
                app.setPhone(String.valueOf(loginBean.getPhone()));
                app.setName(String.valueOf(loginBean.getName()));
                app.setSex(String.valueOf(loginBean.getSex()));
                myView.sendRegisteredOK();
                break;
        }
    }

    @Override
    public void requestError(int api, int code, String message) {
        switch (api) {
            case 1:
                // Concatenating with an empty string turns a null message into the text null
                // instead of passing null on.
                ToastUtil.TextToast(context, ""+message);
                break;
            case 5:
            case 6:
            case 7:
                Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                ToastUtil.TextToast(context, ""+message);
                break;
        }
    }

}
