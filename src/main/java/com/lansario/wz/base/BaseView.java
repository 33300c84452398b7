package com.lansario.wz.base;

/**
 * view基类，主要用于M,V,P关联
 */

public interface BaseView {
}
