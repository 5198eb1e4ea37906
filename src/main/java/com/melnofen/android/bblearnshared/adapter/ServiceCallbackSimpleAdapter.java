/*
 * Gives empty bodies to the four callbacks inherited from ServiceCallbackBase: pre-handle and
 * handle, for both success and error. A subclass then reacts only to the stages it needs, and
 * every other stage does nothing with the callback handler, data, error fields, cancelled flag or
 * job id.
 */
package com.melnofen.android.bblearnshared.adapter;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;

/**
 * Empty implementation of all callbacks, so subclasses only override the ones they need.
 * 
 */
public class ServiceCallbackSimpleAdapter<S extends CallbackCancelable, T> extends ServiceCallbackBase<S, T> {

	@Override
	public void onPreHandleResponseError(S callbackHandler, T data, int errorCode,
	        String errorMessage, boolean cancelled, long iJobId) {

	}

	@Override
	public void onPreHandleResponseSuccess(S callbackHandler, T data, boolean cancelled, long iJobId) {

	}

    @Override
    public void onHandleResponseSuccess(S callbackHandler, T data, boolean cancelled, long iJobId) {

    }

    @Override
    public void onHandleResponseError(S callbackHandler, T data, int errorCode,
            String errorMessage, boolean cancelled, long iJobId) {

    }
}
