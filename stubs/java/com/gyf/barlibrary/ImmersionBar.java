/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), written for this project: a small stand-in with
 * only the members the app calls.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Draws the activity under a transparent status bar, sizes an optional placeholder view to the
 * status bar's height and picks light or dark status-bar icons.
 */
public class ImmersionBar {

    private Activity activity;
    private View statusBarView;
    private boolean darkFont;
    private float statusAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Works on the fragment's activity, so the fragment must be attached.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * The view whose height init sets to the status bar's height.
     */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    /**
     * Dark icons from API 23. Below that the icons stay white, so the status bar is tinted black at
     * statusAlpha (0 to 1) instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.statusAlpha = statusAlpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int color = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = Color.argb((int) (statusAlpha * 255), 0, 0, 0);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);

        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = getStatusBarHeight();
            statusBarView.setLayoutParams(params);
        }
    }

    /**
     * Drops the references to the activity and the view.
     */
    public void destroy() {
        activity = null;
        statusBarView = null;
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
