/*
 * Turns a program's SDK bean into the flat list of curriculum rows that a curriculum view shows.
 * Each class group becomes a category row, followed by that group's course rows,
 * requirement-elective rows and, in required or remaining groups, general-elective rows. The
 * elective credit total is read from the program's extended settings before any group is walked,
 * because every required or remaining group reuses it. Each category row's group data is created
 * first and given its row count only after the group's rows are appended.
 */
package com.melnofen.android.bbaptprograms.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumGroupData;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData$GroupType;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData$ItemType;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramElectiveData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramRequirementElectiveData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.ClassGroupBean;
import com.melnofen.mobile.models.apt.course.bean.CourseSetBean;
import com.melnofen.mobile.models.apt.program.bean.ElectiveSettingBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramExtSettingBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbAptCourseType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbGroupType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AptProgramCurriculumSDKDataUtil {

    /**
     * Returns null when the program bean is null. Otherwise it returns a list, which is empty if
     * there are no class groups and no elective credits. The list is ordered so that each category
     * row comes right before the rows it counts.
     */
    public static List<AptCurriculumItemData> convertAptCurriculumListFromSDKProgramBaseBean(ProgramBaseBean programBean, Context context) {
        List<AptCurriculumItemData> items = null;
        if(programBean != null) {
            items = new ArrayList<>();
            ProgramExtSettingBean extSetting = programBean.getProgramExtSetting();
            double electiveCredits = 0.0D;
            List electiveSettings;
            // The elective settings list is assigned inside the condition, so the loop below runs
            // only when the extended settings exist and that list is not empty.
            if(extSetting != null && CollectionUtil.isNotEmpty(electiveSettings = extSetting.getElectiveCourseSettings())) {
                ElectiveSettingBean electiveSetting;
                // The update clause adds each setting's required credits after the body has read
                // that setting. For example, settings of 6 and 4 credits give 10.0.
                for(Iterator settingIterator = electiveSettings.iterator(); settingIterator.hasNext(); electiveCredits += electiveSetting.getRequiredElectiveCredits()) {
                    electiveSetting = (ElectiveSettingBean)settingIterator.next();
                }
            }

            boolean hasRequiredGroup = false;
            boolean hasRemainingGroup = false;
            // Marks whether a category row has been emitted yet, so that only the very first
            // category gets the first-group flag.
            boolean firstGroupAdded = false;
            List classGroups = programBean.getClassGroups();
            if(CollectionUtil.isNotEmpty(classGroups)) {
                Iterator groupIterator = classGroups.iterator();

                while(groupIterator.hasNext()) {
                    ClassGroupBean classGroup = (ClassGroupBean)groupIterator.next();
                    BbGroupType sdkGroupType = BbGroupType.getTypeFromValue(classGroup.getGroupType());
                    AptCurriculumItemData$GroupType groupType = convertGroupType(sdkGroupType);
                    AptCurriculumGroupData groupData = new AptCurriculumGroupData();
                    // The group data is shared by reference with the category row. Setting its
                    // size later updates the row that is already in the list.
                    AptCurriculumItemData categoryItem = new AptCurriculumItemData(groupType, groupData);
                    categoryItem.setItemType(AptCurriculumItemData$ItemType.CATEGORY);
                    if(!firstGroupAdded) {
                        categoryItem.setIsFirstGroup(true);
                        firstGroupAdded = true;
                    }

                    items.add(categoryItem);
                    // These booleans decide, for this group only, whether program electives become
                    // requirement electives and whether general electives are appended.
                    boolean isRequired = BbGroupType.CURRICULUM_REQUIRED == sdkGroupType;
                    boolean isRemaining = BbGroupType.CURRICULUM_REMAINING == sdkGroupType;
                    switch(sdkGroupType) {
                        case CURRICULUM_REQUIRED:
                            hasRequiredGroup = true;
                            break;
                        case CURRICULUM_REMAINING:
                            hasRemainingGroup = true;
                            break;
                        default:
                            break;
                    }

                    // This is taken after the category row is added, so the row count set below
                    // excludes the header itself.
                    int groupStart = items.size();
                    List aptClasses = classGroup.getAptClasses();
                    if(CollectionUtil.isNotEmpty(aptClasses)) {
                        Iterator classIterator = aptClasses.iterator();

                        // The inner do-while skips classes whose detail is null. The labeled break
                        // leaves both loops once the iterator is used up.
                        classLoop:
                        while(true) {
                            AptCourseBean detail;
                            do {
                                if(!classIterator.hasNext()) {
                                    break classLoop;
                                }

                                AptClassBean aptClass = (AptClassBean)classIterator.next();
                                detail = aptClass.getDetail();
                            } while(detail == null);

                            AptCourseData courseData = AptCurriculumSDKDataUtil.convertAptCourseBeanToAptCourse(detail);
                            CourseSetBean courseSet = detail.getCourseSet();
                            // A program-elective course becomes a requirement-elective row only
                            // inside a required or remaining group and only when it has a course
                            // set. Every other course becomes a plain course row.
                            if(detail.getType() == BbAptCourseType.PROGRAM_ELECTIVE.value() && (isRequired || isRemaining) && courseSet != null) {
                                AptProgramRequirementElectiveData requirementElective = buildRequirementElective(courseSet, courseData);
                                // If the course set fails the checks in buildRequirementElective,
                                // that class adds no row at all.
                                if(requirementElective != null) {
                                    AptCurriculumItemData requirementItem = new AptCurriculumItemData(groupType, requirementElective);
                                    // The row type mirrors the elective's own type, so a
                                    // one-of-two set and any other valid set show as different
                                    // kinds of row.
                                    requirementItem.setItemType(requirementElective.getAptRequirementElectiveType() == AptProgramRequirementElectiveData.AptRequirementElectiveType.REQUIREMENT_ELECTIVE_1_2?AptCurriculumItemData$ItemType.REQUIREMENT_ELECTIVE_1_2:AptCurriculumItemData$ItemType.REQUIREMENT_ELECTIVE_X_Y);
                                    items.add(requirementItem);
                                }
                            } else {
                                AptCurriculumItemData courseItem = new AptCurriculumItemData(groupType, courseData);
                                courseItem.setItemType(AptCurriculumItemData$ItemType.COURSE);
                                items.add(courseItem);
                            }
                        }
                    }

                    if(isRequired || isRemaining) {
                        // The same credit total is added to each required or remaining group. A
                        // program with both kinds of group therefore lists the general electives
                        // twice.
                        items.addAll(buildGeneralElectives(groupType, electiveCredits, context));
                    }

                    // For example, with the header at index 0 and three rows added after it,
                    // groupStart is 1 and the size is 4 - 1 = 3.
                    groupData.setGroupSize(items.size() - groupStart);
                }
            }

            // Without a required or remaining group, elective credits get their own remaining group
            if(!hasRequiredGroup && !hasRemainingGroup && electiveCredits > 0.0D) {
                AptCurriculumGroupData remainingGroupData = new AptCurriculumGroupData();
                AptCurriculumItemData remainingCategoryItem = new AptCurriculumItemData(AptCurriculumItemData$GroupType.CURRICULUM_REMAINING, remainingGroupData);
                remainingCategoryItem.setItemType(AptCurriculumItemData$ItemType.CATEGORY);
                // The first-group flag is set here only when no class group produced a category
                // row.
                if(!firstGroupAdded) {
                    remainingCategoryItem.setIsFirstGroup(true);
                }

                items.add(remainingCategoryItem);
                // The start index is taken after the category row is added, the same way as for
                // class groups, so the size counts only the elective rows.
                int remainingStart = items.size();
                items.addAll(buildGeneralElectives(AptCurriculumItemData$GroupType.CURRICULUM_REMAINING, electiveCredits, context));
                remainingGroupData.setGroupSize(items.size() - remainingStart);
            }
        }

        return items;
    }

    /**
     * Maps the five SDK curriculum group types one to one. Any other value is logged and treated
     * as required.
     */
    private static AptCurriculumItemData$GroupType convertGroupType(BbGroupType sdkGroupType) {
        AptCurriculumItemData$GroupType groupType;
        switch(sdkGroupType) {
            case CURRICULUM_REQUIRED:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_REQUIRED;
                break;
            case CURRICULUM_REMAINING:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_REMAINING;
                break;
            case CURRICULUM_COMPLETED:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_COMPLETED;
                break;
            case CURRICULUM_INPROGRESS:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_INPROGRESS;
                break;
            case CURRICULUM_UNUSED:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_UNUSED;
                break;
            default:
                groupType = AptCurriculumItemData$GroupType.CURRICULUM_REQUIRED;
                Logr.error("AptProgramCurriculumSDKDataUtil", "convertBbGroupTypeToAptCurriculumGroupType sdk type not matched! use default.");
        }

        return groupType;
    }

    /**
     * Classifies the course set by how many courses are required out of how many are offered.
     * Exactly 1 of 2 is the one-of-two type. A required number below 1 or fewer than 2 courses is
     * logged and returns null. Anything else, such as 2 of 5 or even 3 of 2, is the X-of-Y type.
     */
    private static AptProgramRequirementElectiveData buildRequirementElective(CourseSetBean courseSet, AptCourseData courseData) {
        int requiredNumber = courseSet.getRequiredNumber();
        int courseCount = CollectionUtil.size(courseSet.getCourses());
        AptProgramRequirementElectiveData.AptRequirementElectiveType electiveType;
        if(requiredNumber == 1 && courseCount == 2) {
            electiveType = AptProgramRequirementElectiveData.AptRequirementElectiveType.REQUIREMENT_ELECTIVE_1_2;
        } else {
            if(requiredNumber < 1 || courseCount < 2) {
                Logr.error("AptProgramCurriculumSDKDataUtil", "RequirementElective type error");
                return null;
            }

            electiveType = AptProgramRequirementElectiveData.AptRequirementElectiveType.REQUIREMENT_ELECTIVE_X_Y;
        }

        AptProgramRequirementElectiveData requirementElective = new AptProgramRequirementElectiveData(electiveType);
        // Only the X-of-Y type keeps the course that this class row came from. The one-of-two type
        // carries just the set's classes.
        if(electiveType == AptProgramRequirementElectiveData.AptRequirementElectiveType.REQUIREMENT_ELECTIVE_X_Y) {
            requirementElective.setCurrentCourseData(courseData);
        }

        requirementElective.setId(courseSet.getId());
        requirementElective.setName(courseSet.getName());
        // The required number is copied from the course set, not from the local variable, and the
        // two hold the same value.
        requirementElective.setRequiredNumber(courseSet.getRequiredNumber());
        requirementElective.setAptClassDatas(AptCurriculumSDKDataUtil.convertAptClassBeanListToAptClassList(courseSet.getCourses()));
        return requirementElective;
    }

    // Splits the elective credits into general elective items of at most 3 credits each
    private static List<AptCurriculumItemData> buildGeneralElectives(AptCurriculumItemData$GroupType groupType, double credits, Context context) {
        List<AptCurriculumItemData> electives = new ArrayList<>();
        // The label is read once and shared by every general-elective row that this call creates.
        String electiveName = context.getString(R.string.student_apt_programs_curriculum_cell_general_elective);

        // For example, 7.5 credits gives rows of 3, 3 and 1.5. After that the credits fall to -1.5
        // and the loop stops. Zero or negative credits give an empty list.
        while(credits > 0.0D) {
            AptProgramElectiveData electiveData = new AptProgramElectiveData();
            electiveData.setName(electiveName);
            if(credits > 3.0D) {
                electiveData.setCredits(3.0D);
            } else {
                electiveData.setCredits(credits);
            }

            AptCurriculumItemData electiveItem = new AptCurriculumItemData(groupType, electiveData);
            electiveItem.setItemType(AptCurriculumItemData$ItemType.GENERAL_ELECTIVE);
            electives.add(electiveItem);
            // Three is subtracted even from a final partial chunk, which leaves the credits at
            // zero or below and ends the loop.
            credits -= 3.0D;
        }

        return electives;
    }
}
