/*
 * Delivers a request's typed response, or its error type and message, tagged by requestCode.
 */
package com.lansario.wz.base;

/**
 * Describe: V接口，拿到请求完的结果回调到Activity或者Fragment
 */

public interface RequestCallBack<T> {
    void requestSuccess(int requestCode, T response);

    void requestError(int requestCode, int errorType, String message);
}
