package com.melnofen.mobile.android.bbfoundation.util.content;

public class ContentDownloaderListenerAdapter implements ContentDownloader.ContentDownloaderListener {

    @Override
    public void onFileNameResolved(ContentDownloader fileDownloader, String filename) {
        // do nothing by default
    }

    @Override
    public void onDownloadFinished(ContentDownloader fileDownloader, String localPath) {
        // do nothing by default
    }

    @Override
    public void onProgressChanged(ContentDownloader fileDownloader, float progress) {
        // do nothing by default
    }

    @Override
    public void onDownloadError(ContentDownloader fileDownloader, ERROR_TYPE type) {
        // do nothing by default
    }

}
