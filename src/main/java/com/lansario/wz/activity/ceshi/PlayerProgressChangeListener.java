/*
 * Single callback reporting a player's progress percentage, current position and duration.
 */
package com.lansario.wz.activity.ceshi;

public interface PlayerProgressChangeListener {
    public void onProgressChange(int progress, long currentPosition, long duration);
}
