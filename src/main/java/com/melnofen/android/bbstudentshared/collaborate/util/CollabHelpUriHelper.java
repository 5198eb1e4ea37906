/*
 * Reads the localized help URL once, on a new thread started by the constructor, and stores it on
 * the main thread. The callback is told only if it is still set and has not asked to cancel.
 * getHelpUri may be called at any time and gives the stored URL once it is non-empty, else the
 * constant. safeDestroy ends the pending load so that nothing reaches a screen that is gone.
 */
package com.melnofen.android.bbstudentshared.collaborate.util;

import android.net.Uri;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The help link of the live classroom screens: the school's localized classroom help page from
 * the server driven parameters, loaded once in the background, or the fixed help page until then.
 */
public class CollabHelpUriHelper {

    /**
     * The argument is the URL just read; it is null when the parameters hold no such key, because
     * Map.get gives null for a missing key.
     */
    public interface HelpUrlCallback extends CallbackCancelable {
        void onHelpUriLoaded(String lastReason);
    }

    private static final String DEFAULT_URL = "https://en-us.help.example/Student/Collaborate_in_Student";

    private HelpUrlCallback callback;
    private String localizedUrl;
    private Subscription subscription;

    public CollabHelpUriHelper(HelpUrlCallback callback) {
        this.callback = callback;
        // The single item only starts the chain: the first observeOn runs the server refresh off
        // the calling thread, and the second brings the result back to the main thread, so
        // localizedUrl is written and the callback is called there.
        subscription = Observable.just(0)
                .observeOn(Schedulers.newThread())
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer tick) {
                        Map<String, String> sdps = ServiceManager.getInstance().get(BBUtilityService.class)
                                .RefreshServerDrivenParameters().getServiceDrivenParameter();
                        return sdps.get(SharedConst.SDPKey.LOCALIZED_COLLAB_HELP_PAGE_URL.value());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        // The URL is stored before the callback check, so getHelpUri uses it even
                        // when the callback has asked to cancel.
                        localizedUrl = url;
                        if (CollabHelpUriHelper.this.callback != null && !CollabHelpUriHelper.this.callback.shouldCancelCallbacks()) {
                            CollabHelpUriHelper.this.callback.onHelpUriLoaded(url);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // the fixed help page stays in use
                    }
                });
    }

    public Uri getHelpUri() {
        // A null or empty stored value falls back, so until a load succeeds with a non-empty URL,
        // the constant is parsed.
        return Uri.parse(StringUtil.isEmpty(localizedUrl) ? DEFAULT_URL : localizedUrl);
    }

    /** Drops the pending load and the callback. */
    public void safeDestroy() {
        // Unsubscribing stops a result that has not yet arrived from being stored or delivered,
        // and clearing the field drops the reference to the caller.
        subscription.unsubscribe();
        callback = null;
    }
}
