/*
 * Contract for a search widget that supplies a layout id, sets up its children, and exposes its
 * edit text, image view and frame.
 */
package com.lansario.wz.activity.bossmanager.seach;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 描述:  搜索Extend
 */
public interface SearchExtendImpl {

    int getLayoutId();

    void initChildView();

    EditText getEditText();

    ImageView getImageView();

    ViewGroup getSearchFrame();
}
