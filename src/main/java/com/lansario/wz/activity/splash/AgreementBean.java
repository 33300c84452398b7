/*
 * Read-only agreement texts with a title; Serializable so it can travel in a Bundle, as
 * InformationContract's view receives it to open the agreement page.
 */
package com.lansario.wz.activity.splash;

import java.io.Serializable;

/**
 * 协议内容：content为隐私协议，userContent为用户协议
 */
public class AgreementBean implements Serializable {

    private String title;
    private String content;
    private String userContent;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserContent() {
        return userContent;
    }
}
