/*
 * Turns one CourseCalendarModel into a list row for course content with a due event. bind
 * assembles a BbKitListItemData: the enabled state from the due event's visibility, a large
 * content-type icon, the course name as title, a subtitle chosen by attribute kind and role, and
 * an optional hidden or not-available notice. It then hands this data to the
 * CourseCalendarItemViewHolder and registers the item itself as the row's click listener. A click
 * posts the item on the default EventBus, and subscribers read the due event through the getters
 * below, which return null when the model or its due event is null.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarItemViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import org.greenrobot.eventbus.EventBus;

public class CourseCalendarContentItem extends Item<CourseCalendarItemViewHolder> implements View.OnClickListener {

    public final CourseCalendarModel model;
    /**
     * Chooses the organization wording over the course wording for the hidden and not-available
     * notices.
     */
    public final boolean organization;

    public CourseCalendarContentItem(CourseCalendarModel model, boolean organization) {
        this.model = model;
        this.organization = organization;
    }

    @Override
    public int getLayout() {
        // Uses this module's R class, not the bbkit R imported above, which supplies the notice
        // strings.
        return com.melnofen.android.bbcoursecalendar.R.layout.bb_course_calendar_item_content;
    }

    @Override
    public void bind(CourseCalendarItemViewHolder holder, int adapterPosition) {
        Context context = holder.getContext();
        BbKitListItemData itemData = new BbKitListItemData();

        // The row is enabled only when the due event's visibility equals the value of
        // ConditionAvailableVisibility.VISIBLE. Any other value renders it disabled.
        itemData.setEnable(model.dueEvent().getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue());

        // The icon depends on the course type, the due event's attribute and whether the content
        // is hidden from students.
        Drawable primaryDrawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(context, model.courseType(), model.dueEvent().attribute(), model.hiddenFromStudent());
        IconGraphicalData primaryGraphicalData = new IconGraphicalData();
        primaryGraphicalData.setDrawable(primaryDrawable);
        primaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        itemData.setPrimaryGraphicalData(primaryGraphicalData);

        ContentInfoData titleContentInfo = new ContentInfoData();
        // The course name fills both the visible title and the accessibility title.
        String courseName = model.courseName();
        titleContentInfo.setDisplayString(courseName);
        titleContentInfo.setAxString(courseName);
        itemData.setPrimaryInfo(titleContentInfo);

        // The subtitle stays empty when the attribute is null, but it is set on the item in every
        // case.
        ContentInfoData subtitleContentInfo = new ContentInfoData();
        ContentAttribute contentAttribute = model.dueEvent().attribute();
        if (contentAttribute != null) {
            if (contentAttribute instanceof AssessmentAttribute) {
                AssessmentAttribute assessmentAttribute = ((AssessmentAttribute) contentAttribute);
                // Assessments seen in the Instructor role get the same due-event subtitle as
                // non-assessment content. Other roles get assessment-specific text for both
                // display and accessibility.
                if (assessmentAttribute.getRole() == UserProfile.Role.Instructor) {
                    AxStringResource subtitleInfo = CourseCalendarUtil.getSubtitleInfo(model.dueEvent(), context);
                    subtitleContentInfo.setDisplayString(subtitleInfo.getDisplayString());
                    subtitleContentInfo.setAxString(subtitleInfo.getAxString());
                } else {
                    subtitleContentInfo.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle(assessmentAttribute, context.getResources()));
                    subtitleContentInfo.setAxString(AssessmentAttributeUtil.getAssessmentAttributeSubtitleForAx(assessmentAttribute, context.getResources()));
                }
            } else {
                AxStringResource subtitleInfo = CourseCalendarUtil.getSubtitleInfo(model.dueEvent(), context);
                subtitleContentInfo.setDisplayString(subtitleInfo.getDisplayString());
                subtitleContentInfo.setAxString(subtitleInfo.getAxString());
            }
        }
        itemData.setSecondaryInfo(subtitleContentInfo);

        // HIDDEN is checked first, so it takes precedence. NOT_AVAILABLE_TOO_EARLY and
        // NOT_AVAILABLE_TOO_LATE share one notice, and any other state or a null attribute leaves
        // the additional info null. Both notices use the same eye icon.
        if (contentAttribute != null && contentAttribute.getStateType() == StateType.HIDDEN) {
            AdditionalInfoData hiddenContentInfo = new AdditionalInfoData();
            hiddenContentInfo.setDisplayString(context.getString(organization ? R.string.bbkit_attribute_hidden_from_students_organization
                    : R.string.bbkit_attribute_hidden_from_students));
            hiddenContentInfo.setAxString(context.getString(organization ? R.string.bbkit_attribute_hidden_from_students_organization
                    : R.string.bbkit_attribute_hidden_from_students));
            hiddenContentInfo.setGraphicalIconResId(com.melnofen.android.bbcoursecalendar.R.drawable.course_calendar_hidden_eye_icon_selector);
            itemData.setAdditionalContentInfo(hiddenContentInfo);
        } else if (contentAttribute != null && (contentAttribute.getStateType() == StateType.NOT_AVAILABLE_TOO_LATE
                || contentAttribute.getStateType() == StateType.NOT_AVAILABLE_TOO_EARLY)) {
            // The variable name is reused, but this branch builds the not-available notice text.
            AdditionalInfoData hiddenContentInfo = new AdditionalInfoData();
            hiddenContentInfo.setDisplayString(context.getString(organization ? R.string.bbkit_attribute_not_available_to_students_organization
                            : R.string.bbkit_attribute_not_available_to_students));
            hiddenContentInfo.setAxString(context.getString(organization ? R.string.bbkit_attribute_not_available_to_students_organization
                            : R.string.bbkit_attribute_not_available_to_students));
            hiddenContentInfo.setGraphicalIconResId(com.melnofen.android.bbcoursecalendar.R.drawable.course_calendar_hidden_eye_icon_selector);
            itemData.setAdditionalContentInfo(hiddenContentInfo);
        } else {
            itemData.setAdditionalContentInfo(null);
        }

        // setListItemData fills the view and restyles its text. The listener is set afterwards, on
        // the list item view, so this item receives the row's clicks.
        holder.setListItemData(itemData);
        holder.setOnClickListener(this);
    }

    public CourseCalendarModel getCourseCalendarModel() {
        return model;
    }

    /**
     * Each getter guards against a null model and a null due event and returns null in that case,
     * so EventBus subscribers must handle null values.
     */
    public String getContentId() {
        String contentId = null;
        if (model != null && model.dueEvent() != null) {
            contentId = model.dueEvent().contentId();
        }
        return contentId;
    }

    /**
     * Returns the model's courseName, the same string shown as the row title.
     */
    public String getContentName() {
        String contentName = null;
        if (model != null) {
            contentName = model.courseName();
        }
        return contentName;
    }

    public ContentType getContentType() {
        ContentType contentType = null;
        if (model != null && model.dueEvent() != null) {
            contentType = model.dueEvent().getType();
        }
        return contentType;
    }

    public String getContentUrl() {
        String contentUrl = null;
        if (model != null && model.dueEvent() != null) {
            contentUrl = model.dueEvent().viewUrl();
        }
        return contentUrl;
    }

    @Override
    public void onClick(View v) {
        // The posted event is the item itself, so a subscriber taking CourseCalendarContentItem
        // receives it and can query its id, type, name and URL.
        EventBus.getDefault().post(this);
    }

}
