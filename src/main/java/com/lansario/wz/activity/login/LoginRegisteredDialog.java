/*
 * A dialog showing dialog_login_registered in the PrivacyThemeDialog style; neither the back key
 * nor an outside touch can dismiss it.
 */
package com.lansario.wz.activity.login;

import android.app.Dialog;
import android.content.Context;

import com.lansario.wz.R;

/**
 * 是否登陆弹窗信息
 */
public class LoginRegisteredDialog extends Dialog {

    public LoginRegisteredDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_login_registered);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
