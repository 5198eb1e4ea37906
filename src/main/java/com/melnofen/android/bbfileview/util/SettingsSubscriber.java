/*
 * Forwards each Rx event to a ContentSettingsCallBack. Errors are logged under
 * ContentSettingUtil's tag before they are passed on.
 */
package com.melnofen.android.bbfileview.util;

import com.melnofen.android.bbfileview.data.SettingsModal;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.Subscriber;

public final class SettingsSubscriber extends Subscriber<SettingsModal>
{
    public final ContentSettingUtil.ContentSettingsCallBack callback;

    public SettingsSubscriber(ContentSettingUtil.ContentSettingsCallBack callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onCompleted()
    {
        this.callback.onCompleted();
    }

    @Override
    public final void onError(final Throwable e)
    {
        // The message may be null, for example for exceptions created without one.
        LogInstrumentation.e(ContentSettingUtil.TAG, e.getMessage());
        this.callback.onError(e);
    }

    @Override
    public final void onNext(final SettingsModal settingsModal)
    {
        this.callback.onNext(settingsModal);
    }

    @Override
    public final void onStart()
    {
        // Rx calls onStart from subscribe on the caller's thread, before the request begins. The
        // other callbacks come on the main thread through observeOn in ContentSettingUtil.
        this.callback.onStart();
    }
}
