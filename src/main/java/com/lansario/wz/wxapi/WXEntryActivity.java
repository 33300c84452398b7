/*
 * Receives WeChat SDK callbacks delivered by intent. Both onCreate and onNewIntent pass the intent
 * to handleIntent, which calls back onReq or onResp, and every path ends in finish. A successful
 * authorization response hands its code, with the app id and secret, to
 * LoginActivity.getAccessToken.
 */
package com.lansario.wz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansario.wz.Constants;
import com.lansario.wz.activity.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：授权成功后把code交给LoginActivity换取token，处理完即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        // 不是微信发来的请求时没有回调，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 授权登录成功
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            LoginActivity.getAccessToken(Constants.APP_ID, Constants.APP_SECTET, code);
        }
        finish();
    }
}
