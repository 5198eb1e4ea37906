/*
 * Presenter contract that adds only the cancelable behaviour it extends.
 */
package com.melnofen.android.bblearnshared.mvp.presenter;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public interface BasePresenter extends CallbackCancelable {}
