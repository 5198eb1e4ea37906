/*
 * Turns module response data into a flat list of display rows for the discover pages: section
 * headers, short runs of items, view-more markers and inline demand items. The module-based
 * builder walks the modules in order and hands each type's items to buildSectionItems. That method
 * caps a section at 2 jobs or 3 items of other types and appends a view-more marker when more
 * exist. The view-more variant later collects every item of the marker's type from the same module
 * list and splices the next batch in front of the marker, removing it once nothing is left, so
 * both places must use the same caps. Two more builders produce the same layout from placeholders
 * flagged as mock, and all methods are static with no shared state.
 */
package com.melnofen.android.bbplanner.discover.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbplanner.discover.data.DiscoverCareer;
import com.melnofen.android.bbplanner.discover.data.DiscoverDemand;
import com.melnofen.android.bbplanner.discover.data.DiscoverMajor;
import com.melnofen.android.bbplanner.discover.data.DiscoverPageType;
import com.melnofen.android.bbplanner.discover.data.DiscoverSkill;
import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbplanner.discover.data.module.ModuleBase;
import com.melnofen.android.bbplanner.discover.data.module.ModuleCareer;
import com.melnofen.android.bbplanner.discover.data.module.ModuleDemand;
import com.melnofen.android.bbplanner.discover.data.module.ModuleJob;
import com.melnofen.android.bbplanner.discover.data.module.ModuleMajor;
import com.melnofen.android.bbplanner.discover.data.module.ModulePeople;
import com.melnofen.android.bbplanner.discover.data.module.ModuleSkill;
import com.melnofen.android.bbplanner.util.ArrayUtil;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to process discover data.
 */
public class DiscoverDataUtil {
    /**
     * Get Items to display in detail from Module data.
     *
     * @param original Item list in GetModules Response
     * @param type     View type.
     * @return Arranged items with section headers and view more buttons.
     */
    public static List<DiscoverBaseData> getItemsToDisplay(List<ModuleBase> original,
                                                           DiscoverPageType type, Context context) {
        // Separate different types of items in GetModuleResponse.
        List<DiscoverBaseData> allItemsToDisplay = new ArrayList<>();

        // One buffer is reused for every module and cleared before each section is built.
        // buildSectionItems copies its elements into a new list, so clearing the buffer later does
        // not touch sections already added.
        List<DiscoverBaseData> itemsToDisplay = new ArrayList<>();
        for (ModuleBase moduleBasic : original) {
            PlannerConstantEnum.DiscoverModuleType moduleType = moduleBasic.getModuleType();
            // Demand modules get no section: their single item goes straight into the output at
            // the module's position.
            if (moduleType == PlannerConstantEnum.DiscoverModuleType.DEMAND) {
                ArrayUtil.containerSafeAdd(allItemsToDisplay, ((ModuleDemand) moduleBasic).getDemand());
                continue;
            }

            // Build section.
            DiscoverType discoverType = DiscoverSdkDataUtil.convertFromModuleType(moduleType);
            // True when the section's type matches the page's type, which makes buildSectionItems
            // pick the "similar" header title for career, skill and major sections.
            boolean isView = discoverType == DiscoverType.getTypeFromDiscoverPageType(type);
            itemsToDisplay.clear();
            switch (moduleType) {
                case CAREER:
                    ArrayUtil.containerSafeAddAll(itemsToDisplay, ((ModuleCareer) moduleBasic).getCareers());
                    break;
                case PEOPLE:
                    ArrayUtil.containerSafeAddAll(itemsToDisplay, ((ModulePeople) moduleBasic).getPeoples());
                    break;
                case SKILL:
                    ArrayUtil.containerSafeAddAll(itemsToDisplay, ((ModuleSkill) moduleBasic).getSkills());
                    break;
                case MAJOR:
                    ArrayUtil.containerSafeAddAll(itemsToDisplay, ((ModuleMajor) moduleBasic).getMajors());
                    break;
                case JOB:
                    ArrayUtil.containerSafeAddAll(itemsToDisplay, ((ModuleJob) moduleBasic).getJobs());
                    break;
                // Any other module type leaves the buffer empty, and buildSectionItems then
                // returns an empty list, so that module adds nothing.
                default:
                    break;
            }

            // Sections are appended in module order, so the output keeps the response's order of
            // sections.
            allItemsToDisplay.addAll(buildSectionItems(itemsToDisplay, discoverType, isView, context));
        }

        return allItemsToDisplay;
    }

    /**
     * Get Items to display in detail from local data.
     *
     * @param original        Currently displayed item list.
     * @param modulesResponse Item list in GetModules Response
     * @param moreItemType    View more item type.
     * @return Arranged items for view more.
     */
    public static List<DiscoverBaseData> getItemsToDisplay(List<DiscoverBaseData> original,
                                                           List<ModuleBase> modulesResponse, DiscoverType moreItemType) {
        // Maps the tapped view-more marker to the item type it expands. The expansion edits
        // original in place and returns the same list.
        DiscoverType type;
        switch (moreItemType) {
            case CAREER_VIEW_MORE:
                type = DiscoverType.CAREER;
                break;
            case PEOPLE_VIEW_MORE:
                type = DiscoverType.PEOPLE;
                break;
            case SKILL_VIEW_MORE:
                type = DiscoverType.SKILL;
                break;
            case MAJOR_VIEW_MORE:
                type = DiscoverType.MAJOR;
                break;
            case JOB_VIEW_MORE:
                type = DiscoverType.JOB;
                break;
            default:
                // Any type that is not a view-more marker leaves the list unchanged.
                Logr.warn("DiscoverDataUtil", "Not a view more type! Type: " + moreItemType);
                return original;
        }

        // Counts the items of this type shown anywhere in the list. The method resumes at index
        // count of totalDataList, so it relies on the shown items being the first count items of
        // that list, in the same order.
        int count = countItemsOfType(original, type);
        List<DiscoverBaseData> totalDataList =
                collectModuleItems(modulesResponse, DiscoverSdkDataUtil.convertFromUIDiscoverType(type));
        int totalCount = CollectionUtil.size(totalDataList);
        // Nothing beyond what is already shown, so there is nothing to insert.
        if (totalCount <= count) {
            return original;
        }

        // Search view more index.
        for (DiscoverBaseData item : original) {
            if (item.getType() == moreItemType) {
                // Inserting at the marker's index places the new items ahead of it, so the marker
                // stays at the end of its section.
                int viewMoreIndex = original.indexOf(item);
                switch (type) {
                    case JOB:
                        // Jobs expand two at a time and other types three, matching the caps
                        // buildSectionItems uses. Example: 7 jobs with 2 shown gives 5 > 2, so
                        // items 2 and 3 are inserted; the next tap gives 3 > 2 and inserts items 4
                        // and 5; the next tap has 1 left, inserts item 6 and removes the marker.
                        if (totalCount - count > 2) {
                            original.addAll(viewMoreIndex, totalDataList.subList(count, count + 2));
                        } else {
                            original.addAll(viewMoreIndex, totalDataList.subList(count, totalCount));
                            // This batch empties the remaining items, so the marker goes away.
                            original.remove(item);
                        }
                        break;
                    default:
                        if (totalCount - count > 3) {
                            original.addAll(viewMoreIndex, totalDataList.subList(count, count + 3));
                        } else {
                            original.addAll(viewMoreIndex, totalDataList.subList(count, totalCount));
                            original.remove(item);
                        }
                        break;
                }
                // Stopping right after the list changes keeps the for-each iterator from advancing
                // over a modified list. Only the first marker of this type is expanded.
                break;
            }
        }

        return original;
    }

    /**
     * Types are compared by identity, which is exact for enum constants.
     */
    private static int countItemsOfType(List<DiscoverBaseData> items, DiscoverType type) {
        int count = 0;
        for (DiscoverBaseData item : items) {
            if (item.getType() == type) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns a new list of the matching items in their original order and does not change the
     * input.
     */
    private static List<DiscoverBaseData> filterItemsByType(List<DiscoverBaseData> items, DiscoverType type) {
        List<DiscoverBaseData> result = new ArrayList<>();

        for (DiscoverBaseData item : items) {
            if (item.getType() == type) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Gathers every item of one module type from all modules of that type, in module order, into a
     * new list. Modules of other types are skipped.
     */
    private static List<DiscoverBaseData> collectModuleItems(List<ModuleBase> original,
                                                             PlannerConstantEnum.DiscoverModuleType moduleType) {
        List<DiscoverBaseData> result = new ArrayList<>();
        for (ModuleBase moduleBasic : original) {
            if (moduleBasic.getModuleType() == moduleType) {
                switch (moduleType) {
                    case CAREER:
                        ArrayUtil.containerSafeAddAll(result, ((ModuleCareer) moduleBasic).getCareers());
                        // Each list-bearing case continues with the next module, so the warning
                        // below is reached only by cases that break out of the switch.
                        continue;
                    case PEOPLE:
                        ArrayUtil.containerSafeAddAll(result, ((ModulePeople) moduleBasic).getPeoples());
                        continue;
                    case SKILL:
                        ArrayUtil.containerSafeAddAll(result, ((ModuleSkill) moduleBasic).getSkills());
                        continue;
                    case MAJOR:
                        ArrayUtil.containerSafeAddAll(result, ((ModuleMajor) moduleBasic).getMajors());
                        continue;
                    case JOB:
                        ArrayUtil.containerSafeAddAll(result, ((ModuleJob) moduleBasic).getJobs());
                        continue;
                    case DEMAND:
                        ArrayUtil.containerSafeAdd(result, ((ModuleDemand) moduleBasic).getDemand());
                        break;
                    default:
                        break;
                }
                Logr.warn("DiscoverDataUtil", "Wrong module Type: " + moduleType);
            }
        }
        return result;
    }

    /**
     * Add header and view more button to items.
     *
     * @param oriData  Original item list.
     * @param type     Item type.
     * @param context  Context for getting string resources.
     * @return Processed item list.
     */
    private static List<DiscoverBaseData> buildSectionItems(List<DiscoverBaseData> oriData,
                                                            DiscoverType type, boolean isView, Context context) {
        DiscoverBaseData header = null;
        DiscoverBaseData viewMore = null;
        List<DiscoverBaseData> sectionItems = new ArrayList<>();
        // Empty input yields an empty list with no header or marker, so an empty section does not
        // appear at all.
        if (CollectionUtil.isEmpty(oriData)) {
            Logr.debug("DiscoverDataUtil", "oriData is empty.");
        } else {
            switch (type) {
                case CAREER:
                    header = new DiscoverBaseData(DiscoverType.CAREER_HEADER);
                    viewMore = new DiscoverBaseData(DiscoverType.CAREER_VIEW_MORE);
                    // isView picks the "similar" title for careers, skills and majors. People and
                    // job headers ignore it.
                    if (isView) {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_similar_career));
                    } else {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_career));
                    }

                    break;
                case PEOPLE:
                    header = new DiscoverBaseData(DiscoverType.PEOPLE_HEADER);
                    viewMore = new DiscoverBaseData(DiscoverType.PEOPLE_VIEW_MORE);
                    header.setName(context.getString(R.string.student_planner_discover_page_section_title_people));
                    break;
                case SKILL:
                    header = new DiscoverBaseData(DiscoverType.SKILL_HEADER);
                    viewMore = new DiscoverBaseData(DiscoverType.SKILL_VIEW_MORE);
                    if (isView) {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_similar_skill));
                    } else {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_skill));
                    }

                    break;
                case MAJOR:
                    header = new DiscoverBaseData(DiscoverType.MAJOR_HEADER);
                    viewMore = new DiscoverBaseData(DiscoverType.MAJOR_VIEW_MORE);
                    if (isView) {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_similar_major));
                    } else {
                        header.setName(context.getString(R.string.student_planner_discover_page_section_title_major));
                    }

                    break;
                case JOB:
                    header = new DiscoverBaseData(DiscoverType.JOB_HEADER);
                    viewMore = new DiscoverBaseData(DiscoverType.JOB_VIEW_MORE);
                    header.setName(context.getString(R.string.student_planner_discover_page_section_title_job));
                    break;
                default:
                    // Only the five item types have sections; any other type is rejected here.
                    throw new IllegalArgumentException("Wrong DiscoverType: " + type
                            + "! DiscoverType should be one of CAREER, PEOPLE, SKILL, MAJOR, JOB.");
            }

            sectionItems.add(header);

            // The marker is appended only when items are cut off: jobs show at most 2 and other
            // types at most 3. Example: 4 careers give a header, 3 careers and the marker, 5 rows
            // in all; 2 jobs give a header and 2 jobs, 3 rows.
            switch (type) {
                case JOB:
                    if (CollectionUtil.size(oriData) <= 2) {
                        sectionItems.addAll(oriData);
                    } else {
                        sectionItems.addAll(oriData.subList(0, 2));
                        sectionItems.add(viewMore);
                    }
                    break;
                default:
                    if (CollectionUtil.size(oriData) <= 3) {
                        sectionItems.addAll(oriData);
                    } else {
                        sectionItems.addAll(oriData.subList(0, 3));
                        sectionItems.add(viewMore);
                    }
                    break;
            }
        }

        return sectionItems;
    }

    /**
     * Build discover main page pre-defined items.
     *
     * @param context Context for getting string resources.
     * @return Pre-defined items for ListAdapter display.
     */
    public static List<DiscoverBaseData> getBasePreItemsToDisplay(Context context) {
        DiscoverBaseData item;

        // Four placeholders of each of three types, all flagged as mock.
        List<DiscoverBaseData> preDefinedItems = new ArrayList<>();
        item = new DiscoverCareer();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverCareer();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverCareer();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverCareer();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverSkill();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverSkill();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverSkill();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverSkill();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverMajor();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverMajor();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverMajor();
        item.setMock(true);
        preDefinedItems.add(item);

        item = new DiscoverMajor();
        item.setMock(true);
        preDefinedItems.add(item);


        List<DiscoverBaseData> fullItems = new ArrayList<>();
        List<DiscoverBaseData> subItemsToDisplay;
        // Each section keeps only the placeholders whose type matches. If each placeholder class
        // reports its own type, four per type become a header, three placeholders and a view-more
        // marker.
        subItemsToDisplay = filterItemsByType(preDefinedItems, DiscoverType.CAREER);
        // isView is false, so the generic section titles are used.
        fullItems.addAll(buildSectionItems(subItemsToDisplay, DiscoverType.CAREER, false, context));

        subItemsToDisplay = filterItemsByType(preDefinedItems, DiscoverType.SKILL);
        fullItems.addAll(buildSectionItems(subItemsToDisplay, DiscoverType.SKILL, false, context));

        subItemsToDisplay = filterItemsByType(preDefinedItems, DiscoverType.MAJOR);
        fullItems.addAll(buildSectionItems(subItemsToDisplay, DiscoverType.MAJOR, false, context));
        return fullItems;
    }

    /**
     * Build discover detail page pre-defined items.
     *
     * @param context Context for getting string resources.
     * @return Pre-defined items for ListAdapter display.
     */
    public static List<DiscoverBaseData> getPreItemsToDisplay(Context context) {
        List<DiscoverBaseData> preDefinedItems = new ArrayList<>();

        // The detail layout starts with one mock demand item ahead of its section, the same place
        // the module-based builder puts demand items.
        DiscoverBaseData preItem = new DiscoverDemand();
        preItem.setMock(true);
        preDefinedItems.add(preItem);

        List<DiscoverBaseData> subItemsToDisplay = new ArrayList<>();
        preItem = new DiscoverSkill();
        preItem.setMock(true);
        subItemsToDisplay.add(preItem);

        preItem = new DiscoverSkill();
        preItem.setMock(true);
        subItemsToDisplay.add(preItem);

        preItem = new DiscoverSkill();
        preItem.setMock(true);
        subItemsToDisplay.add(preItem);

        preItem = new DiscoverSkill();
        preItem.setMock(true);
        subItemsToDisplay.add(preItem);

        // Filtering keeps only skill-typed entries. The four placeholders then become a header,
        // three placeholders and a view-more marker.
        subItemsToDisplay = filterItemsByType(subItemsToDisplay, DiscoverType.SKILL);
        preDefinedItems.addAll(buildSectionItems(subItemsToDisplay, DiscoverType.SKILL, false, context));

        return preDefinedItems;
    }
}
