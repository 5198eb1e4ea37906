/*
 * Defines the pair of roles for the contact screen: the presenter supplies the school email and
 * phone and starts actions, and the view launches the dial and email screens.
 */
package com.melnofen.android.bbstudentshared.fragment.connect;

import com.melnofen.android.bblearnshared.mvp.presenter.BasePresenter;

public interface BbConnectContract {

    interface Presenter extends BasePresenter {
        void startPhoneCall();
        void startSendEmail();
        String getEmailAddress();
        String getPhoneNumber();
    }

    public interface View {
        void doStartDial(String nativeDialString);
        void doStartSendEmail(String mailToAddress);
    }

}
