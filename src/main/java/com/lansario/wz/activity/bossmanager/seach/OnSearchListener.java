/*
 * Callback that receives a search key string.
 */
package com.lansario.wz.activity.bossmanager.seach;

/**
 *  描述：  搜索监听
 */
public interface OnSearchListener {
     void search(String key);
}
