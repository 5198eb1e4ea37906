/*
 * Runs the screen where an announcement is written or edited: onCreateView inflates the form once,
 * reads the arguments and any saved state, and wires the views to this fragment and to small
 * listener objects. Decisions go to CourseAnnouncementNewPresenter, which calls back through the
 * NewViewer methods to enable the create button, show schedule dates, open dialogs and move to the
 * next step. Subject text reaches the presenter through afterTextChanged. The body comes from a
 * "bbeditor" component for Ultra courses or from AnnouncementCreateContentFragment otherwise. The
 * release, keep-until and send-email state is held by the presenter, saved in onSaveInstanceState
 * and replayed into the presenter when the view is rebuilt.
 */
package com.melnofen.android.bbcourse.announcementcreate.create;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.bbcourse.announcementcreate.createcontent.AnnouncementCreateContentFragment;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimatorHolder;
import unnamed.DismissOnPrimaryListener3;
import unnamed.AnnouncementNavigationListener;
import unnamed.CheckedChangeListener;
import unnamed.ReleaseTimePickerListener;
import unnamed.KeepUntilClickListener;
import unnamed.AnnouncementDialogListener;
import unnamed.DismissDialogListener6;

/**
 * The fragment is itself the click listener, the subject text watcher, the back handler and the
 * presenter's viewer, so all these callbacks land on one instance and share its fields.
 */
public class CourseAnnouncementNewFragment extends ComponentFragment implements OnBackEventListener, CourseAnnouncementNewContract.NewViewer, TextWatcher, View.OnClickListener {
    public View scrollRoot;
    /**
     * Elapsed-realtime milliseconds of the last click that onClick accepted; onClick compares
     * against it to drop rapid repeats.
     */
    public long lastClickTime;
    public Announcement announcement;
    /**
     * Loaded from the edited announcement, then refreshed from the subject field by
     * showCancelDialog and showConfirmAnnouncement.
     */
    public String subject;
    /**
     * Starts as an empty string for a new announcement; edit mode replaces it with the
     * announcement's content, which may be null, and setComment handles that case.
     */
    public String comment = "";
    /**
     * Read only in edit mode, where it pre-checks the send-email switch if the user also has an
     * email address.
     */
    public boolean mailPushNotify;
    public String instructorName;
    public String instructorAvatar;
    public String instructorInitial;
    public String courseId;
    public String xsrfToken;
    public boolean isOrganization;
    public boolean haveEmailAddress;
    /**
     * Comes from the "edit_announcement" argument, but a saved state value overrides it and
     * onSaveInstanceState writes it back.
     */
    public boolean isEditing;
    public boolean isDraft;
    public RoleMembershipType roleMembershipType;


    public BbToolbar toolbar;
    public BbKitEditText subjectEditText;
    public BbKitTextView commentTextView;
    public BbKitButton cancelButton;
    public BbKitButton createButton;
    public ImageView clearSubjectButton;

    public View displayAfterContainer;
    public BbKitSwitch displayAfterSwitch;
    public TextView displayAfterDateText;
    public TextView displayAfterTimeText;

    public View keepUntilContainer;
    public BbKitSwitch displayUntilSwitch;
    public RelativeLayout hideDateTimeContainer;
    public BbKitTextView selectDateTimeText;
    public BbKitTextView invalidDateText;
    public TextView hideDateText;
    public TextView hideTimeText;

    public BbKitSwitch sendEmailSwitch;
    public ImageView contentImage;

    public LinearLayout addContentLayout;

    /**
     * Cached root view; onCreateView inflates and sets up the form only while this is null, so a
     * second view request reuses the same views, listeners and entered text.
     */
    public View rootView;

    /**
     * Created in onCreateView; most callbacks here call it without a null check, so they rely on
     * the view having been created first.
     */
    public CourseAnnouncementNewPresenter presenter;


    @Override
    public String getScreenTag() {
        return "course_announcement_create";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_announcement_new_fragment_create, container, false);
            if (getArguments() != null) {
                instructorName = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", null);
                instructorAvatar = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR", null);
                instructorInitial = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL", null);
                isOrganization = getArguments().getBoolean("is_organization", false);
                haveEmailAddress = getArguments().getBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", false);
                isEditing = getArguments().getBoolean("edit_announcement", false);
                isDraft = getArguments().getBoolean("is_draft", false);
                courseId = getArguments().getString("course_id");
                xsrfToken = getArguments().getString("BB_XSRFTOKEN");
                // Enum valueOf throws when the "course_role_membership" string is missing or is
                // not a constant name, so every caller that passes arguments has to supply it.
                roleMembershipType = RoleMembershipType.valueOf(getArguments().getString("course_role_membership"));
            }


            // ADJUST_PAN pans the window to keep the focused field above the soft keyboard instead
            // of resizing the layout.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // A saved state overrides the argument. onSaveInstanceState stores the current editing
            // flag here, so a recreated instance keeps it.
            if (savedInstanceState != null){
                isEditing =  savedInstanceState.getBoolean("edit_announcement",false);
            }

            scrollRoot = rootView.findViewById(R.id.scroll_root_content);

            if (presenter == null) {
                presenter = new CourseAnnouncementNewPresenter(this);
            }

            if (isEditing) {
                // requireArguments throws if there are no arguments. In edit mode the parcelable
                // supplies subject, content and mail flag, and its instructor name replaces the
                // one from the arguments.
                announcement = requireArguments().getParcelable("announcement");
                if (announcement != null) {
                    announcement.getId();
                    subject = announcement.getTitle();
                    comment = announcement.getContent();
                    mailPushNotify = announcement.isMailPushNotify();
                    if (announcement.getInstructor() != null) {
                        instructorName = announcement.getInstructor().getUserName();
                    }
                }
            }

            toolbar = rootView.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
            // getToolbar returns the field just assigned, so this guard only skips the setup when
            // the layout has no bb_toolbar.
            if (getToolbar() != null) {
                getToolbar().setNavIconStyle(Component.Mode.MODAL);
                getToolbar().setTitle(getString(R.string.bbcourse_announcement_create_fragment_title));
                getToolbar().addToolbarInteractionListener(new AnnouncementNavigationListener(this));
            }

            subjectEditText = (BbKitEditText) rootView.findViewById(R.id.announcement_new_subject_et);
            commentTextView = (BbKitTextView) rootView.findViewById(R.id.tv_course_content);
            contentImage = (ImageView) rootView.findViewById(R.id.img_content);
            cancelButton = (BbKitButton) rootView.findViewById(R.id.announcement_new_cancel_btn);
            createButton = (BbKitButton) rootView.findViewById(R.id.announcement_new_create_btn);
            clearSubjectButton = (ImageView) rootView.findViewById(R.id.iv_clear_subject);
            addContentLayout = rootView.findViewById(R.id.ll_add_content);
            hideDateTimeContainer = rootView.findViewById(R.id.rl_hide_date_time_container);

            cancelButton.setOnClickListener(this);
            createButton.setOnClickListener(this);
            addContentLayout.setOnClickListener(this);
            clearSubjectButton.setOnClickListener(this);
            // The watcher is attached before setSubject, so setting the text already runs
            // afterTextChanged. That sends the subject to the presenter and may show the clear
            // button, which the lines below hide again.
            subjectEditText.addTextChangedListener(this);

            setSubject(subject);
            setComment(comment);

            // Start with the clear button hidden whatever afterTextChanged decided during setup.
            clearSubjectButton.setVisibility(View.GONE);

            //display after
            displayAfterSwitch = (BbKitSwitch) rootView.findViewById(R.id.switch_display_after);
            // Each switch gets its own CheckedChangeListener instance, told apart by the integer
            // passed with the fragment: 0 here, 1 for display until and 2 for send email.
            displayAfterSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

            displayAfterContainer = rootView.findViewById(R.id.display_after_view_container);
            displayAfterContainer.setOnClickListener(new ReleaseTimePickerListener(this));
            displayAfterDateText = (TextView) rootView.findViewById(R.id.tv_display_after_date);
            displayAfterTimeText = (TextView) rootView.findViewById(R.id.tv_display_after_time);

            //keep until
            displayUntilSwitch = (BbKitSwitch) rootView.findViewById(R.id.switch_display_until);
            displayUntilSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

            keepUntilContainer = rootView.findViewById(R.id.keep_until_view_container);
            keepUntilContainer.setOnClickListener(new KeepUntilClickListener(this));
            hideDateText = (TextView) rootView.findViewById(R.id.tv_display_hide_date);
            hideTimeText = (TextView) rootView.findViewById(R.id.tv_display_hide_time);
            selectDateTimeText = rootView.findViewById(R.id.tv_select_date_time);
            invalidDateText = rootView.findViewById(R.id.tv_invalid_date);

            //send email
            sendEmailSwitch = (BbKitSwitch) rootView.findViewById(R.id.switch_send_email_copy);
            // The send-email switch is shown and given a listener only when the user has an email
            // address; otherwise it stays hidden with no listener.
            if (haveEmailAddress) {
                sendEmailSwitch.setVisibility(View.VISIBLE);
                sendEmailSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
            } else {
                sendEmailSwitch.setVisibility(View.GONE);
            }

            // A dialog shown by showSendEmailDisabledDialog can be restored under the same tag
            // after recreation; here it gets a fresh listener bound to this instance.
            Fragment dialogFragment = getChildFragmentManager().findFragmentByTag("DIALOG_TAG_SEND_EMAIL_DISABLED");
            if (dialogFragment instanceof BbKitAlertDialog) {
                BbKitAlertDialog dialog = (BbKitAlertDialog) dialogFragment;
                dialog.setAlertDialogListener(new DismissDialogListener6(dialog));
            }

            // Replays the saved schedule: each switch is checked first and then the presenter
            // receives the stored time. A missing time reads as 0. For example, a saved state with
            // display-after on and time T checks the switch and passes T to
            // onReleaseOnDatetimeSelected.
            if (savedInstanceState != null) {
                boolean isDisplayAfterOn = savedInstanceState.getBoolean("STATE_KEY_IS_DISPLAY_AFTER_ON", false);
                long timeDisplayAfter = savedInstanceState.getLong("STATE_KEY_TIME_DISPLAY_AFTER", 0);
                boolean isDisplayUntilOn = savedInstanceState.getBoolean("STATE_KEY_IS_DISPLAY_UNTIL_ON", false);
                long timeDisplayUntil = savedInstanceState.getLong("STATE_KEY_TIME_DISPLAY_UNTIL", 0);
                boolean isSendEmailOn = savedInstanceState.getBoolean("STATE_KEY_IS_SEND_EMAIL_ON", false);

                // Restored even when the switch is hidden because there is no email address.
                sendEmailSwitch.setChecked(isSendEmailOn);

                if (isDisplayAfterOn) {
                    displayAfterSwitch.setChecked(true);
                    presenter.onReleaseOnDatetimeSelected(timeDisplayAfter);
                }

                if (isDisplayUntilOn) {
                    displayUntilSwitch.setChecked(true);
                    presenter.onKeepUntilDatetimeSelected(timeDisplayUntil);
                }
            }

            // Applies the margins for the current orientation right away; onConfigurationChanged
            // repeats this on rotation.
            updateMargins();

            // This block runs after the saved-state restore, so in edit mode the announcement's
            // own post and expire times are applied again and take precedence over the restored
            // ones.
            if (isEditing) {
                toolbar.setTitle(getString(R.string.bbcourse_announcement_create_edit_fragment_title));
                if (announcement != null) {
                    if (!CommonUtil.isUltra(courseId)) {
                        // For courses that are not Ultra, the plain-text body is also set as the
                        // hint of the comment view.
                        commentTextView.setHint(HtmlUtil.getPlainText(comment));
                    }
                    contentImage.setVisibility(View.GONE);
                    setSubject(subject);
                    // Both Long.MAX_VALUE and values of 0 or less count as "no date". A post time
                    // of 0 leaves the switch off, while any positive, non-maximal time turns it on
                    // and goes to the presenter.
                    if (announcement.getPostTime() != Long.MAX_VALUE && announcement.getPostTime() > 0) {
                        displayAfterSwitch.setChecked(true);
                        presenter.onReleaseOnDatetimeSelected(announcement.getPostTime());
                    }
                    if (announcement.getExpireTime() != Long.MAX_VALUE && announcement.getExpireTime() > 0){
                        displayUntilSwitch.setChecked(true);
                        presenter.onKeepUntilDatetimeSelected(announcement.getExpireTime());
                    }
                    // The switch is pre-checked only if it is visible (there is an email address)
                    // and the announcement had mail notification on.
                    if (haveEmailAddress && mailPushNotify) {
                        sendEmailSwitch.setChecked(true);
                    }
                }
            }

            // Runs last, so the draft title replaces both the create and the edit title.
            if (isDraft){
                getToolbar().setTitle(getString(R.string.bbcourse_announcements_create_Draft_announcement_title));
            }
        }
        // Returns the cached view, which is complete whether it was built now or earlier.
        return rootView;
    }

    /**
     * In portrait, the scroll content's horizontal margins are set to 0. In landscape, both are
     * set to the page-margin dimension. The layout params are changed in place, and nothing
     * happens when scrollRoot is missing or its params carry no margins.
     */
    public final void updateMargins() {
        if (scrollRoot != null && scrollRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollRoot.getLayoutParams();
            if (DeviceUtil.isPortrait(requireActivity())) {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.leftMargin = layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbcourse_announcement_create_page_margin_horizontal);
            }
            scrollRoot.invalidate();
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {

        // Two custom animator ids are turned into horizontal slides across the full screen width.
        // With a width of 1080, a pop-enter moves x from -1080 to 0 and an exit moves it from 0 to
        // -1080. Any other id falls through to the default.
        if (nextAnim == R.animator.bbcourse_announcement_pop_enter_from_left) {
            int screenWidth = DeviceUtil.getScreenWidth(requireActivity());
            return ObjectAnimator.ofFloat(getView(), "x", -screenWidth, 0);
        } else if (nextAnim == R.animator.bbcourse_announcement_exit_to_left) {
            int screenWidth = DeviceUtil.getScreenWidth(requireActivity());
            return ObjectAnimator.ofFloat(getView(), "x", 0, -screenWidth);
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens on the parent fragment manager for results under "result_announcement_content".
        // Because this fragment is the lifecycle owner, AndroidX delivers them only while it is at
        // least started.
        getParentFragmentManager().setFragmentResultListener("result_announcement_content", this, new AnimatorHolder(20, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Debounce: with an accepted click at 5000 ms, a click at 5600 ms is ignored (600 < 1000),
        // and one at 6000 ms is accepted. lastClickTime moves only on accepted clicks.
        long nowTime = SystemClock.elapsedRealtime();
        // Ignore clicks that follow the previous one within a second
        if (nowTime - lastClickTime >= 1000L) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (v.getId() == R.id.announcement_new_cancel_btn) {
                presenter.cancelToShowDialog();
            } else if (v.getId() == R.id.iv_clear_subject) {
                if (subjectEditText.getText() != null) {
                    subjectEditText.getText().clear();
                }
            } else if (v.getId() == R.id.announcement_new_create_btn) {
                presenter.switchToConfirm();
            } else if (v.getId() == R.id.ll_add_content) {
                // When editing a course that is not Ultra, the content editor is not opened; an
                // alert is shown instead.
                if (isEditing && !CommonUtil.isUltra(courseId)) {
                    showEditAlertDialog();
                    return;
                }
                presenter.switchToCreateContent();
            }
        }
    }

    @Override
    public boolean onBackEvent() {
        // The presenter runs its cancel flow first; whether the back event counts as consumed is
        // left to the superclass result.
        presenter.cancelToShowDialog();
        return super.onBackEvent();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The && means requestFocusFromTouch runs only for non-empty text, and the clear button
        // shows only when that call reports that the field has focus.
        clearSubjectButton.setVisibility(s.length() > 0 && subjectEditText.requestFocusFromTouch() ? View.VISIBLE : View.GONE);
        // Each edit sends the trimmed subject, so spaces alone count as an empty subject for the
        // presenter.
        presenter.populateSubject(subjectEditText.getInputText().trim());
    }

    @Override
    public void setSubject(String subject) {
        subjectEditText.setText(this.subject);
    }

    @Override
    public String getSubject() {
        // Trimmed, matching what afterTextChanged sends to the presenter.
        return subjectEditText.getInputText().trim();
    }

    @Override
    public void showKeepUntil(boolean show) {
        keepUntilContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showKeepUntilDatetime(String date, String time, boolean isValid) {
        hideDateText.setText(date);
        hideTimeText.setText(time);

        // If either the date or the time is null, the "select date and time" prompt replaces the
        // value row. The non-short-circuit | gives the same result here because both checks have
        // no side effects.
        if (date == null | time == null) {
            hideDateTimeContainer.setVisibility(View.GONE);
            selectDateTimeText.setVisibility(View.VISIBLE);
        } else {
            hideDateTimeContainer.setVisibility(View.VISIBLE);
            selectDateTimeText.setVisibility(View.GONE);
        }

        // Validity toggles the strike-through bit on both labels: & ~flag clears it and | flag
        // sets it, so the other paint flags are kept. The invalid-date message is shown only when
        // the value is invalid.
        if (isValid) {
            invalidDateText.setVisibility(View.GONE);
            hideDateText.setPaintFlags(hideDateText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            hideTimeText.setPaintFlags(hideTimeText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            invalidDateText.setVisibility(View.VISIBLE);
            hideDateText.setPaintFlags(hideDateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            hideTimeText.setPaintFlags(hideTimeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void showReleaseOn(boolean show) {
        displayAfterContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReleaseOnDatetime(String date, String time) {
        displayAfterDateText.setText(date);
        displayAfterTimeText.setText(time);
    }

    @Override
    public void checkSendEmailSwitch(boolean checked) {
        sendEmailSwitch.setChecked(false);
    }

    @Override
    public void showSendEmailDisabledDialog() {
        // Shown in the child fragment manager under the tag that onCreateView looks up to reattach
        // a listener after recreation.
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bbcourse_announcement_create_send_email_disable_title), getString(R.string.bbcourse_announcement_create_send_email_disable_alert), null);
        dialog.setAlertDialogListener(new DismissDialogListener6(dialog));
        dialog.show(getChildFragmentManager(), "DIALOG_TAG_SEND_EMAIL_DISABLED");
    }

    @Override
    public void showCancelDialog() {
        // The fields are refreshed from the views before deciding. The activity closes at once
        // only when subject and comment trim to empty and all three presenter flags are off; for
        // example, a subject of "   " with every switch off closes without asking.
        subject = subjectEditText.getInputText().trim();
        comment = commentTextView.getText().toString().trim();
        if (StringUtil.isEmpty(subject) && StringUtil.isEmpty(comment) && !presenter.isDisplayAfterOn() && !presenter.isDisplayUntilOn() && !presenter.isSendEmailOn()) {
            requireActivity().finish();
        } else {
            String title;
            String content;
            if (isEditing) {
                title = getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_title);
                content =getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_description);
            } else {
                title = getString(R.string.bbcourse_announcement_create_dialogue_cancel_title);
                content =getString(R.string.bbcourse_announcement_create_dialogue_cancel_description);
            }
            // Otherwise a yes/no dialog is shown, worded for editing or for creating. Its listener
            // is attached after show and receives this fragment.
            BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0, title, content, null, R.string.bbcourse_announcement_create_dialogue_cancel_yes_button, R.string.bbcourse_announcement_create_dialogue_cancel_no_button);
            dialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_CANCEL");
            dialog.setAlertDialogListener(new AnnouncementDialogListener(this, dialog));
        }
    }

    /**
     * Uses the same tag as the cancel dialog, and its listener only closes the dialog on the
     * primary action.
     */
    public void showEditAlertDialog() {
        BbKitAlertDialog dialog = BbKitAlertDialog.createCloseAlertDialog(0, getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_browser_title), getString(R.string.bbcourse_announcement_create_dialogue_cancel_edit_browser_description), null);
        dialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_CANCEL");
        dialog.setAlertDialogListener(new DismissOnPrimaryListener3(dialog));
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait recompute the margins; any other orientation value is
        // ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                updateMargins();
                break;
        }
    }

    @Override
    public void setCreateButtonEnabled(boolean isEnabled) {
        // Acts only when the state actually changes. Tablets change just the background colour,
        // while phones also change the title colour. Alpha is forced to 1, so the disabled look
        // comes from the colours alone.
        if (createButton.isEnabled() != isEnabled) {
            if (DeviceUtil.isTablet(requireActivity())) {
                int colorOfCreateButton = isEnabled ? getResources().getColor(R.color.bbcourse_announcement_create_btn_color_dark_grey_tablet_bg_enable) :
                        getResources().getColor(R.color.bbcourse_announcement_create_btn_color_ghost_grey_tablet_create_bg_disable);
                createButton.setBackgroundColorForState(colorOfCreateButton, null);
            } else {
                int colorOfCreateButton = isEnabled ? getResources().getColor(R.color.bbcourse_announcement_create_btn_bg_color_white) :
                        getResources().getColor(R.color.bbcourse_announcement_create_btn_bg_color_hover_grey_disable);
                int colorOfCreateButtonTitle = isEnabled ? getResources().getColor(R.color.bbcourse_announcement_create_btn_color_dark_grey_normal) :
                        getResources().getColor(R.color.bbcourse_announcement_create_btn_color_middle_grey_create_disable);
                createButton.setBackgroundColorForState(colorOfCreateButton, null);
                createButton.setTitleColorForState(colorOfCreateButtonTitle, null);
            }
            createButton.setEnabled(isEnabled);
            createButton.setAlpha(1f);
        }
    }

    @Override
    public void showConfirmAnnouncement() {
        // Taken untrimmed here, unlike getSubject and showCancelDialog.
        subject = subjectEditText.getInputText();

        // Mostly uses the keys this fragment reads from its own arguments. It adds the schedule
        // times and the send-email flag from the presenter, copies the "announcement" parcelable
        // from this fragment's arguments, and calls name() on the role, which assumes the role was
        // read in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putString("NEW_ANNOUNCEMENT_SUBJECT", subject);
        bundle.putLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER", presenter.getReleaseOnTime());
        bundle.putLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL", presenter.getKeepUntilTime());
        bundle.putBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", presenter.isSendEmailOn());
        bundle.putString("course_id", courseId);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", instructorName);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR", instructorAvatar);
        bundle.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL", instructorInitial);
        bundle.putString("NEW_ANNOUNCEMENT_COMMENT", comment);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", haveEmailAddress);
        bundle.putBoolean("edit_announcement", isEditing);
        bundle.putBoolean("is_draft", isDraft);
        bundle.putParcelable("announcement",requireArguments().getParcelable("announcement"));
        bundle.putString("course_role_membership",roleMembershipType.name());

        // Swaps this screen in the announcement_create_fragment_container for the confirm fragment
        // carrying the bundle.
        replaceFragment(bundle, true, new CourseAnnouncementConfirmFragment(), R.id.announcement_create_fragment_container);
    }

    @Override
    public void showCreateContent() {
        // Ultra courses open the "bbeditor" component with request code 10. It receives the
        // current comment, course id, XSRF token, placeholder and title.
        if (CommonUtil.isUltra(courseId)) {

            ComponentURI.PathSegment pathSegment = ComponentURI.PathSegment.obtain("bbeditor")
                    .parameter("BB_EDITOR_COMMENT", comment)
                    .parameter("course_id", courseId)
                    .parameter("BB_XSRFTOKEN", xsrfToken)
                    .parameter("BB_EDITOR_PLACE_HOLDER", getString(R.string.bbcourse_announcement_create_add_content_hint))
                    .parameter("BB_EDITOR_TITLE", getString(R.string.bbcourse_announcement_create_content_title))
                    .build();
            startComponentForResult(ComponentURI.obtain()
                    .append(pathSegment)
                    .build(), 10);
        } else {
            Bundle bundle = new Bundle();
            // The local content fragment gets the comment with each "<br />" turned into a
            // newline, so "a<br />b" arrives as "a\nb". The pattern has no regex metacharacters,
            // so replaceAll matches it literally.
            bundle.putString("NEW_ANNOUNCEMENT_COMMENT", comment.replaceAll("<br />", "\n"));
            bundle.putBoolean("edit_announcement", isEditing);
            replaceFragment(bundle, true, new AnnouncementCreateContentFragment(), R.id.announcement_create_fragment_container);
        }
    }

    @Override
    public void setComment(String comment) {
        if (comment != null) {
            // Ultra courses and edit mode show the plain text flattened to a single line. Other
            // cases keep the plain text's line breaks, and a null comment clears the view.
            if (CommonUtil.isUltra(courseId) || isEditing) {
                commentTextView.setText(StringUtil.toSingleLine(HtmlUtil.getPlainText(comment)));
            } else {
                commentTextView.setText(HtmlUtil.getPlainText(comment));
            }
        } else {
            commentTextView.setText("");
        }
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    @Nullable
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Saves the presenter's schedule and email state plus the editing flag under the keys that
        // onCreateView reads back, so a recreated instance restores the switches and times.
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_KEY_IS_DISPLAY_AFTER_ON", presenter.isDisplayAfterOn());
        outState.putLong("STATE_KEY_TIME_DISPLAY_AFTER", presenter.getReleaseOnTime());
        outState.putBoolean("STATE_KEY_IS_DISPLAY_UNTIL_ON", presenter.isDisplayUntilOn());
        outState.putLong("STATE_KEY_TIME_DISPLAY_UNTIL", presenter.getKeepUntilTime());
        outState.putBoolean("STATE_KEY_IS_SEND_EMAIL_ON", presenter.isSendEmailOn());
        outState.putBoolean("edit_announcement",isEditing);
    }

}
