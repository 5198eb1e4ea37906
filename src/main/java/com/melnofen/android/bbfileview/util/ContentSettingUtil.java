package com.melnofen.android.bbfileview.util;

import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.SettingsModal;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Utilities for retrieving content setting for file view
 */
public class ContentSettingUtil
{
    public static final String TAG = ContentSettingUtil.class.getSimpleName();

    /**
     * Call back between ContentSettingUtil and its caller.
     */
    public interface ContentSettingsCallBack
    {
        public void onStart();

        public void onCompleted();

        public void onError(Throwable e);

        public void onNext(SettingsModal settings);
    }

    /**
     * Retrieve content configuration for file view screen.
     * @return The subscription to the settings request
     */
    public Subscription getContentSettings(final String contentId, final String parentId,
                                           final FileViewDataProvider fileViewDataProvider,
                                           final ContentSettingsCallBack callBack)
    {
        // The provider call sits inside the OnSubscribe, so nothing is fetched until subscribe
        // runs below.
        final Observable.OnSubscribe<SettingsModal> settingsModalOnSubscribe = new ScreenConfigOnSubscribe(fileViewDataProvider, contentId, parentId);

        // The fetch runs on the IO scheduler and callbacks arrive on the main thread.
        // Unsubscribing the returned Subscription stops further callbacks.
        return Observable.create(settingsModalOnSubscribe).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsSubscriber(callBack));
    }
}
