package com.melnofen.android.bblearnshared.mvp.view;

/**
 * MVP BaseView
 */
public interface BaseView {

}
