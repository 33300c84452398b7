/*
 * Builds and sends two kinds of WeChat SDK requests through an IWXAPI the caller supplies: an
 * authorization request for login and a web page share. Each call registers the app id before it
 * sends. The single lazily created instance keeps no state of its own.
 */
package com.lansario.wz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.lansario.wz.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信授权登录和网页分享
 */
public class WxShareUtil {

    private static WxShareUtil instance;

    /**
     * Creation is synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized WxShareUtil getInstance() {
        if (instance == null) {
            instance = new WxShareUtil();
        }
        return instance;
    }

    /**
     * 请求微信授权，结果由WXEntryActivity收到
     */
    public void getToken(IWXAPI api) {
        // Registering right before sending means callers need no separate registration step.
        api.registerApp(Constants.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test_neng";
        api.sendReq(req);
    }

    /**
     * 分享网页到微信
     *
     * @param scene    分享场景，0好友（SendMessageToWX.Req.WXSceneSession），1朋友圈
     * @param thumbRes 缩略图资源id，0为不带缩略图
     */
    public void shareWeb(AppCompatActivity activity, IWXAPI api, String title, String description, String url, int scene, int thumbRes) {
        api.registerApp(Constants.APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A thumbRes of 0 leaves the message without a thumbnail.
        if (thumbRes != 0) {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), thumbRes);
            // The image is scaled to 150 by 150 px whatever its aspect ratio, with filtering on.
            msg.setThumbImage(Bitmap.createScaledBitmap(bmp, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is webpage followed by the current time in milliseconds, so calls
        // made in different milliseconds get different tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
