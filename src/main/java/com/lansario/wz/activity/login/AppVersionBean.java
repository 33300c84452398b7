/*
 * Read-only version record with notes and a download address; the version number is text and must
 * be parsed before it can be compared as a number.
 */
package com.lansario.wz.activity.login;

/**
 * app版本信息
 */
public class AppVersionBean {

    private String versionNum; //版本号，整数文本
    private String description; //更新说明
    private String appUrl; //下载地址

    public String getVersionNum() {
        return versionNum;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
