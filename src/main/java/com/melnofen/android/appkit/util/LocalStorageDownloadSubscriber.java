package com.melnofen.android.appkit.util;

import rx.Subscriber;

/*
* Subscriber class that listens for the result of a file download to local storage and
* notifies the listener whenever a result arrives. Errors are ignored.
*/
public final class LocalStorageDownloadSubscriber extends Subscriber<Boolean> {

    public final FileDownloaderLocalStorage storage;

    public LocalStorageDownloadSubscriber(FileDownloaderLocalStorage storage) {
        super();
        this.storage = storage;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Boolean isDownloaded) {
        // Called for every emitted value, true or false.
        storage.listener.onDownloadComplete();
    }
}
