package com.melnofen.android.bbcoursecalendar.view.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapUtil;

public class DividerSection extends Section {
    public SectionDividerManager dividerManager;

    public DividerSection() {
        this(null, new ArrayList<Group>());
    }

    public DividerSection(Group header) {
        this(header, new ArrayList<Group>());
    }

    public DividerSection(List<Group> childGroups) {
        this(null, childGroups);
    }

    /**
     * Constructor of a DividerSection using a Group as the header and a List of children Groups.
     * The section will always have a divider manager, it will default to using a DividerItemManager
     * Manager if no manager is specified.
     * @param header Group header of this section
     * @param childGroups List of children groups to be added to this section
     */
    public DividerSection(@Nullable Group header, List<Group> childGroups) {
        this(header, childGroups, null);
    }

    /**
     * Constructor of a DividerSection using a Group as the header, a List of children Groups,
     * and a SectionDividerManager.
     * The section will always have a divider manager, it will default to using a DividerItemManager
     * Manager if no manager is specified.
     * @param header Group header of this section
     * @param childGroups List of children groups to be added to this section
     * @param dividerManager The custom divider manager to be used
     */
    public DividerSection(@Nullable Group header, List<Group> childGroups, SectionDividerManager dividerManager) {
        super(header, childGroups);
        enableSectionDividerManager(dividerManager);
    }


    public void enableSectionDividerManager() {
        enableSectionDividerManager(null);
    }

    /**
     * Enables this section and sets up divider manager correctly
     * defaulting to a {@link DividerItemManager} if none is provided.
     * @param dividerManager The given SectionDividerManger specifying how and if dividers should be
     *                       applied to this specific section
     */
    public void enableSectionDividerManager(SectionDividerManager dividerManager) {
        // A null manager becomes a DividerItemManager. Through the constructors the field is
        // therefore never null; only setSectionDividerManager(null) empties it.
        setSectionDividerManager(dividerManager == null ? new DividerItemManager() : dividerManager);
    }

    /**
     * Returns the int resourceId of the drawable to be used as a divider, or SectionDividerManager#DIVIDER_RESOURCE_NULL
     * to indicate no drawable to be used
     * @param adapterPosition position of this item
     * @return the divider drawable resource, or DIVIDER_RESOURCE_NULL
     */
    public @DrawableRes int getDivider(int adapterPosition) {
        // Null manager means no divider.
        return dividerManager == null ? SectionDividerManager.DIVIDER_RESOURCE_NULL
                : dividerManager.getDividerResource(this, adapterPosition);
    }

    public void setSectionDividerManager(SectionDividerManager dividerManager) {
        this.dividerManager = dividerManager;
    }

    public interface SectionDividerManager {

        @DrawableRes
        int DIVIDER_RESOURCE_NULL = -1;

        /**
         * Returns the int resourceId of the drawable to be used as a divider, or DIVIDER_RESOURCE_NULL
         * to indicate no drawable to be used
         * @param section The section for which the dividers should be calculated
         * @param adapterPosition position of this item
         * @return the divider drawable resource, or DIVIDER_RESOURCE_NULL
         */
        @DrawableRes
        int getDividerResource(Section section, int adapterPosition);
    }

    public static class DividerItemManager implements SectionDividerManager {
        @DrawableRes
        @Override
        public int getDividerResource(Section section, int adapterPosition) {
            // Do not show dividers in this group if it is the last group
            final List<Group> childGroups = section.getChildren();
            final int sectionItemCount = section.getItemCount();
            // True for positions in the group returned by MapUtil.getFromEnd(1, childGroups); e.g.
            // children of 3 and 2 items give positions 3 and up.
            final boolean isLastInSection = adapterPosition >= sectionItemCount - MapUtil.getFromEnd(1, childGroups).getItemCount();

            // Only show a divider after the last item of a child group
            int offset = adapterPosition + 1;
            boolean isLastInGroup = false;
            // Example with groups of 3 and 2 items. Position 2 gives offset 3, then 0 at i = 1, so
            // it is last in its group. Position 1 gives -1 and stops.
            for (int i = 0; i < childGroups.size(); i++) {
                if (offset < 0) {
                    break;
                } else if (offset == 0) {
                    isLastInGroup = true;
                    break;
                }
                offset -= childGroups.get(i).getItemCount();
            }

            // A divider is drawn only after the final item of a group that is not the section's
            // last group.
            return isLastInSection || !isLastInGroup ? SectionDividerManager.DIVIDER_RESOURCE_NULL : R.drawable.course_calendar_item_decoration;
        }
    }
}
