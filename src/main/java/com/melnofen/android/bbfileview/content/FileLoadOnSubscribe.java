/*
 * Reads the text fragment's local file when subscribed, passing a FileReadProgressListener built
 * on this object to the read. When the read ends it reports success or failure to the fragment's
 * loading handler and completes the subscriber.
 */
package com.melnofen.android.bbfileview.content;

import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

import unnamed.FileReadProgressListener;

public final class FileLoadOnSubscribe implements Observable.OnSubscribe {

    public final ContentTextFragment fragment;

    public FileLoadOnSubscribe(ContentTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        Subscriber sb = (Subscriber) obj;

        try {
            // Runs on the subscribing thread, which is the io scheduler when the read is started
            // from ContentTextFragment.
            FileIOUtil.readFileToStringWithUpdateListener(fragment.mDocumentLocalPath, new FileReadProgressListener(this), 20L);
        } catch (IOException e) {
            // The handler is read from the fragment at callback time and may be null; in that case
            // the failure goes unreported, but the subscriber still completes.
            ContentBaseDocumentFragment.IContentDocumentLoaderLocal loadingCallbackHandler = fragment.mLoadingCallbackHandler;
            if (loadingCallbackHandler != null) {
                loadingCallbackHandler.onDocumentLoadFailed(e.getMessage());
            }

            sb.onCompleted();
            return;
        }

        ContentBaseDocumentFragment.IContentDocumentLoaderLocal loadingCallbackHandler = fragment.mLoadingCallbackHandler;
        if (loadingCallbackHandler != null) {
            loadingCallbackHandler.onDocumentLoaded();
        }

        // The subscriber completes on both paths and never receives onError, so a read failure is
        // visible only through the handler.
        sb.onCompleted();
    }
}
