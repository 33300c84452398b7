/*
 * Plain WebView subclass with only the two-argument constructor, so it is built from a layout with
 * XML attributes.
 */
package com.lansario.wz.activity.agreement;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 协议和帮助页面使用的WebView
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
