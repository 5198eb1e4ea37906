/*
 * Supplies the settings stream for ContentSettingUtil. On each subscription it calls the data
 * provider once with the stored content and parent IDs, then emits the result and completes. It
 * runs on the subscribing scheduler, which is io in ContentSettingUtil.
 */
package com.melnofen.android.bbfileview.util;

import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.SettingsModal;

import rx.Observable;
import rx.Subscriber;

public final class ScreenConfigOnSubscribe implements Observable.OnSubscribe<SettingsModal>
{
    public final FileViewDataProvider dataProvider;
    public final String contentId;
    public final String parentId;

    public ScreenConfigOnSubscribe(FileViewDataProvider fileViewDataProvider, String contentId,
                                   String parentId)
    {
        dataProvider = fileViewDataProvider;
        this.contentId = contentId;
        this.parentId = parentId;
    }

    @Override
    public final void call(final Subscriber<? super SettingsModal> subscriber)
    {
        // Any Exception from the provider, or thrown during onNext, ends in onError, so
        // onCompleted is skipped.
        try {
            SettingsModal settingsModal = this.dataProvider.getScreenConfiguration(contentId, parentId);
            subscriber.onNext(settingsModal);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
