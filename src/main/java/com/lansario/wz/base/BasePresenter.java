/*
 * Declares the single start hook that presenters implement.
 */
package com.lansario.wz.base;

/**
 * presenter基类
 */

public interface BasePresenter {

    void start();
}
