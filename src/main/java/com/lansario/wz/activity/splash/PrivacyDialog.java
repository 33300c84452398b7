/*
 * Dialog showing the privacy layout in its own theme; it sets no button handlers itself, so
 * callers must find the buttons and dismiss it.
 */
package com.lansario.wz.activity.splash;

import android.app.Dialog;
import android.content.Context;

import com.lansario.wz.R;

/**
 * 用户隐私保护提示框
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        // 只能通过按钮关闭，返回键和点击外部无效
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
