package com.lansario.wz;

/*
* 微信相关的常量
* */
public class Constants {

    /***
     * 微信概念
     * 开发者ID（AppID）：
     * 开发者的应用在开放平台中创建并审核通过后，系统自动生成的唯一用户ID（IOS，Android，WEB）。
     * 在使用开放平台各接口时需要提供应用对应的开发者的AppID。
     */

    //App ID
    //开放平台登录https://open.weixin.qq.com的账号，
    //审核通过的应用，获取AppID和AppSecret，AppSecret用于提取消息和对登录用户管理使用，不要在客户端携带AppSecret
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    //App SECRET
    public static String APP_SECTET = "YOUR_WECHAT_APP_SECRET";
}
