/*
 * Stand-in for DialogUI's DialogUIItemListener (com.dou361.dialogui.listener), written for this
 * project: a small stand-in with only the members the app calls.
 */
package com.dou361.dialogui.listener;

/**
 * Told which row of a bottom sheet was tapped.
 */
public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);
}
