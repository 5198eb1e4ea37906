/*
 * Maps each navigation-drawer feature type to what a drawer entry needs: a caption string
 * resource, an icon drawable resource and the layer to open when the entry is chosen. The type is
 * passed to the constructor and read back from the superclass as mType. Each getter is a separate
 * switch on it, so a new type must be added to all three methods. A type that a getter does not
 * list falls to that getter's default branch, which logs an error and returns 0 or null instead of
 * throwing.
 */
package com.melnofen.android.bbstudent.navigation;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.demo.DataPickerDemoFragment;
import com.melnofen.android.bbstudentshared.navigation.data.NavigationMenuItemsStudent;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

public class StudentNavigationMenuItems extends NavigationMenuItemsStudent {

    public StudentNavigationMenuItems(FeatureType type) {
        super(type);
    }

    @Override
    public int getTitleResId() {
        // Returns a string resource id. Android never assigns 0 to a real resource, so a 0 result
        // tells the caller there is no caption.
        int resId;

        switch (mType) {
            case STREAM:
                resId = R.string.navigationdrawer_item_caption_stream;
                break;
            case PROFILE:
                resId = R.string.navigationdrawer_item_caption_profile;
                break;
            case COURSES:
                resId = R.string.navigationdrawer_item_caption_my_courses;
                break;
            case GRADES:
                resId = R.string.navigationdrawer_item_caption_grades;
                break;
            case CALENDAR:
                resId = R.string.navigationdrawer_item_caption_calendar;
                break;
            case PROGRAMS:
                resId = R.string.navigationdrawer_item_caption_programs;
                break;
            case DEMO_DATA_PICKER:
                resId = R.string.navigationdrawer_item_caption_demo_data_picker;
                break;
            case PLANNER:
                resId = R.string.planner_title;
                break;
            default:
                resId = 0;
                Logr.error("Unsupported MenuItemType: " + mType);
                break;
        }
        return resId;
    }

    @Override
    public int getIconResId() {
        int resId;

        // This list differs from getTitleResId. A type listed there but not here still gets a
        // caption, but its icon is 0 and an error is logged.
        switch (mType) {
            case STREAM:
            case DEMO_DATA_PICKER:
                resId = R.drawable.ic_drawer_white;
                break;
            case COURSES:
                resId = R.drawable.ic_drawer_mycourses;
                break;
            case GRADES:
                resId = R.drawable.ic_drawer_grades;
                break;
            case CALENDAR:
                resId = R.drawable.ic_drawer_calendar;
                break;
            case PROGRAMS:
                resId = R.drawable.icon_nav_bar_guided_apt;
                break;
            case PLANNER:
                resId = R.drawable.ic_drawer_planner;
                break;
            default:
                resId = 0;
                Logr.error("Unsupported MenuItemType: " + mType);
                break;
        }
        return resId;
    }

    @Override
    public Layer getLayer() {
        Layer layer;

        // Most layers come from the student feature factory, so the fragment class shown depends
        // on which factory instance getStudentInstance returns.
        switch (mType) {
            case STREAM:
                layer = FeatureFactoryStudentBase.getStudentInstance().getStreamFragment();
                break;
            case PROFILE:
                layer = FeatureFactoryStudentBase.getStudentInstance().getProfileFragment();
                break;
            case COURSES:
                layer = FeatureFactoryStudentBase.getStudentInstance().getCourseTimelineFragment();
                break;
            case GRADES:
                layer = FeatureFactoryStudentBase.getStudentInstance().getGradesFragment();
                break;
            case CALENDAR:
                layer = FeatureFactoryStudentBase.getStudentInstance().getCalendarFragment();
                break;
            case PROGRAMS:
                layer = FeatureFactoryStudentBase.getStudentInstance().getProgramListFragment();
                break;
            // The data picker demo and the planner do not go through the factory and are
            // constructed here on every call.
            case DEMO_DATA_PICKER:
                layer = new DataPickerDemoFragment();
                break;
            case PLANNER:
                layer = new BbPlannerLayerFragment();
                break;
            // A null layer means there is nothing to open for this entry, and the error log is the
            // only other sign of it.
            default:
                layer = null;
                Logr.error("Unsupported MenuItemType: " + mType);
                break;
        }
        return layer;
    }
}
