/*
 * A modal dialog using the confirm layout and the PrivacyThemeDialog style, which neither back nor
 * an outside tap can dismiss.
 */
package com.lansario.wz.activity.information;

import android.app.Dialog;
import android.content.Context;

import com.lansario.wz.R;

public class InformationDialog extends Dialog {

    public InformationDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_information);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
