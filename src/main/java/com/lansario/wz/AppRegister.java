/*
 * Broadcast receiver that, whenever it gets any broadcast, creates a WeChat API handle and
 * registers the app with the app ID held in Constants.
 */
package com.lansario.wz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
* 将应用注册到微信的广播接收器
* */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null, false);

        // 将该app注册到微信
        msgApi.registerApp(Constants.APP_ID);
    }
}
