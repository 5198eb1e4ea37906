/*
 * Loads the school email and phone from preferences when it is constructed, and turns them into
 * tel: and mailto: URIs that it passes to the view. When preferences hold no value, the built-in
 * contacts are used as defaults only if a PROGRAMS navigation item exists; otherwise the default
 * is "". The getters return the loaded values unchanged, and the fragment uses them to decide
 * which rows to show.
 */
package com.melnofen.android.bbstudentshared.fragment.connect;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

public class BbConnectPresenter implements BbConnectContract.Presenter {

    /**
     * This serves both as the default phone value and as the marker that startPhoneCall checks
     * before adding PHONE_AREA_CODE.
     */
    protected static final String PHONE_NUMBER_NWTC = "888-555-0100";
    protected static final String PHONE_AREA_CODE = "+1";
    protected static final String PHONE_CALL_PREF = "tel:";
    protected static final String EMAIL_SEND_PREF = "mailto:";
    // Todo, maybe move this constant to be private
    protected static final String EMAIL_ADDRESS_NWTC = "info@school.example";

    protected BbConnectContract.View mView;

    private String emailAddress;
    private String phoneNumber;

    public BbConnectPresenter(BbConnectContract.View mView) {
        this.mView = mView;
        loadSchoolContacts();
    }

    private void loadSchoolContacts() {

        // isPmWorksType is true when the navigation menu has a PROGRAMS item.
        boolean isPmWorksType =
                NavigationMenuItemsManager.getByType(FeatureType.PROGRAMS) != null;

        AndroidPrefs androidPrefs = BbLearnApplication.getInstance().getAndroidPrefs();
            // Stored SCHOOL_EMAIL and SCHOOL_PHONE values take precedence; the defaults apply only
            // when a key is absent.
            emailAddress = androidPrefs.getString("SCHOOL_EMAIL", isPmWorksType ? EMAIL_ADDRESS_NWTC : "");
            phoneNumber = androidPrefs.getString("SCHOOL_PHONE", isPmWorksType ? PHONE_NUMBER_NWTC : "");
    }

    @Override
    public void startPhoneCall() {

        // The area code is prefixed only when the number equals the built-in default, so that
        // number dials as "tel:+1" followed by it, while a stored "123-4567" dials as
        // "tel:123-4567".
        String code = new StringBuilder()
                .append(StringUtil.equals(PHONE_NUMBER_NWTC, getPhoneNumber()) ? PHONE_AREA_CODE : "")
                .append(getPhoneNumber())
                .toString();

        String nativeDialString = PHONE_CALL_PREF + code;

        mView.doStartDial(nativeDialString);
    }

    @Override
    public void startSendEmail() {
        // An empty address would give a bare "mailto:", but the fragment hides the email row in
        // that case, so the row cannot trigger this call.
        String mailToAddress = EMAIL_SEND_PREF + getEmailAddress();

        mView.doStartSendEmail(mailToAddress);
    }

    @Override
    public String getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    public String getPhoneNumber() {

        return this.phoneNumber;
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return false;
    }
}
