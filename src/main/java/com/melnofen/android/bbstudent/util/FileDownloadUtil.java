/*
 * Starts file downloads in the background and tracks them so they can be cancelled together. A
 * path that BbFilePickerUtil reports as local completes at once with that path. A blank URL fails
 * through the callback. Otherwise a FileDownloadAction runs on the RxJava io scheduler, and its
 * subscription is added to a shared CompositeSubscription that dispose clears.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.service.BBUtilityService;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.FileDownloadAction;

public class FileDownloadUtil {
    /**
     * Shared by every call. clear() unsubscribes everything added so far and leaves the set able
     * to take later downloads.
     */
    public static final CompositeSubscription downloadSubscriptions = new CompositeSubscription();

    public static void downloadFile(String url, String title, String locatePath, String fileType, FileDownloadCallback callback) {
        if (BbFilePickerUtil.isLocal(locatePath)) {
            if (callback != null) {
                callback.onComplete(locatePath);
            }
        } else {
            BBUtilityService service = ServiceManager.getInstance().get(BBUtilityService.class);
            // A URL of only spaces is rejected too, and reported as a DownloadException wrapping a
            // GENERAL CommonException. With a null callback, both this failure and the local-path
            // result are dropped.
            if (StringUtil.isEmpty(url) || url.trim().length() == 0) {
                if (callback != null) {
                    callback.onError(new DownloadException(new CommonException(CommonError.GENERAL), null, 0L));
                }
            } else {
                // Observable.just(0) only serves to run the action on an io thread; the emitted
                // value carries no data.
                Subscription subscription = Observable.just(0).subscribeOn(Schedulers.io()).subscribe(new FileDownloadAction(service, url, title, locatePath, fileType, callback));
                downloadSubscriptions.add(subscription);
            }
        }
    }

    public static void dispose() {
        downloadSubscriptions.clear();
    }
}
