/*
 * A settings panel that inflates the push-notification layout and shows three on/off switches and
 * two summary rows, one for discussion responses and one for due-date reminders. Settings objects
 * come in through setInitialValues, updateAllViews and the per-item update methods, which map each
 * item to a checked, enabled or labelled view. User actions on switches, rows and the
 * go-to-settings button are routed by view id to the single ContentViewInteractionListener. Switch
 * and row listeners are attached only in setInitialValues, so that method must be called before
 * those views report anything.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

import java.math.BigInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushNotificationSettingLayout extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Receives the user actions forwarded by onCheckedChanged and onClick; the three switch
     * callbacks carry the new checked state, while the three click callbacks carry no data.
     */
    public interface ContentViewInteractionListener {

        void onNewContentAndDiscussionCheckedChanged(boolean isChecked);

        void onNewGradesAndFeedbackCheckedChanged(boolean isChecked);

        void onNewCourseMessagesCheckedChanged(boolean isChecked);

        void onNewDiscussionResponseClicked();

        void onAdditionalDueReminderClicked();

        void onGoToSettingClicked();

    }

    /**
     * These view references are assigned in initViews right after inflation, so they are set
     * before any constructor returns.
     */
    public BbKitSwitch newContentAndDiscussionSwitch;
    public BbKitSwitch courseMessagesSwitch;
    public BbKitSwitch newGradesAndFeedbackSwitch;
    public AdditionalSettingsItemView discussionResponseItemView;
    public AdditionalSettingsItemView dueDateReminderItemView;
    /**
     * May stay null; both event handlers check it and drop events while it is unset.
     */
    public ContentViewInteractionListener interactionListener;

    public PushNotificationSettingLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public PushNotificationSettingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this LinearLayout,
     * so findViewById on this view finds them. The go-to-settings button gets its click listener
     * here, so it works even before setInitialValues; the switches and rows do not.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.push_notification_setting_layout, this, true);
        newContentAndDiscussionSwitch = (BbKitSwitch) findViewById(R.id.push_notification_setting_new_content_and_discussion_switch);
        discussionResponseItemView = (AdditionalSettingsItemView) findViewById(R.id.push_notification_setting_new_discussion_response);
        newGradesAndFeedbackSwitch = (BbKitSwitch) findViewById(R.id.push_notification_setting_new_grades_and_feedback_switch);
        dueDateReminderItemView = (AdditionalSettingsItemView) findViewById(R.id.push_notification_setting_additional_reminder);
        BbKitTextView goToSettingsButton = (BbKitTextView) findViewById(R.id.push_notification_setting_btn_go_to_settings);
        goToSettingsButton.setOnClickListener(this);
        courseMessagesSwitch = (BbKitSwitch) findViewById(R.id.push_notification_setting_course_messages_switch);
    }

    /**
     * Builds the data for one summary row: the title resource becomes the primary line and the
     * already-resolved option text becomes the secondary line. The row is enabled and interactive
     * only when the item exists and canUserChange() is true; a null item gives a disabled,
     * non-interactive row that still shows its text.
     */
    public BbKitListItemData<GraphicalData, GraphicalData> getAdditionalSettingsItemData(int titleStringId, String selectedOptionStr, PushNotificationSettingsItem settingsItem) {
        BbKitListItemData<GraphicalData, GraphicalData> listItemData = new BbKitListItemData<>();
        if (settingsItem != null) {
            listItemData.setEnable(settingsItem.canUserChange());
            listItemData.setInteractive(settingsItem.canUserChange());
        } else {
            listItemData.setEnable(false);
            listItemData.setInteractive(false);
        }
        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(getContext().getString(titleStringId));
        listItemData.setPrimaryInfo(primaryInfo);

        ContentInfoData secondaryInfo = new ContentInfoData();
        secondaryInfo.setDisplayString(selectedOptionStr);
        listItemData.setSecondaryInfo(secondaryInfo);
        return listItemData;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches by view id, so one handler serves all three switches; any other id is
        // ignored.
        if (interactionListener != null) {
            int viewId = buttonView.getId();
            if (viewId == R.id.push_notification_setting_new_content_and_discussion_switch) {
                interactionListener.onNewContentAndDiscussionCheckedChanged(isChecked);
            } else if (viewId == R.id.push_notification_setting_new_grades_and_feedback_switch) {
                interactionListener.onNewGradesAndFeedbackCheckedChanged(isChecked);
            } else if(viewId == R.id.push_notification_setting_course_messages_switch) {
                interactionListener.onNewCourseMessagesCheckedChanged(isChecked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two summary rows and the go-to-settings button share this handler, told apart by
        // view id.
        if (interactionListener != null) {
            int viewId = v.getId();
            if (viewId == R.id.push_notification_setting_new_discussion_response) {
                interactionListener.onNewDiscussionResponseClicked();
            } else if (viewId == R.id.push_notification_setting_additional_reminder) {
                interactionListener.onAdditionalDueReminderClicked();
            } else if (viewId == R.id.push_notification_setting_btn_go_to_settings) {
                interactionListener.onGoToSettingClicked();
            }
        }
    }

    /**
     * Re-syncs a single switch from the settings; categories other than the three listed leave
     * every view untouched. Once listeners are attached, setChecked fires onCheckedChanged, which
     * forwards the new state to the interaction listener.
     */
    public void setCheckedState(PushNotificationSettings.Category category, PushNotificationSettings notificationSettings) {
        switch (category) {
            case NEW_CONTENT:
                newContentAndDiscussionSwitch.setChecked(notificationSettings.getNewContentSettings().isEnabled());
                break;
            case NEW_GRADES:
                newGradesAndFeedbackSwitch.setChecked(notificationSettings.getNewGradesSettings().isEnabled());
                break;
            case NEW_COURSE_MESSAGES:
                courseMessagesSwitch.setChecked(notificationSettings.getNewCourseMessages().isEnabled());
                break;
        }
    }

    public void setContentViewInteractionListener(ContentViewInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Views are filled first and listeners attached afterwards, so the initial setChecked calls do
     * not fire onCheckedChanged and never reach the interaction listener. Null settings skip the
     * filling but still wire the listeners.
     */
    public void setInitialValues(PushNotificationSettings notificationSettings) {
        if (notificationSettings != null) {
            updateAllViews(notificationSettings);
        }
        newContentAndDiscussionSwitch.setOnCheckedChangeListener(this);
        courseMessagesSwitch.setOnCheckedChangeListener(this);
        discussionResponseItemView.setOnClickListener(this);

        // For instructors the grades switch and the due-date row are hidden and get no listener,
        // so they never report events; updateAllViews skips them for the same check.
        if (CommonUtil.isInstructor()) {
            newGradesAndFeedbackSwitch.setVisibility(GONE);
            dueDateReminderItemView.setVisibility(GONE);
        } else {
            newGradesAndFeedbackSwitch.setOnCheckedChangeListener(this);
            dueDateReminderItemView.setOnClickListener(this);
        }
    }

    /**
     * Needs a non-null settings object, but the items inside may be null, which updateSwitch and
     * the row builders turn into disabled, off views. Ends by making this layout visible.
     */
    public void updateAllViews(PushNotificationSettings notificationSettings) {
        updateSwitch(newContentAndDiscussionSwitch, notificationSettings.getNewContentSettings());
        updateSwitch(courseMessagesSwitch, notificationSettings.getNewCourseMessages());
        updateDiscussionResponseSettings(notificationSettings.getDiscussionResponseSettings());

        if (!CommonUtil.isInstructor()) {
            updateSwitch(newGradesAndFeedbackSwitch, notificationSettings.getNewGradesSettings());
            updateDueDateReminder(notificationSettings.getDueDateReminderSettings());
        }
        this.setVisibility(VISIBLE);
    }

    public void updateDiscussionResponseSettings(DiscussionResponseSettings discussionResponseSettings) {
        // Null or disabled settings keep the off label; otherwise the label is instructor-only or
        // everyone, depending on isReceiveFromInstructorOnly.
        int selectedOption = R.string.bbpush_notification_setting_off;
        if (discussionResponseSettings != null && discussionResponseSettings.isEnabled()) {
            if (discussionResponseSettings.isReceiveFromInstructorOnly()) {
                selectedOption = R.string.bbpush_notification_setting_from_instructor_only;
            } else {
                selectedOption = R.string.bbpush_notification_setting_from_everyone;
            }
        }

        BbKitListItemData<GraphicalData, GraphicalData> listItemData = getAdditionalSettingsItemData(
                R.string.bbpush_notification_setting_new_discussion_responses,
                getContext().getString(selectedOption),
                discussionResponseSettings);

        discussionResponseItemView.fillData(listItemData);
    }

    public void updateDueDateReminder(DueDateReminderSettings dueDateReminderSettings) {
        // Starts from the off text, which is kept when the settings are null or disabled, when the
        // interval is zero, or when it cannot be parsed.
        String dueDateDisplayString = getContext().getString(R.string.bbpush_notification_setting_off);
        if (dueDateReminderSettings != null && dueDateReminderSettings.isEnabled()) {

            try {
                // The interval arrives as a string. For example, "3" gives quantity 3, which picks
                // the plural form for 3, and 3 is also passed as the format argument; text such as
                // "abc" throws NumberFormatException, which is caught below.
                BigInteger days = new BigInteger(dueDateReminderSettings.getRemindInterval());

                // A zero interval is shown as off rather than as zero days in advance.
                if (!days.equals(new BigInteger("0"))) {
                    int quantity = days.intValue();
                    dueDateDisplayString = getContext().getResources().getQuantityString(R.plurals.bbpush_notification_setting_days_in_advance,
                            quantity, days);
                }
            } catch (NumberFormatException e) {
                // A parse failure is only logged, so the row still shows the off text.
                Logr.error(e.getMessage());
            }
        }

        BbKitListItemData<GraphicalData, GraphicalData> listItemData = getAdditionalSettingsItemData(
                R.string.bbpush_notification_setting_additional_due_date_reminders,
                dueDateDisplayString,
                dueDateReminderSettings);
        dueDateReminderItemView.fillData(listItemData);
    }

    /**
     * A null item leaves the switch disabled and unchecked; otherwise enabled follows
     * canUserChange() and checked follows isEnabled().
     */
    public void updateSwitch(BbKitSwitch bbKitSwitch, PushNotificationSettingsItem settingsItem) {
        if (settingsItem != null) {
            bbKitSwitch.setEnabled(settingsItem.canUserChange());
            bbKitSwitch.setChecked(settingsItem.isEnabled());
        } else {
            bbKitSwitch.setEnabled(false);
            bbKitSwitch.setChecked(false);
        }
    }
}
