/*
 * Binds a section header row. It shows the title for a due-event state and sets an accessibility
 * description that reads out the number of items in the section. The description is built from the
 * holder's extras, not from the state argument, so the owning item must put both the state and the
 * count there before calling setState. setState also needs initialize to have run, otherwise
 * titleView is still null.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Map;

public class CourseCalendarHeaderItemViewHolder extends CourseCalendarBaseViewHolder {

    /**
     * These are keys into the holder's extras map. setState casts the value under EXTRA_KEY_STATE
     * to DueEvent.Type and the value under EXTRA_KEY_COUNT to Integer.
     */
    public static final String EXTRA_KEY_STATE = "state";
    public static final String EXTRA_KEY_COUNT = "count";
    /**
     * Layout this holder expects. initialize looks up tv_title and item_header_ll inside it.
     */
    @ViewHolderLayoutRes
    public static int RES_LAYOUT = R.layout.bb_course_calendar_item_header;

    public BbKitTextView titleView;

    public CourseCalendarHeaderItemViewHolder(View containerView) {
        super(containerView);
    }

    @Override
    public void initialize() {
        titleView = (BbKitTextView) itemView.findViewById(R.id.tv_title);
        // Puts the header container into its disabled state, so the row is not treated as an
        // enabled element.
        LinearLayout header = (LinearLayout) itemView.findViewById(R.id.item_header_ll);
        header.setEnabled(false);
    }

    public void setState(DueEvent.Type state) {
        // The visible title comes from the argument, while the description below comes from the
        // extras, so both should describe the same state.
        titleView.setText(CourseCalendarModel.getStateString(state));
        String contentDescription = null;
        Map<String, Object> extras = getExtras();
        // Both extras must be present. Otherwise no content description is set, and any description
        // the view already had is cleared.
        if (extras.containsKey(EXTRA_KEY_STATE) && extras.containsKey(EXTRA_KEY_COUNT)) {
            DueEvent.Type bbCourseCalendarState = (DueEvent.Type) extras.get(EXTRA_KEY_STATE);
            // The count both picks the plural form and fills the format. For example, a count of 3
            // selects the resource's plural text for 3 and writes 3 into its placeholder. The key
            // being present is not enough: a null value here cannot be unboxed to the int that
            // getQuantityString needs.
            Integer bbCourseCalendarCount = (Integer) extras.get(EXTRA_KEY_COUNT);
            if (bbCourseCalendarState == DueEvent.Type.DUE_SOON) {
                contentDescription =
                        String.format(itemView.getResources().getQuantityString(R.plurals.bbcourse_calendar_due_soon_list_ax, bbCourseCalendarCount), bbCourseCalendarCount);
            } else if (bbCourseCalendarState == DueEvent.Type.COMING_UP) {
                contentDescription =
                        String.format(itemView.getResources().getQuantityString(R.plurals.bbcourse_calendar_coming_up_list_ax, bbCourseCalendarCount), bbCourseCalendarCount);
            }
        }
        // Only DUE_SOON and COMING_UP produce a description. Other states clear the existing one.
        if (!StringUtil.isEmpty(contentDescription)) {
            itemView.setContentDescription(contentDescription);
        } else {
            itemView.setContentDescription(null);
        }
    }

}
