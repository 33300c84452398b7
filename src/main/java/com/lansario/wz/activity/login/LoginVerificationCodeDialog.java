/*
 * A dialog showing the dialog_login layout in the PrivacyThemeDialog style; neither the back key
 * nor an outside touch can dismiss it.
 */
package com.lansario.wz.activity.login;

import android.app.Dialog;
import android.content.Context;

import com.lansario.wz.R;

/**
 * 登录输入验证码弹窗
 */
public class LoginVerificationCodeDialog extends Dialog {

    public LoginVerificationCodeDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_login);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
