/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), written
 * for this project: a small stand-in with only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the picker's confirm button is tapped.
 */
public interface OnTimeSelectListener {

    /**
     * @param v the view passed to show(View), or null
     */
    void onTimeSelect(Date date, View v);
}
