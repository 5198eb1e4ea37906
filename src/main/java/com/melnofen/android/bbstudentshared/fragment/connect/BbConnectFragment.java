/*
 * Shows a screen with the school's email and phone rows, hiding each row whose value is empty.
 * Taps go to a BbConnectPresenter, which builds a tel: or mailto: URI and calls back doStartDial
 * or doStartSendEmail to open the system activity. The static startConnectFragment packs the
 * title, the source screen and a modal flag into arguments and adds the fragment as a layer.
 * onCreate must build the presenter and read those arguments before onViewCreated binds the rows,
 * and the email subject text is chosen from the source screen.
 */
package com.melnofen.android.bbstudentshared.fragment.connect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class BbConnectFragment extends LayerFragment implements View.OnClickListener, BbConnectContract.View {

    /**
     * Created in onCreate, so it already exists when onViewCreated asks it for the email and
     * phone.
     */
    private BbConnectContract.Presenter presenter;

    /**
     * Set in onViewCreated; bindContactViews and onClick depend on them being found first.
     */
    private View               messageLayout;
    private View               phoneLayout;

    /**
     * Filled from the arguments in onCreate and left null when there are none; a null title
     * becomes "" in the email subject.
     */
    private String title   = null;
    private ConnectFrom connectFrom = null;

    /**
     * Arguments store the ordinal, not the name, so reordering these constants changes which
     * source a stored value maps to; ACADEMIC_PLAN is saved as 2.
     */
    public enum ConnectFrom {
        PROGRAM_OVERVIEW,
        COURSE_TIMELINE,
        ACADEMIC_PLAN,
        PLANNER_BASE,
        DISCOVER_BASE
    }

    @Override
    public void doStartDial(String nativeDialString) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        Intent newIntent = new Intent();
        newIntent.setAction(Intent.ACTION_DIAL);
        newIntent.setData(Uri.parse(nativeDialString));
        // With no app to handle the intent, the error is logged and swallowed, so the tap simply
        // does nothing.
        try {
            startActivity(newIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Logr.warn(getClass().getSimpleName(), "ActivityNotFoundException, Intent " + newIntent);
        }
    }

    @Override
    public void doStartSendEmail(String mailToAddress) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that send messages to an
        // address.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(mailToAddress));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, buildEmailSubject());

        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Logr.warn(getClass().getSimpleName(), "ActivityNotFoundException, Intent " + emailIntent);
        }

    }

    /**
     * Same as the three-argument form with isModal false.
     */
    public static void startConnectFragment(final String serviceName, final ConnectFrom connectFrom) {
        startConnectFragment(serviceName, connectFrom, false);
    }

    public static void startConnectFragment(final String title, final ConnectFrom connectFrom, boolean isModal) {

        BbConnectFragment connect = new BbConnectFragment();

        // startConnectFragment saves EXTRA_TITLE and extra_item_data, and onCreate reads them back
        // under the same keys; EXTRA_IS_MODAL is not read anywhere in this class.
        Bundle b = new Bundle();
        b.putBoolean("EXTRA_IS_MODAL", isModal);
        b.putString("EXTRA_TITLE", title);
        b.putInt("extra_item_data", connectFrom.ordinal());
        connect.setArguments(b);

        LayerConductor.getInstance().addLayer(connect);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BbConnectPresenter(this);

        Bundle extras = getArguments();

        if (extras != null) {
            title = extras.getString("EXTRA_TITLE");
            // Bundle.getInt returns 0 for a missing key, so arguments without this entry map to
            // PROGRAM_OVERVIEW.
            connectFrom = ConnectFrom.values()[extras.getInt("extra_item_data")];
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent and returned unattached; the fragment framework adds
        // it to the container.
        View v = inflater.inflate(R.layout.shared_connect_screen_fragment_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageLayout = ViewUtil.findViewById(view, com.melnofen.android.contactadvisor.R.id.layout_image_view_message);
        phoneLayout = ViewUtil.findViewById(view, com.melnofen.android.contactadvisor.R.id.layout_image_view_phone);

        // The presenter loaded these values in its constructor, so no further lookup happens here.
        bindContactViews(view, presenter.getEmailAddress(), presenter.getPhoneNumber());

    }

    /**
     * bindContactViews handles each row separately: an empty value hides the row, and a non-empty
     * one shows it, sets its text and routes its clicks to onClick.
     */
    private void bindContactViews(View view, final String emailAddress, final String phoneNumber) {
        if (StringUtil.isEmpty(emailAddress)) {
            messageLayout.setVisibility(View.GONE);
        } else {
            messageLayout.setVisibility(View.VISIBLE);
            messageLayout.setOnClickListener(this);

            TextView emailAddressView = (TextView) ViewUtil.findViewById(view, com.melnofen.android.contactadvisor.R.id.text_view_email_address);
            emailAddressView.setText(emailAddress);
        }


        if (StringUtil.isEmpty(phoneNumber)) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.setOnClickListener(this);

            TextView phoneNumberView = (TextView) ViewUtil.findViewById(view, com.melnofen.android.contactadvisor.R.id.text_view_phone_number);
            phoneNumberView.setText(phoneNumber);

            // The message row's visibility is already final here because it is set above. If the
            // email is empty, the message row is GONE and the divider shows; if both rows show,
            // the divider is hidden.
            View divider = phoneLayout.findViewById(R.id.phone_upper_divider);
            divider.setVisibility(messageLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);
        Resources resources = getResources();

        String name = resources.getString(R.string.student_apt_connect_screen_title);

        TextView title = (TextView) headerView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_title);
        title.setText(name);

        // The close icon is only set up in a modal layer, and onClick checks the same condition
        // before finishing.
        if (isModalLayer()) {
            BbTintImageView icon = (BbTintImageView) headerView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_icon_left);

            icon.setImageResource(com.melnofen.android.appkit.R.drawable.shared_icon_close);
            icon.setColorFilter(ColorUtil.getSelector(resources.getColor(com.melnofen.android.appkit.R.color.white), resources.getColor(com.melnofen.android.appkit.R.color.purple), resources.getColor(com.melnofen.android.appkit.R.color.white)));
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // library resource ids are not constants, so no switch here
        if (id == com.melnofen.android.contactadvisor.R.id.layout_image_view_message || id == com.melnofen.android.contactadvisor.R.id.layout_image_view_phone) {
            // Inside this branch the id must be one of the two rows, so any id other than the
            // phone row means the email row.
            if (id == com.melnofen.android.contactadvisor.R.id.layout_image_view_phone) {
                presenter.startPhoneCall();
            } else {
                presenter.startSendEmail();
            }
        } else if (isModalLayer() && id == com.melnofen.android.bblearnshared.R.id.layer_header_icon_left) {
            finish();
        }

    }

    /**
     * buildEmailSubject picks a string resource by connectFrom and formats it with the title. For
     * example, COURSE_TIMELINE with title "Math" yields the timeline subject formatted with
     * "Math".
     */
    private String buildEmailSubject() {

        String emailSubject = ""; // empty for default

        // -1 marks that no resource was chosen, in which case the subject stays "".
        int resId = -1;

        switch (connectFrom) {
            case PROGRAM_OVERVIEW:
                resId = R.string.student_apt_service_support_email_subject_from_program_overview;
                break;
            case COURSE_TIMELINE:
                resId = R.string.student_apt_service_support_email_subject_from_course_timeline;
                break;
            case ACADEMIC_PLAN:
                resId = R.string.student_apt_service_support_email_subject_from_academic_plan;
                break;
            case PLANNER_BASE:
                resId = R.string.student_apt_service_support_email_subject_from_planner_base;
                break;
            case DISCOVER_BASE:
                resId = R.string.student_apt_service_support_email_subject_from_discover_base;
                break;
        }

        if (resId != -1) {
            emailSubject = getString(resId, title == null ? "" : title);
        }
        return emailSubject;
    }
}
