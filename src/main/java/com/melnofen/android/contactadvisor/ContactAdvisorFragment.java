/*
 * Phone-sized contact advisor screen: it inflates the layout, asks the presenter to load school
 * contact details, then shows or hides the email and phone rows once the presenter reports them.
 * Taps on either row go back to the presenter, which calls doStartSendEmail or doStartDial to
 * launch another app through an intent. It also gives the presenter a telemetry logger and turns
 * attribute maps into JSON.
 */
package com.melnofen.android.contactadvisor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@Instrumented
public class ContactAdvisorFragment extends ComponentFragment implements ContactAdvisorViewer, View.OnClickListener {

    public View mRootView;
    public View messageView;
    public View phoneView;

    @Override
    public ContactAdvisorPresenter createPresenter() {
        // Empty defaults hold when there are no arguments; with arguments but a missing key,
        // Bundle.getString returns null instead.
        String emailSubject = "";
        String emailBody = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            emailSubject = bundle.getString(ContactAdvisorComponent.OPTIONAL_PARAMETER_EMAIL_SUBJECT);
            emailBody = bundle.getString(ContactAdvisorComponent.OPTIONAL_PARAMETER_EMAIL_BODY);
        }
        return new ContactAdvisorPresenter(this, (ContactAdvisorDataProvider) getDataProvider(), emailSubject, emailBody);

    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in fields because onConnectInfoHandled toggles these rows and sets this fragment as
        // their click listener.
        phoneView = view.findViewById(R.id.layout_image_view_phone);
        messageView = view.findViewById(R.id.layout_image_view_message);

        setTitle(getString(R.string.bbcontact_advisor_service_support_title));
    }


    @Override
    public String getScreenTag() {
        return ContactAdvisorComponent.COMPONENT_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the load starts right after, and its result comes back later
        // through onConnectInfoHandled, which reads this root view.
        mRootView = inflater.inflate(R.layout.bbplanner_contact_advisor_connect_screen_fragment_layout, null);
        ((ContactAdvisorPresenter) mPresenter).onViewPrepared();

        return mRootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doStartSendEmail(String uri, String emailSubject, String emailBody) {
        // ACTION_SENDTO with the mailto: URI limits the choice to email apps; subject and body
        // travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uri));
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        // If no installed app handles the intent, the exception is logged and the tap does nothing
        // else.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logr.error("ContactAdvisorFragment", "Exception caught", e);
            Logr.warn(getClass().getSimpleName(), "ActivityNotFoundException, Intent " + intent);
        }
    }

    @Override
    public void doStartDial(String uri) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the tel: number filled in, without placing the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logr.error("ContactAdvisorFragment", "Exception caught", e);
            Logr.warn(getClass().getSimpleName(), "ActivityNotFoundException, Intent " + intent);
        }
    }

    @Override
    public void onConnectInfoHandled(String email, String phone) {
        // The divider above the rows is shown when at least one of email or phone is present.
        if (StringUtil.isEmpty(email) && StringUtil.isEmpty(phone)) {
            mRootView.findViewById(R.id.contact_upper_divider).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.contact_upper_divider).setVisibility(View.VISIBLE);
        }

        if (StringUtil.isEmpty(email)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            // The listener is set only on visible rows, so hidden ones never trigger a call or
            // email.
            messageView.setOnClickListener(this);
            ((TextView) mRootView.findViewById(R.id.text_view_email_address)).setText(email);
        }

        if (StringUtil.isEmpty(phone)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setOnClickListener(this);
            TextView phoneNumView = (TextView) mRootView.findViewById(R.id.text_view_phone_number);
            phoneNumView.setText(phone);
            // Spaces between the digits so that screen readers read them one by one
            String accessibilityStr = "";
            if (!StringUtil.isEmpty(phone)) {
                // Replacing the empty string puts a space around every character: "555" becomes "
                // 5 5 5 ", trimmed to "5 5 5".
                accessibilityStr = phone.replace("", " ").trim();
            }
            phoneNumView.setContentDescription(accessibilityStr);
        }
    }

    @Override
    public String getTelemetryJsonString(Map<String, String> attributesMap) {
        // A map of contact_type to Call gives {"contact_type":"Call"}.
        return JSONObjectInstrumentation.toString(new JSONObject(attributesMap));
    }

    @Override
    public Logger getLogger(String name) {
        return TelemetryKit.getInstance().getLogManager().getLogger(name);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks from any other view are ignored; the phone row starts a call and the message row
        // an email.
        if (id != R.id.layout_image_view_message && id != R.id.layout_image_view_phone) {
            return;
        }
        if (id == R.id.layout_image_view_phone) {
            ((ContactAdvisorPresenter) mPresenter).startPhoneCall();
        } else {
            ((ContactAdvisorPresenter) mPresenter).startSendEmail();
        }
    }
}
