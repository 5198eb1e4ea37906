/*
 * Main-thread task whose mode picks the work. Mode 0 hides the invisible overlay of a
 * FileViewRwdFragmentNew unless keepOverlay is set, mode 1 hides it unconditionally, and any other
 * value sends the current page's cookie to the file-view presenter. The last mode is the debounced
 * task that both WebView clients repost on every intercepted request.
 */
package com.melnofen.android.bbfileview;

import android.view.View;
import android.webkit.CookieManager;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.MultiModeSubscriber2;
import unnamed.PresenterOnSubscribe;

public final class FileViewRunnable implements Runnable {
    public final int mode;
    public final FileViewWebFragment fragment;

    public FileViewRunnable(FileViewWebFragment fileViewWebFragment, int mode) {
        this.mode = mode;
        this.fragment = fileViewWebFragment;
    }

    @Override
    public final void run() {
        FileViewWebFragment fileViewWebFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                FileViewRwdFragmentNew rwdFragment = (FileViewRwdFragmentNew) fileViewWebFragment;
                if (!rwdFragment.keepOverlay) {
                    rwdFragment.mInvisibleOverlay.setVisibility(View.GONE);
                }
                return;
            }
            case 1:
                ((FileViewRwdFragmentNew) fileViewWebFragment).mInvisibleOverlay.setVisibility(View.GONE);
                return;
            default:
                // Runs once requests have settled and hands the page cookies to the presenter
                fileViewWebFragment.hideRunnable = null;
                // Nothing is sent when the fragment is detached or not resumed, has no URL or has
                // no presenter. An empty cookie also sends nothing.
                if (fileViewWebFragment.isAdded() && fileViewWebFragment.isResumed()
                        && !StringUtil.isEmpty(fileViewWebFragment.mUrl) && fileViewWebFragment.mFileViewPresenter != null) {
                    String cookie = CookieManager.getInstance().getCookie(fileViewWebFragment.mUrl);
                    if (!StringUtil.isEmpty(cookie)) {
                        RxPresenter presenter = fileViewWebFragment.mFileViewPresenter;
                        // The work built from the presenter and the cookie runs on the IO
                        // scheduler, and its result is delivered on the main thread.
                        presenter.subscribe(Observable.create(new PresenterOnSubscribe(0, presenter, cookie))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MultiModeSubscriber2(9)));
                    }
                }
                return;
        }
    }
}
