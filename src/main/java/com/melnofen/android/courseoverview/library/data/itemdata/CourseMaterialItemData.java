/*
 * Wraps a `CourseMaterial` and its item type for the course overview list, and turns them into a
 * title resource and subtitle lines. `getSubTitleList` refills the inherited `mSubTitleList` on
 * every call. Count-based types go through `parserSubTitleFromNumber`, and `COURSE_DETAILS` goes
 * through `generateCourseDetailTimeLocation`. Both builders also set or clear bits 8, 16 and 32 of
 * the inherited `mShowHideMark`, which mark which subtitle lines are shown. The counts are first
 * clamped by `getSubTitleNum`.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapUtil;

/**
 * The item data of a course material.
 */
public class CourseMaterialItemData extends CourseOverviewBaseItemData<CourseMaterial.Type, CourseMaterial> {
    protected CourseMaterial mCourseMaterial;

    protected CourseMaterial.Type mItemType;

    public boolean lastMaterial;

    @Override
    public CourseOverviewBaseItemData<CourseMaterial.Type, CourseMaterial> CourseOverviewBaseItemData(CourseMaterial courseMaterial) {
        return new CourseMaterialItemData(courseMaterial);
    }

    @Override
    public CourseMaterial.Type getItemDataType() {
        return mItemType;
    }

    /**
     * Lets the caller give a type other than `courseMaterial.getType()`; neither argument is
     * checked.
     */
    public CourseMaterialItemData(CourseMaterial courseMaterial, CourseMaterial.Type itemType) {
        mCourseMaterial = courseMaterial;
        mItemType = itemType;
    }

    /**
     * With a null material, both fields stay null.
     */
    public CourseMaterialItemData(CourseMaterial courseMaterial) {
        if (null != courseMaterial) {
            mCourseMaterial = courseMaterial;
            mItemType = mCourseMaterial.getType();
        }
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.COURSE_MATERIAL;
    }

    /**
     * Get the subtitle list from the Course material
     *
     * @param context can not be null
     * @return the sub title list
     */
    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // The same list instance is cleared and refilled, so a list returned earlier changes after
        // a later call.
        parserSubTitleFromCourseMaterial(context);
        return mSubTitleList;
    }

    /**
     * get the course material total and new number
     *
     * @param courseMaterial the CourseMaterial
     * @return the array include the total[0] and new number[1], null if the course material is null
     */
    public long[] getSubTitleNum(CourseMaterial courseMaterial) {
        // Each count outside the range 1 to just under `Integer.MAX_VALUE` becomes 0. For example,
        // total 5 and new `Integer.MAX_VALUE` give {5, 0}, and total -1 gives 0.
        if (null != courseMaterial) {
            return new long[]{courseMaterial.getTotalNumber() > 0 && courseMaterial.getTotalNumber() != Integer.MAX_VALUE
                    ? courseMaterial.getTotalNumber() : 0,
                    courseMaterial.getNewNumber() > 0 && courseMaterial.getNewNumber() != Integer.MAX_VALUE
                            ? courseMaterial.getNewNumber() : 0};
        } else {
            return null;
        }
    }

    public void parserSubTitleFromCourseMaterial(Context context) {
        if (mSubTitleList == null) {
            mSubTitleList = new ArrayList<ItemInfo>();
        } else {
            mSubTitleList.clear();
        }
        if (null != mCourseMaterial) {
            // `MESSAGES`, and any type not listed, adds nothing and leaves the list empty.
            switch (mItemType) {
                case GRADES:
                case ANNOUNCEMENTS:
                case COURSE_CONTENT:
                case DISCUSSIONS:
                case COURSE_COLLAB:
                case ASSESSMENTS:
                    // The plural string is chosen and filled with the clamped total. For example,
                    // a total of 3 picks the quantity form for 3.
                    mSubTitleList.addAll(parserSubTitleFromNumber(context, mCourseMaterial, context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item,
                            (int) getSubTitleNum(mCourseMaterial)[0], (int) getSubTitleNum(mCourseMaterial)[0])));
                    break;
                case COURSE_DETAILS:
                    mSubTitleList.addAll(generateCourseDetailTimeLocation(context, mCourseMaterial));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Check the totalNumber and newNumber of CourseMaterial and set subTitle text
     * and accessibility
     *
     * @param numberSubTitle this value will show at top
     */
    public List<ItemInfo> parserSubTitleFromNumber(Context context, CourseMaterial courseMateril, String numberSubTitle) {
        List<ItemInfo> subTitleList = new ArrayList<ItemInfo>();

        long subTitleNums[] = getSubTitleNum(courseMateril);
        if (null != subTitleNums) {
            long totalMateril = subTitleNums[0];
            long newCourseMateril = subTitleNums[1];
            // Bit 8 shows the total number line, bit 16 the new number line
            if (totalMateril > 0 && newCourseMateril > 0) {
                mShowHideMark |= (8 | 16);
                numberSubTitle = MapUtil.join(numberSubTitle, " | ");
                subTitleList.add(new ItemInfo(numberSubTitle, null));
                String newString = context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item,
                        (int) newCourseMateril, (int) newCourseMateril);
                subTitleList.add(new ItemInfo(newString, null));
            } else if (totalMateril >= 0 && newCourseMateril == 0) {
                mShowHideMark = (mShowHideMark | 8) & ~16;
                subTitleList.add(new ItemInfo(numberSubTitle, null));
            } else if (totalMateril == 0 && newCourseMateril > 0) {
                mShowHideMark = (mShowHideMark & ~8) | 16;
                // A blank first item keeps the new-count text in second position while bit 8 is
                // cleared.
                subTitleList.add(new ItemInfo("", ""));
                String newString = context.getResources().getQuantityString(R.plurals.bb_courseoverview_material_item,
                        (int) newCourseMateril, (int) newCourseMateril);
                subTitleList.add(new ItemInfo(newString, null));
            }
        }

        return subTitleList;
    }

    /**
     * Build the subtitle lines from the course schedule times, at most 3 lines. If there are
     * no times, the default str will be shown
     *
     * @return the Details subTitle
     */
    public List<ItemInfo> generateCourseDetailTimeLocation(Context context, CourseMaterial courseMateril) {
        List<ItemInfo> subTitleList = new ArrayList<ItemInfo>();
        // Bits 8, 16 and 32 show the first, second and third subtitle line
        mShowHideMark |= 8;
        // A null material or an empty times list goes to the "none" branch below.
        if (null != courseMateril && !CollectionUtil.isEmpty(courseMateril.getTimes())) {
            List<AxStringResource> axStringList = CourseScheduleUtil.generateCourseScheduleTimeText(context, courseMateril.getTimes(),
                    true);
            int descSize = CollectionUtil.size(axStringList);
            // An out-of-range size is only logged; the method goes on and caps the output at three
            // lines.
            if (descSize > 3 || descSize < 1) {
                Logr.error("com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData", "The Course Location And Time should not  bigger more than 3 lines and less than 1, size = {" + descSize + "}");
            }
            if (descSize == 0) {
                // Times were present but produced no text, so a single blank item is added and
                // only bit 8 is marked.
                subTitleList.add(new ItemInfo("", ""));
            } else {
                // Example: five time strings are logged, then give three lines with bits 8, 16 and
                // 32 set. Two strings give bits 8 and 16.
                int mMaxLine = descSize > 3 ? 3 : descSize;
                mShowHideMark |= (mMaxLine >= 2) ? 16 : 0;
                mShowHideMark |= (mMaxLine >= 3) ? 32 : 0;
                for (int i = 0; i < mMaxLine; i++) {
                    subTitleList.add(new ItemInfo(axStringList.get(i).getDisplayString(), axStringList.get(i).getAxString()));
                }
            }
        } else {
            // Bit 8 stays set from above. The one "none" line uses the same string as both display
            // text and accessibility text.
            mShowHideMark &= ~16;
            mShowHideMark &= ~32;
            subTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_detail_none_detail_subtitle),
                    context.getResources().getString(R.string.bb_courseoverview_detail_none_detail_subtitle)));
        }
        return subTitleList;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        // `isOrganization` only changes the wording for `COURSE_CONTENT` and `COURSE_DETAILS`.
        return new ItemInfo(context.getResources().getString(getTitleRes(isOrganization)), null);
    }

    /**
     * Get course material view title string
     *
     * @param isOrganization true if course is organization
     * @return resource of title string of the item data
     */
    public int getTitleRes(boolean isOrganization) {
        // Any type not listed, `ASSESSMENTS` included, yields -1.
        int titleRes = -1;
        switch (mItemType) {
            case COURSE_CONTENT:
                titleRes = isOrganization ? R.string.bb_courseoverview_material_organization_content : R.string.bb_courseoverview_material_course_content;
                break;
            case ANNOUNCEMENTS:
                titleRes = R.string.bb_courseoverview_material_announcements;
                break;
            case MESSAGES:
                titleRes = R.string.bb_courseoverview_messages;
                break;
            case DISCUSSIONS:
                titleRes = R.string.bb_courseoverview_material_discussions;
                break;
            case COURSE_DETAILS:
                titleRes = isOrganization ? R.string.bb_courseoverview_material_organization_details : R.string.bb_courseoverview_material_course_details;
                break;
            case GRADES:
                titleRes = R.string.bb_courseoverview_material_grades;
                break;
            case COURSE_COLLAB:
                titleRes = R.string.bb_courseoverview_material_collab;
                break;
            default:
                titleRes = -1;
        }

        return titleRes;
    }

    public long getNewAnnouncementCount() {
        // With no material, this and the two counts below return 0.
        return mCourseMaterial != null ? mCourseMaterial.getNewAnnouncementCount() : 0;
    }

    public long getNewDiscussionCount() {
        return mCourseMaterial != null ? mCourseMaterial.getNewDiscussionCount() : 0;
    }

    public long getNewMessageCount() {
        return mCourseMaterial != null ? mCourseMaterial.getNewMessageCount() : 0;
    }

    public boolean isLastMaterial() {
        return lastMaterial;
    }

    /**
     * Always returns false for course material items.
     */
    public boolean isNeedHideBottomLine() {
        return false;
    }

    public void setLastMaterial(boolean lastMaterial) {
        this.lastMaterial = lastMaterial;
    }
}
