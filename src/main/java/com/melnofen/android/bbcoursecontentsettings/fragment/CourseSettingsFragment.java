/*
 * Shows the settings of one course content item, lets the user edit and submit them, and lets the
 * user delete the item. loadArguments reads the item's detail and flags from the fragment
 * arguments. initVar binds the views, creates the presenter once and makes visible the setting
 * groups that the detail lists; setSettingsData then fills the controls from settingsDetail.
 * onClick opens date pickers, an input fragment, the web page or a delete confirmation. Submitting
 * copies the controls back into settingsDetail for the presenter, which reports back through the
 * SettingsViewer methods; these share settingsDetail, alertDialog and the handler.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostActivity;
import com.melnofen.android.bbcoursecontentsettings.optionsfragment.CourseContentSettingsInputFragment;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsCreateAccessibilityHelper;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsUiUtil;
import com.melnofen.android.bbcoursecontentsettings.util.SettingsScreenBuilder;
import com.melnofen.android.bbcoursecontentsettings.view.ContentSettingsDescriptionSwitch;
import com.melnofen.android.bbcoursecontentsettings.view.DatetimePickerDialog;
import com.melnofen.android.bbcoursecontentsettings.view.DueDateTextView;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleEditView;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimatorHolder;
import unnamed.SubmitStatusRunnable;
import unnamed.CourseSettingsRetryAction;
import unnamed.OptionSelectionResultListener;
import unnamed.CourseSettingsSwitchListener;
import unnamed.CourseSettingsDialogListener;
import unnamed.CourseSettingsDismissListener;
import unnamed.DismissOnPrimaryListener6;
import unnamed.FilterDeleteDialogListener;
import unnamed.DatetimePickerListener;

public class CourseSettingsFragment extends ComponentFragment implements BbToolbar.OnToolbarChildClickListener, CourseSettingsContract.SettingsViewer, TextWatcher, View.OnClickListener {
    public static final String TAG = CourseSettingsFragment.class.getName();
    /**
     * Time from SystemClock.elapsedRealtime of the last click that onClick accepted; it starts at
     * 0, so the first click always passes the one-second check.
     */
    public long lastClickTime;
    public BbToolbar toolbar;
    public View rootView;
    public BBKitHeaderTitleView headerTitleView;
    public BbKitEditText titleEditText;
    public ScrollView scrollRoot;
    public LinearLayout gradingSubmissionContainer;
    public BBKitDoubleTextView descriptionView;
    public LinearLayout maxPointDescriptionContainer;
    public LinearLayout detailInformationContainer;
    public BBKitDoubleTextView visibilityView;
    public BBKitDoubleEditView maxPointsView;
    public BBKitDoubleTextView attemptsView;
    public BbKitSwitch displayCourseContentSwitch;
    public BbKitTextView viewOnWebText;
    public ContentSettingsDescriptionSwitch postFirstSwitch;
    public BbKitSwitch editDeleteEntriesSwitch;
    public BbKitSwitch editDeleteCommentsSwitch;
    public ContentSettingsDescriptionSwitch gradeJournalSwitch;
    public ContentSettingsDescriptionSwitch gradesDiscussionSwitch;
    public BbKitButton cancelButton;
    public BbKitButton submitButton;
    public DueDateTextView dueDatePicker;
    public DueDateTextView participationDatePicker;
    public FrameLayout offlineBar;
    public BbKitTextView maxPointNoEditText;
    /**
     * Working copy of the description; setContentDescriptionText updates it, and submit and the
     * input fragment read it, so it can differ from settingsDetail until a submit.
     */
    public String contentDescription;
    public String title;
    public boolean isOrganization;
    /**
     * Passed to presenter.deleteContent by deleteSettings; nothing shown in this class assigns it,
     * so it keeps its default of false unless set from outside.
     */
    public boolean deleteGradeData;


    public CourseSettingsPresenter presenter;
    /**
     * Built once by showProcessingDialog and reused, so the submit and delete flows drive the same
     * dialog through start, stop and dismiss.
     */
    public BbKitAlertDialog alertDialog;


    /**
     * The item being edited. It comes from the arguments at first and from setSettings after a
     * reload, and postEditContentSettings writes the edited values into this same object before it
     * is submitted.
     */
    public ContentSettingsDetail settingsDetail;
    /**
     * Set when the web page is opened, so that onResume reloads the detail once when the user
     * comes back.
     */
    public boolean webPageOpened;

    /**
     * Copied from the detail in loadArguments and sent back unchanged on submit; nothing in this
     * class edits it.
     */
    public int attemptCount;
    public boolean isAttachmentDocument;
    public ContentType contentType;

    public ContentItemType contentItemType;

    /**
     * Returns the host activity, so it is null while the fragment is detached; the presenter and
     * the dialog code use it to look up strings.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showSettingsLoading() {
        showLoading();
    }

    @Override
    public void hideSettingsLoading() {
        loadingFinished();
    }

    /**
     * Only logs the message; the screen shows nothing for this error.
     */
    @Override
    public void showSettingsError(String errorMessage) {
        Logr.error(TAG, "ErrorMessage " + errorMessage);
    }

    /**
     * Called with freshly loaded detail. loadArguments(false) keeps this new detail instead of the
     * argument copy and refreshes title, description, attempt count and type from it. The controls
     * are then refilled, and the action buttons are enabled again after showOfflineError may have
     * disabled them.
     */
    @Override
    public void setSettings(ContentSettingsDetail detail) {
        settingsDetail = detail;
        loadArguments(false);
        setSettingsData();
        updateActionButtons(true);
    }

    /**
     * Builds the submitted detail from the current controls. An empty max-points field is sent as
     * Double.MAX_VALUE. The participation date replaces the due date whenever either grade switch
     * is on. Only discussions and journals take their gradable flag from a switch; every other
     * type keeps the loaded value.
     */
    @Override
    public void postEditContentSettings() {
        // Falls back to the generated default title when the user cleared the title field.
        String contentTitle = getDefaultTitle(title);
        Double maxPoints = maxPointsView.getValueString().isEmpty() ? Double.MAX_VALUE : Double.valueOf(maxPointsView.getValueString());

        long dueDate = presenter.getDueDateTime();
        if(gradesDiscussionSwitch.getSwitch().isChecked() || gradeJournalSwitch.getSwitch().isChecked()){
            dueDate = presenter.getParticipationDateTime();
         }
        boolean displayDisInCC = displayCourseContentSwitch.isChecked();
        boolean needPostFirst = postFirstSwitch.getSwitch().isChecked();
        boolean gradable;
        switch (contentItemType) {
            case ULTRA_DISCUSSION_THREAD:
                gradable = gradesDiscussionSwitch.getSwitch().isChecked();
                break;
            case JOURNAL:
                gradable = gradeJournalSwitch.getSwitch().isChecked();
                break;
            default:
                gradable = settingsDetail.isGradable();
                break;
        }

        boolean allowedEntries = editDeleteEntriesSwitch.isChecked();
        boolean allowedComments = editDeleteCommentsSwitch.isChecked();

        settingsDetail.setTitle(contentTitle);
        settingsDetail.setCourseContentDesc(contentDescription);
        settingsDetail.setAttemptCount(attemptCount);
        settingsDetail.setDueDate(dueDate);
        settingsDetail.setGrade(maxPoints);
        settingsDetail.setIsNeedToPostFirstDisc(needPostFirst);
        settingsDetail.setIsDisplayDiscInCourseContent(displayDisInCC);
        settingsDetail.setIsGradable(gradable);
        settingsDetail.setIsAllowedEntries(allowedEntries);
        settingsDetail.setIsAllowedComments(allowedComments);
         // Passes the same settingsDetail instance, so the fields set above are what the presenter
         // sends.
         presenter.submit(settingsDetail, isOrganization);
    }

    /**
     * Sets the submit button to the given state and does the same for the toolbar delete icon,
     * which is half transparent when disabled. The icon is left alone for an original-course media
     * item whose values say media content can't be deleted.
     */
    public final void updateActionButtons(boolean enabled) {
        submitButton.setEnabled(enabled);
        // The && binds tighter than ?:, so the deletable flag is read only when both hold,
        // original course view and media format; in every other case the result is true.
        boolean mediaContentAllowedToDelete = (settingsDetail.getCourseViewType() ==  CourseViewType.ORIGINAL_COURSE_VIEW)
                && isMediaFormat ?
                settingsDetail.getContentSettingValues().isMediaContentDeletable(): true;
        if (mediaContentAllowedToDelete && getToolbar() != null) {
            getToolbar().getActionView().setEnabled(enabled);
            getToolbar().getActionView().setAlpha(enabled ? 1.0f : 0.5f);
        }
    }


    /**
     * Reads the launch flags and ids from the arguments on every call. Only the first call (true,
     * from initVar) takes settingsDetail from the "AssessmentDetail" parcel; later calls keep the
     * detail that setSettings stored, and the derived fields are refreshed when a detail is
     * present.
     */
    public final void loadArguments(boolean shouldLoadDataAssessmentDetail) {
        isOrganization = getArguments().getBoolean("is_organization");
        isMediaFormat = getArguments().getBoolean("is_media_format");
        isCourseContentDiscussion = getArguments().getBoolean("course_content_discussion");
        threadId = getArguments().getString("thread_id");
        discussionContentId = getArguments().getString("discussion_content_id");
        loadDetailState = getArguments().getString("load_detail_state");
        // A missing "settings_content_item_type" leaves contentItemType null, and the switch in
        // postEditContentSettings would then throw.
        contentItemType = (ContentItemType) getArguments().getSerializable("settings_content_item_type");

        isAttachmentDocument = contentItemType == ContentItemType.ATTACHMENT_DOCUMENT;

        // first time to show settings data
        if (shouldLoadDataAssessmentDetail) {
            settingsDetail = getArguments().getParcelable("AssessmentDetail");
        }
        if (settingsDetail != null) {
            title = settingsDetail.getTitle();
            contentDescription = settingsDetail.getCourseContentDesc();
            attemptCount = settingsDetail.getAttemptCount();
            // ContentType.values()[n] picks the constant whose ordinal is n, so the outline type
            // id must lie between 0 and the number of constants minus 1.
            contentType = ContentType.values()[ settingsDetail.getCourseOutlineTypeId()];
        }
    }

    /**
     * Fills the screen from settingsDetail: toolbar title and delete icon, description,
     * visibility, title, attempts, due date, the discussion or journal grading block, and max
     * points. It finally hides the trailing divider of the two containers. It is called from
     * initVar and again after each reload, so every value it sets must come from the detail, not
     * from earlier UI state.
     */
    public void setSettingsData() {
        if (getToolbar() != null) {
            // presenter.fragment is set to this fragment in initVar, so these strings come from
            // this fragment's activity.
            CourseSettingsContract.SettingsViewer viewer = presenter.fragment;
            String toolbarTitle;
            switch (ContentType.values()[settingsDetail.getCourseOutlineTypeId()]) {
                case ASSIGNMENT:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_assignment_settings_title);
                    break;
                case TEST:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_test_settings_title);
                    break;
                case SCORM:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_scorm_settings_title);
                    break;
                case LINK:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_link_settings_title);
                    break;
                case LEARNINGMODULE:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_settings_title);
                    break;
                case FOLDER:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_folder_settings_title);
                    break;
                case DISCUSSION_THREAD:
                case GRADED_DISCUSSION_THREAD:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_discussion_settings_title);
                    break;
                case JOURNAL:
                    toolbarTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_journal_settings_title);
                    break;
                case DOCUMENT:
                    // Ultra courses decide by page type, original courses by attachment origin
                    boolean isDocumentTitle = settingsDetail.getCourseViewType() == CourseViewType.ULTRA_COURSE_VIEW
                            ? settingsDetail.isBbPage() : isAttachmentDocument;
                    toolbarTitle = isDocumentTitle
                            ? viewer.getContext().getString(R.string.bbcoursecontentsettings_document_settings_title)
                            : viewer.getContext().getString(R.string.bbcoursecontentsettings_file_settings_title);
                    break;
                // Types without their own title, such as SCORM in a way not listed here, leave the
                // toolbar title empty.
                default:
                    toolbarTitle = "";
                    break;
            }
            getToolbar().setTitle(toolbarTitle);
            // add delete icon
            if (contentItemType != ContentItemType.JOURNAL){
                boolean mediaContentAllowedToDelete = (settingsDetail.getCourseViewType() ==  CourseViewType.ORIGINAL_COURSE_VIEW)
                                   && isMediaFormat ?
                        settingsDetail.getContentSettingValues().isMediaContentDeletable(): true;
                if (mediaContentAllowedToDelete
                        && contentItemType != ContentItemType.ULTRA_DISCUSSION_THREAD  && getToolbar() != null) {
                    ImageView imageViewAction = getToolbar().getActionView();
                    imageViewAction.setVisibility(View.VISIBLE);
                    imageViewAction.setImageResource(R.drawable.bbcourse_content_settings_delete_default);
                    imageViewAction.setOnClickListener(this);
                }
            }
        }
        descriptionView.setValueString(contentDescription);

        // The two explicit states get their own text; any other detail item type is shown as
        // conditional release.
        if (settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.VISIBLE_TO_STUDENTS) {
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_visibletostudents));
        } else if (settingsDetail.getDetailItemType() == ContentSettingsDetail.DetailItemType.HIDDEN_FROM_STUDENTS) {
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_hiddenfromstudents));
        } else {
            visibilityView.setValueString(getString(R.string.bbcoursecontentsettings_settings_conditionalrelease));
        }
        titleEditText.setText(title);

        int attemptCount = settingsDetail.getAttemptCount();
        // -1 and Integer.MAX_VALUE both mean no limit: a count of 3 shows "3", while either marker
        // shows the unlimited string.
        String attemptsText = attemptCount == -1 || attemptCount == Integer.MAX_VALUE ?
                getString(R.string.bbcoursecontentsettings_unlimited) : String.valueOf(attemptCount);
        attemptsView.setValueString(attemptsText);
        // Gives the presenter the item's due date; the presenter is then expected to format it
        // back through showDueDatetime.
        presenter.setDueDateTime((settingsDetail.getDueDate()));

        if (settingsDetail.getConditionalAvailability() != null) {
            // An item that is both in a lesson and in a sequence can't have its visibility changed
            // here; the same condition blocks delete in onClick.
            if (settingsDetail.getConditionalAvailability().isInLesson() && settingsDetail.getConditionalAvailability().isInSequence()) {
                visibilityView.setEnabled(false);
            } else {
                visibilityView.setEnabled(true);
            }
        }

        // For Ultra discussions the grade switch follows the content type, so
        // GRADED_DISCUSSION_THREAD turns it on. The grading container is shown only in that case,
        // and the participation date is seeded from the due date.
        if (contentItemType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
            headerTitleView.setHeaderTitle(getString(R.string.bbcoursecontentsettings_participation_grading));
            boolean graded = ContentType.values()[settingsDetail.getCourseOutlineTypeId()] ==
                    ContentType.GRADED_DISCUSSION_THREAD;
            gradesDiscussionSwitch.getSwitch().setChecked(graded);
            gradingSubmissionContainer.setVisibility(graded ? View.VISIBLE : View.GONE);
            if (graded) presenter.setParticipationDateTime(settingsDetail.getDueDate());
            postFirstSwitch.setEnabled(settingsDetail.getContentSettingValues().isPostFirstEditable());
            postFirstSwitch.getSwitch().setChecked(settingsDetail.isIsNeedToPostFirstDisc());
            displayCourseContentSwitch.setChecked(settingsDetail.isDisplayDiscInCourseContent());

        }

        // Journals take graded from the gradable flag, and the grade switch is locked once the
        // journal has entries.
        if (contentItemType == ContentItemType.JOURNAL) {
            headerTitleView.setHeaderTitle(getString(R.string.bbcoursecontentsettings_participation_grading));
            boolean graded = settingsDetail.isGradable();
            gradeJournalSwitch.getSwitch().setChecked(graded);
            gradingSubmissionContainer.setVisibility(graded ? View.VISIBLE : View.GONE);
            if (graded) presenter.setParticipationDateTime(settingsDetail.getDueDate());
            editDeleteEntriesSwitch.setChecked(settingsDetail.isAllowedEntries());
            editDeleteCommentsSwitch.setChecked(settingsDetail.isAllowedComments());
            gradeJournalSwitch.setEnabled(!settingsDetail.isHasEntries());
        }
        // The cast to int drops any fraction, so a grade of 12.75 shows as "12".
        maxPointsView.setValueString(String.valueOf((int) settingsDetail.getGrade()));

        maxPointsView.setMaxTextLimit(5);
        boolean maxPointsEnabled = false;
        // Any exception while reading the flag leaves max points disabled, so the field becomes
        // read only instead of the screen failing.
        try {
            maxPointsEnabled = settingsDetail.getContentSettingValues().isMaxPointsEnabled();
        } catch (Exception exp) {
            Logr.error(TAG, exp.getMessage());
        }
        if (maxPointsEnabled) {
            maxPointDescriptionContainer.setVisibility(View.GONE);
        } else {
            maxPointsView.setEditable(false);
            // SCORM items get their own explanation of why points can't be edited; other types
            // keep the text from the layout.
            if (contentType == ContentType.SCORM) {
                maxPointNoEditText.setText(getString(R.string.bbcoursecontentsettings_maximum_points_description_scorm));
            }
        }

        // Runs last, after the grading container's visibility is decided, because the search only
        // looks at visible children.
        hideDivider(detailInformationContainer);
        hideDivider(gradingSubmissionContainer);
    }

    /**
     * Walks the children from last to first and, in the first visible child group whose tag equals
     * the settings string, hides that group's last child, which is its divider. A child with no
     * tag throws on equals; the catch logs it and ends the search, as does any other failure.
     */
    public final void hideDivider(ViewGroup viewGroup) {
        try {
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewGroup && childView.getVisibility() == View.VISIBLE
                        && childView.getTag().equals(getString(R.string.bbcoursecontentsettings_settings))) {
                    ViewGroup vgChild = (ViewGroup) childView;
                    vgChild.getChildAt(vgChild.getChildCount() - 1).setVisibility(View.GONE);
                    return;
                }
            }
        } catch (Exception ex) {
            Logr.error(TAG, "Unable to findView divider" + ex.getMessage());
        }
    }

    /**
     * Launch flags and ids from the arguments, refreshed by every loadArguments call and used by
     * delete and reload.
     */
    public boolean isMediaFormat;
    public boolean isCourseContentDiscussion;
    public String threadId;
    public String discussionContentId;
    public String loadDetailState;


    /**
     * Runs once per inflated root view. loadArguments(true) must come first, because the group
     * loop and setSettingsData both read settingsDetail. The presenter is built only when none
     * exists, with both date fields set to Long.MAX_VALUE, which showDueDatePicker treats as no
     * date chosen.
     */
    public void initVar(View rootView, @Nullable Bundle savedInstanceState) {
        loadArguments(true);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (presenter == null) {
            // Works only when the host is CourseContentSettingsHostActivity; any other activity
            // makes this cast throw.
            CourseContentSettingsDataProvider dataProvider = (CourseContentSettingsDataProvider) ((CourseContentSettingsHostActivity) getActivity()).getDataProvider();
            CourseSettingsPresenter settingsPresenter = new CourseSettingsPresenter(this, dataProvider);
            settingsPresenter.dueDateTime = Long.MAX_VALUE;
            settingsPresenter.participationDateTime = Long.MAX_VALUE;
            settingsPresenter.fragment = this;
            presenter = settingsPresenter;
        }

        toolbar = rootView.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setOnToolbarChildClickListener(this);
        scrollRoot = rootView.findViewById(R.id.scroll_root_content);
        titleEditText = rootView.findViewById(R.id.et_title);
        dueDatePicker = rootView.findViewById(R.id.due_date_picker);
        participationDatePicker = rootView.findViewById(R.id.participate_date_picker);
        descriptionView = rootView.findViewById(R.id.dtv_description);
        descriptionView.enableValueEllipse();
        visibilityView = rootView.findViewById(R.id.visibility);
        maxPointsView = rootView.findViewById(R.id.max_points);
        maxPointNoEditText = rootView.findViewById(R.id.tv_max_point_cant_edit);
        maxPointDescriptionContainer = rootView.findViewById(R.id.layout_max_point_description_container);
        detailInformationContainer = rootView.findViewById(R.id.detail_information_container);
        attemptsView = rootView.findViewById(R.id.attempts);
        gradesDiscussionSwitch = rootView.findViewById(R.id.switch_grades_discussion);
        displayCourseContentSwitch = rootView.findViewById(R.id.switch_display_course_content);
        postFirstSwitch = rootView.findViewById(R.id.switch_post_first);
        gradingSubmissionContainer = rootView.findViewById(R.id.layout_grading_submission_container);
        headerTitleView = rootView.findViewById(R.id.htv_grading_submission);


        cancelButton = rootView.findViewById(R.id.settings_cancel_btn);
        submitButton = rootView.findViewById(R.id.settings_submit_btn);
        viewOnWebText = rootView.findViewById(R.id.tv_view_on_web);
        offlineBar = rootView.findViewById(R.id.offline_bar);
        editDeleteEntriesSwitch = rootView.findViewById(R.id.switch_edit_delete_entries);
        editDeleteCommentsSwitch = rootView.findViewById(R.id.switch_edit_delete_comments);
        gradeJournalSwitch = rootView.findViewById(R.id.switch_grade_journal);

        CourseContentSettingsUiUtil.checkPageMargin(scrollRoot);

        // Built after the toolbar is bound, since it takes the toolbar; onResume and onDestroy
        // rely on it being set here.
        accessibilityHelper = new CourseContentSettingsCreateAccessibilityHelper(toolbar, this);

        dueDatePicker.setOnClickListener(this);
        participationDatePicker.setOnClickListener(this);
        descriptionView.setOnClickListener(this);
        visibilityView.setOnClickListener(this);
        attemptsView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        viewOnWebText.setOnClickListener(this);
        // Both grade switches get listeners built from this fragment and the values 0 and 1.
        gradesDiscussionSwitch.getSwitch().setOnCheckedChangeListener(new CourseSettingsSwitchListener(this, 0));
        gradeJournalSwitch.getSwitch().setOnCheckedChangeListener(new CourseSettingsSwitchListener(this, 1));

        titleEditText.addTextChangedListener(this);

        // Every group, and every option inside it, is passed to showSettingsGroup, which makes its
        // view visible; views for groups not listed keep their layout visibility.
        List<ConfigureContentSettings> configureContentSettings = settingsDetail.getContentSettingsConfigList();
        SettingsScreenBuilder screenBuilder =  new SettingsScreenBuilder();
        for (ConfigureContentSettings settings: configureContentSettings){
            showSettingsGroup(screenBuilder, settings.getSettingsGroup());
            for (ConfigureContentSettings.SettingsGroupOptions settingsGroupOptions: settings.getSettingGroupOptions()){
                showSettingsGroup( screenBuilder, settingsGroupOptions);
            }

        }

        // Filled only after the listeners are attached, so setting checked states here also
        // reaches the switch listeners.
        setSettingsData();
    }


    /**
     * Opens the date and time picker for either the due date or the participation date, depending
     * on the option passed. A stored Long.MAX_VALUE, meaning no date, starts the picker at the
     * current time instead. The chosen value goes to a listener built with this fragment and the
     * option.
     */
    public final void showDueDatePicker(ConfigureContentSettings.SettingsGroupOptions settingsGroupOptions) {
        long dateTime = (settingsGroupOptions == ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE ?
                presenter.getDueDateTime() : presenter.getParticipationDateTime());
        if (dateTime == Long.MAX_VALUE) {
            dateTime = new Date().getTime();
        }

        DatetimePickerDialog dialog = new DatetimePickerDialog(getContext(), dateTime, 0L, 0L,
                new DatetimePickerListener(this, settingsGroupOptions));
        dialog.show();
    }

    /**
     * Asks the builder for the view id of the group and makes that view visible. Any failure, such
     * as no matching view, is logged and skipped, so the remaining groups in the loop in initVar
     * are still shown.
     */
    public final void showSettingsGroup(SettingsScreenBuilder screenBuilder, ConfigureContentSettings.Group group) {
        try {
            int viewId = screenBuilder.getViewId(group);
            View mainHeader = rootView.findViewById(viewId);
            mainHeader.setVisibility(View.VISIBLE);
        }
        catch (Exception exp){
            Logr.error(TAG, "Exception caught", exp);
            Logr.error(TAG, "Error finding view "+exp.getMessage());

        }
    }

    /**
     * Keeps the field and the visible text in step, since submit sends the field.
     */
    @Override public void setContentDescriptionText(String contentDescription) {
        this.contentDescription = contentDescription;
        descriptionView.setValueString(contentDescription);
    }

    @Override
    public void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void startAlertDialog() {
        if (alertDialog != null) {
            alertDialog.start();
        }
    }

    /**
     * Graded items get a custom layout dialog with padding removed. All other items get the plain
     * dialog from showDialog, with delete and cancel buttons. Both use FilterDeleteDialogListener,
     * told by its flag which kind was shown.
     */
    @Override public void showDeleteDialog(String title, String messagePlaceHolder, boolean isGraded) {
        if (isGraded) {
            BbKitAlertDialog alertDialog = BbKitAlertDialog.createViewComponentAlertDialog(R.layout.bbcourse_content_settings_layout_dialog_grades_switch, title,
                    messagePlaceHolder, null, R.string.bbcoursecontentsettings_delete_alert_delete_button, R.string.bbcoursecontentsettings_cancel_button);
            alertDialog.setAlertDialogListener(new FilterDeleteDialogListener(this, true));
            alertDialog.hideCustomViewPadding(true);
            alertDialog.show(getFragmentManager(), "custom_dialog");

        } else {
            showDialog(title, messagePlaceHolder,
                    null, getString(R.string.bbcoursecontentsettings_delete_alert_delete_button),
                    getString(R.string.bbcoursecontentsettings_cancel_button),
                    new FilterDeleteDialogListener(this, false));
        }
    }

    @Override public void showDueDatetime(CharSequence dueDate, CharSequence dueTime) {
        dueDatePicker.setValueOneString(dueDate.toString());
        dueDatePicker.setValueTwoString(dueTime.toString());
    }

    @Override public void showParticipationDatetime(CharSequence participationDate, CharSequence participationTime) {
        participationDatePicker.setValueOneString(participationDate.toString());
        participationDatePicker.setValueTwoString(participationTime.toString());
    }

    /**
     * The dialog is created only on the first call, so the operation, the dialog map and the
     * listeners from that first call stay in place. Later calls only show the same dialog again.
     */
    @Override
    public void showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation operation, HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogMap) {
        if (alertDialog == null) {
            alertDialog = BbKitAlertDialog.createCompoundDialog(true);
            alertDialog.setDialogModalHashMap(dialogMap);
            alertDialog.setAlertDialogListener(new CourseSettingsDialogListener(this, operation));
            alertDialog.setOnDismissListener(new CourseSettingsDismissListener(this));
        }
        alertDialog.show(getFragmentManager(), "SETTINGS_DIALOG_SUBMIT");
    }

    @Override
    public void publishResultActivity(int resultCode) {
        finishWithResult(resultCode);
    }

    @Override
    public void contentNotAvailableError() {
        finishWithResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
    }

    /**
     * Prefers the discussion content id from the arguments whenever it is non-null, and otherwise
     * deletes by the item's coursework id.
     */
    @Override public void deleteSettings() {
        presenter.deleteContent(settingsDetail.getCourseId(),
                discussionContentId !=null ? discussionContentId : settingsDetail.getCourseworkId(),
                deleteGradeData, isOrganization);
    }

    /**
     * Asks the presenter to reload using the current detail and the launch values. The assigned
     * group id is read from the host activity, so getContext must be that activity here.
     */
    public final void reloadDetail() {
        presenter.loadDetail(settingsDetail.getCourseId(), settingsDetail.getCourseworkId(), isOrganization, contentItemType,
                settingsDetail.getContentSettingValues().isOrgSelectionOnGradable(), threadId, settingsDetail.getDiscussionGroupId(), ((CourseContentSettingsHostActivity)getContext()).mAssignedGroupId, loadDetailState);
    }

    /**
     * Does nothing while detached; otherwise it sets the activity result and then finishes the
     * activity.
     */
    public final void finishWithResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
            finishActivity();
        }
    }


    /**
     * Replaces the settings container with an input fragment for one field. The fragment is given
     * the current visibility, attempts, description, sequential flag and course view type. It is
     * put on the back stack so back returns to this screen, and committing with state loss lets it
     * run even after the state has been saved.
     */
    public final void openInputFragment(CourseContentSettingsConstants.DetailsType enterData) {
        CourseContentSettingsInputFragment inputFragment = new CourseContentSettingsInputFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAILS_TYPE", enterData);
        bundle.putSerializable("VISIBILITY_TYPE", settingsDetail.getDetailItemType());
        bundle.putInt("ATTEMPTS_COUNT", settingsDetail.getAttemptCount());
        bundle.putString("EDIT_DESCRIPTION", contentDescription);
        bundle.putBoolean("IS_SEQUENTIAL",
                        settingsDetail.getConditionalAvailability() != null? settingsDetail.getConditionalAvailability().isSequential() : false);
        bundle.putSerializable("COURSE_VIEW_TYPE", settingsDetail.getCourseViewType());
        inputFragment.setArguments(bundle);
        // Two of these animator ids are intercepted by onCreateAnimator below and replaced with
        // slides computed from the screen width.
        transaction.setCustomAnimations(R.animator.bbcourse_content_settings_enter_from_right,
                R.animator.bbcourse_content_settings_exit_to_left,
                R.animator.bbcourse_content_settings_pop_enter_from_left,
                R.animator.bbcourse_content_settings_pop_exit_to_right);

        transaction.replace(R.id.course_settings_fragment_container, inputFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Disables submit and delete and shows the offline bar with a retry action for this fragment;
     * any exception is only logged.
     */
    @Override
    public void showOfflineError() {

        try {
            updateActionButtons(false);
            showOfflineMsg(null,  new CourseSettingsRetryAction(this),  offlineBar);
        }
        catch (Exception exp){
            Logr.error(exp.getMessage());
        }
    }


    @Override
    public String getScreenTag() {
        return "course_announcement_create";
    }

    @Override
    public void onNavigationIconClick() {
        finishActivity();

    }

    @Override
    public void onMenuIconClick() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Clicks within 1000 ms of the last accepted click are dropped. For example, clicks at 5000
     * and 5600 ms give 600, which is less than 1000, so the second is ignored. Ignored clicks
     * don't move lastClickTime.
     */
    @Override
    public void onClick(View v) {
        // ignore repeated clicks within one second
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.due_date_picker) {
            showDueDatePicker(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE);
        } else if (v.getId() == R.id.dtv_description) {
            openInputFragment(CourseContentSettingsConstants.DetailsType.DESCRIPTION);
        } else if (v.getId() == R.id.visibility) {
            openInputFragment(CourseContentSettingsConstants.DetailsType.VISIBILITY);
        } else if (v.getId() == R.id.attempts) {
            openInputFragment(CourseContentSettingsConstants.DetailsType.ATTEMPTS);
        } else if (v.getId() == R.id.settings_cancel_btn) {
            finishActivity();
        } else if(v.getId() == R.id.iv_clear_subject){
            titleEditText.getText().clear();
        }else if(v.getId() == R.id.participate_date_picker){
            showDueDatePicker(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_PARTICIPATION);
        }else if(v.getId() == R.id.tv_view_on_web){
            // Without a web URL nothing opens and webPageOpened stays false, so onResume won't
            // reload.
            if (settingsDetail.getSettingsWebUrl().isEmpty()) {
                Logr.error(TAG, "Unable to get URL for EditOnWeb");
                return;
            }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingsDetail.getSettingsWebUrl()));
                startActivity(intent);
                webPageOpened = true;
        }else if (v.getId() == R.id.settings_submit_btn) {
                // Must be read before postEditContentSettings, which builds the submitted title
                // from this field.
                title = titleEditText.getText().toString();
               // The processing dialog is requested before the submit, so that the submit's result
               // stops a dialog that is there.
               presenter.showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation.SUBMIT);
                postEditContentSettings();
        } else if (getToolbar() != null && v == getToolbar().getActionView()) {
            // items inside a sequenced lesson can't be deleted from here
            if (settingsDetail != null && settingsDetail.getConditionalAvailability() != null
                    && settingsDetail.getConditionalAvailability().isInLesson()
                    && settingsDetail.getConditionalAvailability().isInSequence()) {
                showDialog(null, getString(R.string.bbcoursecontentsettings_learning_module_remove_sequence_warning), null,
                        getString(com.melnofen.android.appkit.R.string.ok), null, new DismissOnPrimaryListener6());
                return;
            }
            CourseSettingsContract.SettingsViewer viewer = presenter.fragment;
            String deleteTitle;
            switch (ContentType.values()[settingsDetail.getCourseOutlineTypeId()]) {
                case ASSIGNMENT:
                    deleteTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_assignment_alert_title);
                    break;
                case TEST:
                    deleteTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_test_alert_title);
                    break;
                case FOLDER:
                    deleteTitle = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_alert_title);
                    break;
                default:
                    deleteTitle = String.format(
                            viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_title),
                            presenter.getContentTitle(settingsDetail, isAttachmentDocument));
                    break;
            }
            String message;
            // ORIGINAL_WITH_SUBMISSION alone uses the graded dialog and returns early; every other
            // criterion sets message and reaches the plain dialog at the end.
            switch (settingsDetail.getContentDeleteCriteria()) {
                case ORIGINAL_WITH_SUBMISSION:
                    viewer.showDeleteDialog(deleteTitle,
                            ContentType.values()[settingsDetail.getCourseOutlineTypeId()] == ContentType.ASSIGNMENT
                                    ? viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_assignment_grade_attempt_alert_description)
                                    : String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_grade_attempt_alert),
                                    presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument)), true);
                    return;
                case ULTRA_WITH_SUBMISSION:
                    // The lowercase content title is passed twice because this string takes it in
                    // two places.
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_submission_alert),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument));
                    break;
                case NON_GRADABLE_CONTENT_TYPE:
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument));
                    break;
                case ULTRA_GRADED_DISCUSSION:
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description),
                            viewer.getContext().getString(R.string.bbcoursecontentsettings_graded_discussion_delete_message));
                    break;
                case ULTRA_NON_GRADED_DISCUSSION:
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description),
                            viewer.getContext().getString(R.string.bbcoursecontentsettings_discussion_title).toLowerCase());
                    break;
                case ULTRA_GRADABLE_SCORM_WITH_SUBMISSION:
                case ULTRA_GRADABLE_SCORM_WITHOUT_SUBMISSION:
                case ULTRA_NON_GRADABLE_SCORM:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_scorm_graded_description);
                    break;
                case EMPTY_LM:
                case EMPTY_FOLDER:
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_empty_folder_title),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument));
                    break;
                case FOLDER_WITH_NON_GRADED_ITEMS_ORIGINAL:
                case FOLDER_WITH_NON_GRADED_ITEMS_ULTRA:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_multiple_items_description);
                    break;
                case FOLDER_WITH_GRADED_ITEMS_ORIGINAL:
                case FOLDER_WITH_GRADED_ITEMS_ULTRA:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_item_with_grade_description);
                    break;
                case FOLDER_WITH_DISCUSSION_ORIGINAL:
                case FOLDER_WITH_DISCUSSION_ULTRA:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_multiple_items_with_discussion_description);
                    break;
                case LM_WITH_NON_GRADED_ITEMS:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_description);
                    break;
                case LM_WITH_GRADED_ITEMS:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_grade_description);
                    break;
                case LM_WITH_DISCUSSION:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_discussion_description);
                    break;
                case LM_WITH_SINGLE_DISCUSSION:
                    message = viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_discussion_description);
                    break;
                // Any criterion not listed uses the no-submission message, again with the
                // lowercase title twice.
                default:
                    message = String.format(viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_no_submission_alert),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument),
                            presenter.getLowercaseContentTitle(settingsDetail, isAttachmentDocument));
                    break;
            }
            viewer.showDeleteDialog(deleteTitle, message, false);
        }
  }

    /**
     * An emptied title field shows the generated default as its hint, for example the default
     * prefix, the content title and the day/month/two-digit year without zero padding.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(titleEditText.getText().toString())) {
            titleEditText.setHint(getDefaultTitle(null));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The root view is kept after the first inflate, so a later call, such as returning from the
     * input fragment's back stack entry, reuses it, and initVar runs only once.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bbcourse_content_settings, container, false);
            initVar(rootView, savedInstanceState);

        }
        return rootView;
    }

    /**
     * Page margins are worked out again only for a portrait or landscape orientation.
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            CourseContentSettingsUiUtil.checkPageMargin(scrollRoot);
        }
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Lets the accessibility helper created in initVar release what it holds after this fragment
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accessibilityHelper.onDestroy();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; that case is
     * only logged.
     */
    public final void finishActivity() {
        try {
            requireActivity().finish();
        } catch (IllegalStateException e) {
            Logr.error(e.getMessage());
        }
    }

    public CourseContentSettingsCreateAccessibilityHelper accessibilityHelper;


    /**
     * Returns the title unchanged unless it is null or empty. In that case it builds the default
     * prefix, a space, the content title from the presenter, a space, and today's date in "d/M/yy"
     * format.
     */
    public final String getDefaultTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.bbcoursecontentsettings_new_default_title)
                    .concat(" ").concat(presenter.getContentTitle(settingsDetail, isAttachmentDocument))
                    .concat(" ").concat(presenter.convertDateFormat(new Date(), "d/M/yy"));
        }
        return title;
    }

    /**
     * Listeners for text edits and option selections are registered on the parent fragment manager
     * with this fragment as lifecycle owner, so results posted under these keys reach them once
     * this fragment is started.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getParentFragmentManager().setFragmentResultListener("result_content_text_edit", this, new AnimatorHolder(23, this));
        getParentFragmentManager().setFragmentResultListener("result_content_option_selection", this, new OptionSelectionResultListener(this));
    }

    /**
     * On each resume, accessibility focus moves to the title and the keyboard is hidden. If there
     * is no connection, the offline state is shown. Otherwise, when returning from the web page,
     * the detail is reloaded once and the result is marked as submitted, so that result stands
     * even if the user doesn't save here.
     */
    @Override
    public void onResume() {
        super.onResume();

        accessibilityHelper.sendAccessibilityFocusedEventToTitle();

        if(getActivity()!=null)
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

         if (getActivity() != null && !(DeviceUtil.isConnectedToInternet(getActivity()))) {
            showOfflineError();
        } else if (webPageOpened) {
            reloadDetail();
            webPageOpened = false;
            if (getActivity() != null) getActivity().setResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_SUBMIT);
        }

    }

    /**
     * Replaces the two horizontal animator ids with slides of one screen width. With a width of
     * 1080, a pop enter moves x from -1080 to 0, and an exit moves it from 0 to -1080.
     */
    @Override public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (nextAnim == R.animator.bbcourse_content_settings_pop_enter_from_left) {
            int screenWidth = DeviceUtil.getScreenWidth(getActivity());
            return ObjectAnimator.ofFloat(getView(),  "x", -screenWidth, 0);
        } else if (nextAnim == R.animator.bbcourse_content_settings_exit_to_left) {
            int screenWidth = DeviceUtil.getScreenWidth(getActivity());
            return ObjectAnimator.ofFloat(getView(), "x", 0, -screenWidth);
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    /**
     * Drops any pending hide runnable so it doesn't run while this fragment is paused.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(hideStatusRunnable);
        super.onPause();
    }


    /**
     * Main-looper handler, so the hide runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Type of the last successful action, kept for the hide runnable.
     */
    public SubmitStatus.ActionType lastActionType;

    public final SubmitStatusRunnable hideStatusRunnable = new SubmitStatusRunnable(this);

    /**
     * Update and delete results stop the processing dialog with their success flag. Any successful
     * result, whatever its type, records the action type and posts the hide runnable 3000 ms
     * later.
     */
    @Override
    public void onSettingsUpdated(SubmitStatus submitStatus) {
        if (submitStatus.getActionType() == SubmitStatus.ActionType.UPDATE) {
            boolean success = submitStatus.isSuccessful();
            if (alertDialog != null) alertDialog.stop(success);
        } else if (submitStatus.getActionType() == SubmitStatus.ActionType.DELETE) {
            boolean success = submitStatus.isSuccessful();
            if (alertDialog != null) alertDialog.stop(success);
        }
        if (submitStatus.isSuccessful()) {
            lastActionType = submitStatus.getActionType();
            handler.postDelayed(hideStatusRunnable, 3000);
        }
    }

}
