/*
 * Callback that reports a search view gaining or losing focus.
 */
package com.lansario.wz.activity.bossmanager.seach;

import android.view.View;

/**
 *  描述：  焦点获得监听
 */
public interface OnSearchFocusListener {
    void searchFocusChange(View v, boolean hasFocus);
}
