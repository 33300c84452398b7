/*
 * A Dialog that applies its loading style and sets its layout in the constructor. Callers show and
 * dismiss it.
 */
package com.lansario.wz.view;

import android.app.Dialog;
import android.content.Context;

import com.lansario.wz.R;

/**
 * 加载等待框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
    }
}
