/*
 * Maps a content attribute's availability state to an icon drawable and a localized label for a
 * list item, and returns null when the state has nothing to show. getAvailabilityInfo switches on
 * the state type. The date-based states format their date through ContentAttributeUtil into a
 * string resource, and fall back to a plain not-available label when the date is absent. The
 * warning flag only swaps each icon for its warning variant, and the organization flag only
 * changes the label wording.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.util;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.R;

public class AdditionalInfoUtil {
    /**
     * Immutable pair of a drawable resource id and the text built for it; the getters return the
     * final fields unchanged.
     */
    public static class AdditionalInfoWrap {
        public final int iconResId;
        public final String availabilityText;

        public AdditionalInfoWrap(int iconResId, String availabilityText) {
            this.iconResId = iconResId;
            this.availabilityText = availabilityText;
        }

        public String getAvailabilityStr() {
            return availabilityText;
        }

        public int getGraphicalIconResId() {
            return iconResId;
        }
    }

    /**
     * get the content attribute information, or null if there is none to show
     */
    public static AdditionalInfoWrap getAvailabilityInfo(ContentAttribute contentAttribute, Resources resources, boolean isOrganization, boolean hasWarningIcon) {
        switch (contentAttribute.getStateType()) {
            case NORMAL:
                // For example, a NORMAL attribute with an end date yields the available-until text
                // with the timer icon, or with the timer warning icon when hasWarningIcon is true.
                if (contentAttribute.getAvailableEndDate() != null) {
                    String availabilityInfoStr = resources.getString(R.string.bbkit_attribute_available_until,
                            ContentAttributeUtil.getDateTimeString(contentAttribute.getAvailableEndDate(), resources));
                    return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_timer_warning_icon_selector
                            : R.drawable.bbkit_content_timer_icon_selector, availabilityInfoStr);
                }
                // A NORMAL attribute without an end date breaks out of the switch, so the method
                // returns null and the caller shows nothing.
                break;
            // Hidden items ignore both dates; only the organization flag changes the label.
            case HIDDEN:
                String availabilityInfoHidStr = resources.getString(isOrganization ? R.string.bbkit_attribute_hidden_from_students_organization
                        : R.string.bbkit_attribute_hidden_from_students);
                return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_hidden_from_student_warning_icon_selector
                        : R.drawable.bbkit_content_hidden_from_student_icon_selector, availabilityInfoHidStr);
            case NOT_AVAILABLE_TOO_EARLY:
                // With a start date, the text names when the item opens. Without one, the code
                // below uses the generic not-available label and the hidden icon instead of the
                // timer icon.
                if (contentAttribute.getAvailableStartDate() != null) {
                    String availabilityInfoStr = resources.getString(R.string.bbkit_attribute_not_available_too_early,
                            ContentAttributeUtil.getDateTimeString(contentAttribute.getAvailableStartDate(), resources));
                    return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_timer_warning_icon_selector
                            : R.drawable.bbkit_content_timer_icon_selector, availabilityInfoStr);
                }
                String availabilityInfoNotAvailStr = resources.getString(isOrganization
                        ? R.string.bbkit_attribute_not_available_to_students_organization
                        : R.string.bbkit_attribute_not_available_to_students);
                return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_hidden_from_student_warning_icon_selector
                        : R.drawable.bbkit_content_hidden_from_student_icon_selector, availabilityInfoNotAvailStr);
            case NOT_AVAILABLE_TOO_LATE:
                // Same shape as the too-early case, but keyed on the end date and using the
                // too-late string.
                if (contentAttribute.getAvailableEndDate() != null) {
                    String availabilityInfoStr = resources.getString(R.string.bbkit_attribute_not_available_too_late,
                            ContentAttributeUtil.getDateTimeString(contentAttribute.getAvailableEndDate(), resources));
                    return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_timer_warning_icon_selector
                            : R.drawable.bbkit_content_timer_icon_selector, availabilityInfoStr);
                }
                String availabilityInfoLate = resources.getString(isOrganization
                        ? R.string.bbkit_attribute_not_available_to_students_organization
                        : R.string.bbkit_attribute_not_available_to_students);
                return new AdditionalInfoWrap(hasWarningIcon ? R.drawable.bbkit_content_hidden_from_student_warning_icon_selector
                        : R.drawable.bbkit_content_hidden_from_student_icon_selector, availabilityInfoLate);
            // Both conditional states share one label and one icon, and neither flag affects them.
            case CONDITIONAL_AVAILABILITY_VISIBLE:
            case CONDITIONAL_AVAILABILITY_HIDDEN:
                String conditionalLabelStr = resources.getString(R.string.bbkit_conditional_availability_enabled_text);
                return new AdditionalInfoWrap(R.drawable.bbkit_lm_conditional_release_selector, conditionalLabelStr);
            // Any other state type also leaves the switch and returns null.
            default:
                break;
        }
        return null;
    }
}
