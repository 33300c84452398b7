/*
 * Converts dp to pixels using the display density of the context stored by init.
 */
package com.lansario.wz.util;

import android.content.Context;

/**
 * 尺寸换算，使用前先调用init
 */
public class UIUtils {

    private static Context context;

    public static void init(Context context) {
        UIUtils.context = context;
    }

    public static int dp2Px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
}
