/*
 * Starts a file download when an Rx observable is subscribed. It uses the provider's utility
 * service with the stored URL, local path, file name and token.
 */
package unnamed;

import com.melnofen.android.bbstudent.fileview.FileViewDataProviderImpl;

import rx.Observable;
import rx.Subscriber;

public final class FileDownloadOnSubscribe implements Observable.OnSubscribe {
    public final String fileName;
    public final String localPath;
    public final FileViewDataProviderImpl provider;
    public final String token;
    public final String url;

    public FileDownloadOnSubscribe(FileViewDataProviderImpl fileViewDataProviderImpl, String url, String localPath, String fileName, String token) {
        this.provider = fileViewDataProviderImpl;
        this.url = url;
        this.localPath = localPath;
        this.fileName = fileName;
        this.token = token;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            // Success here means downloadFile returned without throwing. A single TRUE is then
            // emitted and the stream completes, while any exception goes to onError instead.
            this.provider.utilityService.downloadFile(this.url, this.localPath, this.fileName, this.token, new DownloadSuccessCallback(), new FileDownloadCompletedCallback());
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
