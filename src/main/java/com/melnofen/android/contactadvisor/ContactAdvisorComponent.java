/*
 * Registers the contact advisor screen with the navigation kit. It builds internal URIs under the
 * component name, optionally carrying an email subject and body. It also tells navigation which
 * fragment, toolbar layout and modal mode to use.
 */
package com.melnofen.android.contactadvisor;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;
import java.util.Map;

public class ContactAdvisorComponent extends BaseFragmentComponentImpl {
    public final static String COMPONENT_NAME = "planner_contact_advisor";

    public static final String OPTIONAL_PARAMETER_EMAIL_SUBJECT = "email_subject";
    public static final String OPTIONAL_PARAMETER_EMAIL_BODY = "email_body";

    /**
     * Builds the URI with an empty argument map, so no subject or body is passed.
     */
    public static String createUri() {
        HashMap<String, String> args = new HashMap<>();
        return ComponentURI.createComponentUriInternal(
                COMPONENT_NAME,
                args);
    }

    /**
     * Both keys are put even when a value is null; the key names match the ones the fragment reads
     * from its arguments.
     */
    public static String createUri(String emailSubject, String emailBody) {
        HashMap<String, String> args = new HashMap<>();
        args.put(OPTIONAL_PARAMETER_EMAIL_SUBJECT, emailSubject);
        args.put(OPTIONAL_PARAMETER_EMAIL_BODY, emailBody);


        return ComponentURI.createComponentUriInternal(
                COMPONENT_NAME,
                args);
    }

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        // Tablets get the tablet fragment and other devices get the phone fragment.
        return isTablet() ? ContactAdvisorTabletFragment.class : ContactAdvisorFragment.class;
    }

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
