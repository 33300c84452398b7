/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener),
 * written for this project: a small stand-in with only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called each time the user turns the picker to another date or time.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
