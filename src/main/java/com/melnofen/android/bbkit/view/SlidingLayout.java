package com.melnofen.android.bbkit.view;

/**
 * 封装布局划进划出的基本操作
 *
 * 本接口定义了两个方法：划进方法slideIn()和划出方法 slideOut()， 以及返回当前是否划出还是划进的方法isShow().
 */
public interface SlidingLayout {

    /**
     * 调用划进方法
     */
    public void slideIn();

    /**
     * 调用划出方法
     */
    public void slideOut();

    /**
     * 是否已经划进
     */
    public boolean isShow();
}
