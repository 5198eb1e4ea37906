package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section} that can put child item dividers on it
 * based on customized managers
 */
public class DividerSection extends Section {
    /**
     * Default delegate interface for {@link DividerSection}
     */
    public interface SectionDividerManager {
        /**
         * Get the divider resource of a item it is inside the section based on data position.
         * @param section The section holding the item
         * @param position The data position of the item that the decoration needs to be get. It starts at 0 and counts
         *                 the header groups too.
         * @return The divider resource to the item. If no divider resource is needed, return
         *          {@link #DIVIDER_RESOURCE_NULL}
         */
        @DrawableRes
        int getDividerResource(DividerSection section, int position);
    }

    /**
     * Null value indication of divider resource. Means there is no divider supposed to apply to the item.
     */
    @DrawableRes
    public static int DIVIDER_RESOURCE_NULL = -1;
    // The divider held by this section, to be delivered to bound children.
    @DrawableRes
    public int mDividerRes;
    public SectionDividerManager dividerManager;

    public DividerSection(@DrawableRes int dividerRes) {
        this(null, new ArrayList<Group>(), dividerRes);
    }

    public DividerSection(Group headerGroup, @DrawableRes int dividerRes) {
        this(headerGroup, new ArrayList<Group>(), dividerRes);
    }

    public DividerSection(List<Group> children, @DrawableRes int dividerRes) {
        this(null, children, dividerRes);
    }

    public DividerSection(@Nullable Group headerGroup, List<Group> children) {
        this(headerGroup, children, DIVIDER_RESOURCE_NULL);
    }

    public DividerSection(@Nullable Group headerGroup, List<Group> children, @DrawableRes int dividerRes) {
        super(headerGroup, children);
        mDividerRes = dividerRes;
        // The default manager is installed only when a real divider resource is given.
        enableSectionDividerManager(mDividerRes);
    }

    /**
     * Enable the section divider manager on this section to process and get the divider resource of each item.
     *
     * Note that by default a {@link DividerItemManager} is used.
     *
     * @param dividerRes The divider resource to be set. This resource will be paired inside the created
     *                   {@link DividerItemManager}.
     */
    public void enableSectionDividerManager(@DrawableRes int dividerRes) {
        // With DIVIDER_RESOURCE_NULL, any manager already set is left in place.
        if (dividerRes != DIVIDER_RESOURCE_NULL) {
            mDividerRes = dividerRes;
            setSectionDividerManager(new DividerItemManager());
        }
    }

    /**
     * Get the divider of the item at a certain position. This group is holding a
     * {@link SectionDividerManager} which can be set from {@link #setSectionDividerManager(SectionDividerManager)}
     * @param position The position in adapter of the item that needs a divider
     * @return The divider resource to be applied to the item. If no resource is available at the position, return
     *          {@link #DIVIDER_RESOURCE_NULL}.
     */
    @DrawableRes
    public int getDivider(int position) {
        // Without a manager, no item gets a divider.
        if (dividerManager == null) {
            return DIVIDER_RESOURCE_NULL;
        }
        return dividerManager.getDividerResource(this, position);
    }

    /**
     * Set the divider manager to be used inside this divider section. Set it to null, means no longer needed any
     * manager and null out of it.
     * @param sectionDividerManager The divider manger to be set.
     */
    public void setSectionDividerManager(@Nullable SectionDividerManager sectionDividerManager) {
        this.dividerManager = sectionDividerManager;
    }


    /**
     * Default section divider manager implementation.
     */
    public class DividerItemManager implements SectionDividerManager {
        /**
         * Get the divider resource of a item it is inside the section based on position.
         * @param section The section holding the item
         * @param position The data position of the item that the decoration needs to be get. It starts at 0 and counts
         *                 the header groups too.
         * @return The divider resource to the item. If no divider resource is needed, return
         *          {@link #DIVIDER_RESOURCE_NULL}
         */
        @Override
        @DrawableRes
        public int getDividerResource(DividerSection section, int position) {
            // By default, we only return the divider for last item. For items inside the header group, we don't set anything
            @DrawableRes
            int dividerRes = DIVIDER_RESOURCE_NULL;
            List<Group> children = section.getChildren();
            // Turns the position into a 1-based count of child items. With one header item,
            // position 0 gives 0 (header, no divider) and position 1 gives 1 (the first child
            // item).
            int index = position - section.getHeaderCount() + 1;
            if (index <= 0) {
                return DIVIDER_RESOURCE_NULL;
            }

            int i = 0;
            // Each child's item count is subtracted in turn. Reaching exactly 0 means the position
            // is the last item of child i; going negative means it lies inside the child. With
            // child counts 2 and 3, index 2 ends at 0 on child 0, giving a divider, and index 3
            // goes 1 then -2, giving none. An empty child subtracts 0 and is passed over.
            for (; i<children.size(); i++) {
                // Since empty group would output as empty. We just ignore it.
                index -= children.get(i).getItemCount();
                if (index <= 0) {
                    // mDividerRes belongs to the section that created this manager, not
                    // necessarily to the section passed in.
                    dividerRes = index == 0 ? mDividerRes : DIVIDER_RESOURCE_NULL;
                    break;
                }
            }
            // The very end of the last child in the section, we ignore it as well.
            if (index == 0 && i == children.size() - 1) {
                dividerRes = DIVIDER_RESOURCE_NULL;
            }
            return dividerRes;
        }
    }

}
