/*
 * Presenter for the account bottom sheet. It runs list loading and account deletion on the io
 * scheduler and delivers results on the Android main thread. Each request builds an Observable
 * from its OnSubscribe and registers the subscription through BbPresenter's subscribe. Both
 * requests use AccountDeleteSubscriber, with 0 passed for the load and 1 for the delete.
 */
package com.melnofen.android.bblogin.manageAccount;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.ManageAccountUser;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AccountDeleteSubscriber;
import unnamed.DeleteAccountOnSubscribe;
import unnamed.ManageAccountListOnSubscribe;
import unnamed.ManageAccountView;

public class ManageAccountPresenter extends
        BbPresenter<ManageAccountView, LoginDataProvider> {

    public ManageAccountPresenter(ManageAccountFragment fragment, LoginDataProvider dataProvider) {
        super(fragment, dataProvider);
    }

    /**
     * Static entry point that pushes a loaded list to the attached view through
     * showParticipantModelList.
     */
    public static void deliverParticipants(ManageAccountPresenter presenter, List<ManageAccountUser> manageAccountUsers) {
        presenter.mViewer.showParticipantModelList(manageAccountUsers);
    }

    /**
     * viewerOf, currentViewerOf and attachedViewerOf all return the same mViewer field.
     */
    public static Viewer viewerOf(ManageAccountPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer currentViewerOf(ManageAccountPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer attachedViewerOf(ManageAccountPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Each call starts a new subscription; this method does not cancel earlier loads.
     */
    public void loadManageAccountList(String schoolName) {
        subscribe(Observable.create(new ManageAccountListOnSubscribe(this, schoolName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountDeleteSubscriber(this, 0)));
    }

    public void deleteManageAccount(String userId) {
        subscribe(Observable.create(new DeleteAccountOnSubscribe(this, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountDeleteSubscriber(this, 1)));
    }
}
