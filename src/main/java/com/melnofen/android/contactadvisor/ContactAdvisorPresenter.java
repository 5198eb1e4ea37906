/*
 * Presents the school contact screen. onViewPrepared loads contact details on an io thread and
 * hands them on the main thread to ContactInfoSubscriber, which stores them in mSchoolContactInfos
 * and updates the viewer. startPhoneCall and startSendEmail log a telemetry event, then read that
 * stored value, so before the load finishes or after it fails they only log. The email body falls
 * back to a default text built from the user's names.
 */
package com.melnofen.android.contactadvisor;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.contactadvisor.model.SchoolContactInfos;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.SchoolContactInfoOnSubscribe;
import unnamed.StringFormatter;

public class ContactAdvisorPresenter extends BbPresenter<ContactAdvisorViewer, ContactAdvisorDataProvider> {
    protected static final String PHONE_CALL_PREF = "tel:";
    protected static final String EMAIL_SEND_PREF = "mailto:";
    /**
     * Written by ContactInfoSubscriber.onNext; null until the load delivers a value.
     */
    @VisibleForTesting
    protected SchoolContactInfos mSchoolContactInfos;
    public final String emailSubject;
    public final String emailBody;

    public static final String CONTACT_SELECTED_VALUE_EMAIL = "Email";
    public static final String CONTACT_SELECTED_VALUE_CALL = "Call";
    public static final String ATTRIBUTE_NAME_CONTACT_SELECTED_TYPE = "contact_type";

    public ContactAdvisorPresenter(ContactAdvisorViewer viewer, ContactAdvisorDataProvider dataProvider, String emailSubject, String emailBody) {
        super(viewer, dataProvider);
        this.emailSubject = emailSubject;
        this.emailBody = emailBody;
    }

    /**
     * Static access to the protected viewer so ContactInfoSubscriber can call
     * onConnectInfoHandled.
     */
    public static Viewer viewerOf(ContactAdvisorPresenter presenter) {
        return presenter.mViewer;
    }

    public void onViewPrepared() {
        getSchoolContactInfos();
    }

    //tracking only.
    public HashMap<String, String> createAttributeMap(String contactTypeSelect) {
        HashMap<String, String> map = new HashMap<>();
        map.put(ATTRIBUTE_NAME_CONTACT_SELECTED_TYPE, contactTypeSelect);
        return map;
    }

    public void getSchoolContactInfos() {
        // SchoolContactInfoOnSubscribe runs on the io scheduler; results and errors reach
        // ContactInfoSubscriber on the main thread, where view updates are allowed.
        Observable.create(new SchoolContactInfoOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactInfoSubscriber(this));
    }


    public void handleError(Throwable e) {
        // Errors are only logged; nothing else reacts to them.
        Logr.error("ContactAdvisorPresenter", "Exception caught", e);
        Logr.error(ImageLoader.TAG, e.getMessage());
    }

    public void startPhoneCall() {
        // The telemetry event is logged before the number is checked, so it fires even when no
        // call starts.
        HashMap<String, String> attributionMap = createAttributeMap(CONTACT_SELECTED_VALUE_CALL);
        String attribute = mViewer.getTelemetryJsonString(attributionMap);
        mViewer.getLogger(ContactAdvisorComponent.COMPONENT_NAME).info(ContactAdvisorModuleList.TELEMETRY_CONTACT_TYPE_SELECTED, attribute);
        String phoneNumber = "";

        if (mSchoolContactInfos != null) {
            phoneNumber = mSchoolContactInfos.getPhoneNumber();
        }

        if (!StringUtil.isEmpty(phoneNumber)) {
            // For the number 5551234 the dial URI is tel:5551234.
            mViewer.doStartDial(PHONE_CALL_PREF + phoneNumber);
        }
    }

    public void startSendEmail() {
        HashMap<String, String> attributionMap = createAttributeMap(CONTACT_SELECTED_VALUE_EMAIL);
        String attribute = mViewer.getTelemetryJsonString(attributionMap);
        mViewer.getLogger(ContactAdvisorComponent.COMPONENT_NAME).info(ContactAdvisorModuleList.TELEMETRY_CONTACT_TYPE_SELECTED, attribute);
        String email = "";

        if (mSchoolContactInfos != null) {
            email = mSchoolContactInfos.getEmailAddress();
        }

        if (!StringUtil.isEmpty(email)) {

            String uri = StringFormatter.concat(EMAIL_SEND_PREF, email);
            // A body from the arguments is used as given; only when StringUtil.isEmpty reports it
            // empty is a default built.
            String content = emailBody;
            if (StringUtil.isEmpty(content)) {
                String firstName = "";
                String lastName = "";
                String userId = "";
                // If a name lookup throws, later lookups are skipped and the unread names stay
                // empty strings in the formatted text.
                try {
                    firstName = getDataProvider().getFirstName();
                    lastName = getDataProvider().getLastName();
                    userId = getDataProvider().getLoginName();
                } catch (CommonException e) {
                    handleError(e);
                } catch (Exception e) {
                    handleError(e);
                }
                // The three values fill the default mail string's placeholders in the order first
                // name, last name, login name.
                content = mViewer.getActivity().getString(R.string.bbcontact_advisor_service_support_mail_default_content,
                        firstName, lastName, userId);
            }
            // The subject is passed exactly as received from the arguments.
            mViewer.doStartSendEmail(uri, emailSubject, content);
        }

    }
}
