/*
 * Maps module types to the view types, header titles, accessibility strings, item lists and
 * performance-log keys that the discovery screens use, so that a module can be shown in the list
 * and identified again later. Each method is static and stateless, and each switches on a
 * ModuleType or an ItemViewType. isFavoritable decides which types can be favorited or used as a
 * pivot, and both isFavorited and isValidPivotType depend on it. isNestedModule guards
 * getModuleFacets, so only modules that hold a list of items are unpacked.
 * getViewTypeFromModuleType and getModuleTypeFromViewType are inverses for the content types only;
 * header view types come from getHeaderTypeFromModuleType.
 */
package com.melnofen.android.plannerdiscovery.utils;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoveryDataProvider;
import com.melnofen.android.plannerdiscovery.model.Career;
import com.melnofen.android.plannerdiscovery.model.Major;
import com.melnofen.android.plannerdiscovery.model.Program;
import com.melnofen.android.plannerdiscovery.model.Skill;
import com.melnofen.android.plannerdiscovery.model.module.ModuleBase;
import com.melnofen.android.plannerdiscovery.model.module.ModuleCareer;
import com.melnofen.android.plannerdiscovery.model.module.ModuleJob;
import com.melnofen.android.plannerdiscovery.model.module.ModuleMajor;
import com.melnofen.android.plannerdiscovery.model.module.ModulePeople;
import com.melnofen.android.plannerdiscovery.model.module.ModuleProgram;
import com.melnofen.android.plannerdiscovery.model.module.ModuleSkill;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;
import com.melnofen.android.plannerdiscovery.viewdata.location.LocationHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Module type util
 */
public class ModuleTypeUtil {
    /**
     * Only career, major, program and skill qualify; a null type returns false.
     */
    public static boolean isFavoritable(final ModuleType moduleType) {
        return (moduleType == ModuleType.CAREER
                || moduleType == ModuleType.MAJOR
                || moduleType == ModuleType.PROGRAM
                || moduleType == ModuleType.SKILL);
    }

    /**
     * The object must be the model class that matches moduleType (Career for CAREER, and so on),
     * or the cast throws. Types that cannot be favorited, including null, return false without
     * touching the data provider.
     */
    public static boolean isFavorited(final PlannerDiscoveryDataProvider dataProvider, final ModuleType moduleType, final Object object) {
        if (isFavoritable(moduleType)) {
            String idStr = null;

            switch (moduleType) {
                case CAREER:
                    idStr = ((Career) object).getIdStr();
                    break;
                case MAJOR:
                    idStr = ((Major) object).getIdStr();
                    break;
                case SKILL:
                    idStr = ((Skill) object).getIdStr();
                    break;
                case PROGRAM:
                    idStr = ((Program) object).getIdStr();
                    break;
                default:
                    break;
            }

            // The default branch cannot be reached here, because the isFavoritable check above
            // admits only the four types that are cased, so idStr comes from the object.
            return dataProvider.isFacetFavorited(idStr, moduleType);
        }

        return false;
    }

    /**
     * Null counts as valid and means there is no pivot; otherwise the pivot must be one of the
     * four types that can be favorited.
     */
    public static boolean isValidPivotType(ModuleType moduleType) {
        return moduleType == null || isFavoritable(moduleType);
    }

    /**
     * position matters only for DEMAND: position 0 gives VIEW_DEMAND_FIRST, and any other
     * position, for example 3, gives VIEW_DEMAND_NON_FIRST, so the first demand row can use its
     * own layout. A null or unmatched type stays UNKNOWN_TYPE.
     */
    public static ItemViewType getViewTypeFromModuleType(ModuleType type, int position) {
        ItemViewType viewType = ItemViewType.UNKNOWN_TYPE;
        if (type != null) {
            switch (type) {
                case CAREER:
                    viewType = ItemViewType.VIEW_CAREER;
                    break;

                case PEOPLE:
                    viewType = ItemViewType.VIEW_PEOPLE;
                    break;

                case SKILL:
                    viewType = ItemViewType.VIEW_SKILL;
                    break;

                case MAJOR:
                    viewType = ItemViewType.VIEW_MAJOR;
                    break;

                case JOB:
                    viewType = ItemViewType.VIEW_JOB;
                    break;

                case DEMAND:
                    viewType = position == 0 ? ItemViewType.VIEW_DEMAND_FIRST : ItemViewType.VIEW_DEMAND_NON_FIRST;
                    break;

                case SALARY:
                    viewType = ItemViewType.VIEW_SALARY;
                    break;

                case PROGRAM:
                    viewType = ItemViewType.VIEW_PROGRAM;
                    break;

                case CAREER_HIGHLIGHT:
                    viewType = ItemViewType.VIEW_CAREER_HIGHLIGHT;
                    break;

                case PROGRAM_HIGHLIGHT:
                    viewType = ItemViewType.VIEW_PROGRAM_HIGHLIGHT;
                default:
                    break;
            }
        }

        return viewType;
    }

    /**
     * Reverses getViewTypeFromModuleType, so JOB becomes VIEW_JOB and then JOB again. Both demand
     * view types collapse back to DEMAND. Header types, UNKNOWN_TYPE and null are logged, and the
     * method returns null, so callers must handle a null result.
     */
    public static ModuleType getModuleTypeFromViewType(ItemViewType type) {
        ModuleType validType = null;
        if (type != null) {
            switch (type) {
                case VIEW_CAREER:
                    validType = ModuleType.CAREER;
                    break;

                case VIEW_PEOPLE:
                    validType = ModuleType.PEOPLE;
                    break;

                case VIEW_SKILL:
                    validType = ModuleType.SKILL;
                    break;

                case VIEW_MAJOR:
                    validType = ModuleType.MAJOR;
                    break;

                case VIEW_JOB:
                    validType = ModuleType.JOB;
                    break;

                case VIEW_DEMAND_FIRST:
                case VIEW_DEMAND_NON_FIRST:
                    validType = ModuleType.DEMAND;
                    break;

                case VIEW_SALARY:
                    validType = ModuleType.SALARY;
                    break;

                case VIEW_PROGRAM:
                    validType = ModuleType.PROGRAM;
                    break;

                case VIEW_CAREER_HIGHLIGHT:
                    validType = ModuleType.CAREER_HIGHLIGHT;
                    break;

                case VIEW_PROGRAM_HIGHLIGHT:
                    validType = ModuleType.PROGRAM_HIGHLIGHT;
                    break;

                default:
                    Logr.error("No valid module type for the view type: " + type);
                    break;
            }
        } else {
            Logr.error("Invalid view type: " + type);
        }

        return validType;
    }

    /**
     * Falls back to the nationwide title when moduleJob is null, when it has no location, or when
     * LocationHelper returns no display name for the city, state and country. Only a non-empty
     * mapped name produces the title that includes the location.
     */
    public static String getHeaderTitle(Context context, ModuleJob moduleJob) {
        String title = context.getResources().getString(R.string.bbplanner_discover_section_title_job_nationwide);
        if (moduleJob != null) {
            String locationDisplayName = null;
            if (moduleJob.getLocation() != null) {
                locationDisplayName = LocationHelper.getLocationDisplayNameIfMapped(context,
                        moduleJob.getLocation().getCity(),
                        moduleJob.getLocation().getState(),
                        moduleJob.getLocation().getCountry());
            }

            title = !StringUtil.isEmpty(locationDisplayName)
                    ? context.getResources().getString(R.string.bbplanner_discover_section_title_job_in, locationDisplayName)
                    : title;
        }

        return title;
    }

    /**
     * When the pivot equals the section type, for example a SKILL section under a SKILL pivot, the
     * section gets the "similar" title; under a CAREER pivot the same section gets the plain skill
     * title. PEOPLE has no similar variant.
     */
    public static String getHeaderTitle(Context context, ModuleType type, ModuleType pivotType) {
        int res = 0;
        boolean isSimilar = pivotType != null && pivotType == type;
        if (type != null) {
            switch (type) {
                case CAREER:
                    res = isSimilar ? R.string.bbplanner_discover_section_title_similar_career
                            : R.string.bbplanner_discover_section_title_career;
                    break;

                case PEOPLE:
                    res = R.string.bbplanner_discover_section_title_people;
                    break;

                case SKILL:
                    res = isSimilar ? R.string.bbplanner_discover_section_title_similar_skill
                            : R.string.bbplanner_discover_section_title_skill;
                    break;

                case MAJOR:
                    res = isSimilar ? R.string.bbplanner_discover_section_title_similar_major
                            : R.string.bbplanner_discover_section_title_major;
                    break;

                case PROGRAM:
                    res = isSimilar ? R.string.bbplanner_discover_section_title_similar_programs
                            : R.string.bbplanner_discover_section_title_program;
                    break;
                default:
                    Logr.error("Unknown type to get section title: " + type);
            }
        }

        // A res of 0 means no title was chosen. This happens when the type is null, without a log
        // entry, or when the type has no title, with a log entry; either way the result is an
        // empty string and no resource lookup is made.
        return res != 0 ? context.getResources().getString(res) : "";
    }

    /**
     * DEMAND, SALARY and the highlight types have no section header and keep UNKNOWN_TYPE, as does
     * a null type.
     */
    public static ItemViewType getHeaderTypeFromModuleType(final ModuleType moduleType) {
        ItemViewType headerViewType = ItemViewType.UNKNOWN_TYPE;
        if (moduleType != null) {
            switch (moduleType) {
                case CAREER:
                    headerViewType = ItemViewType.VIEW_HEADER_CAREER;
                    break;
                case PEOPLE:
                    headerViewType = ItemViewType.VIEW_HEADER_PEOPLE;
                    break;
                case SKILL:
                    headerViewType = ItemViewType.VIEW_HEADER_SKILL;
                    break;
                case MAJOR:
                    headerViewType = ItemViewType.VIEW_HEADER_MAJOR;
                    break;
                case JOB:
                    headerViewType = ItemViewType.VIEW_HEADER_JOB;
                    break;
                case DEMAND:
                    break;
                case SALARY:
                    break;
                case PROGRAM:
                    headerViewType = ItemViewType.VIEW_HEADER_PROGRAM;
                    break;
            }
        }

        return headerViewType;
    }

    @StringRes
    public static int getViewMoreAxStrResId(final ModuleType moduleType) {
        int moreAxStrResId = 0;
        if (moduleType != null) {
            switch (moduleType) {
                case CAREER:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_careers;
                    break;
                case PEOPLE:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_people;
                    break;
                case SKILL:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_skills;
                    break;
                case MAJOR:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_majors;
                    break;
                case JOB:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_jobs;
                    break;
                case PROGRAM:
                    moreAxStrResId = R.string.bbplanner_discover_ax_section_view_more_programs;
                    break;
                default:
                    break;
            }
        }

        return moreAxStrResId;
    }

    /**
     * These six types are the modules whose subclasses carry a list of items; getModuleFacets
     * relies on this set matching its own switch.
     */
    public static boolean isNestedModule(final ModuleType moduleType) {
        return moduleType == ModuleType.CAREER || moduleType == ModuleType.PEOPLE || moduleType == ModuleType.SKILL
                || moduleType == ModuleType.MAJOR || moduleType == ModuleType.JOB
                || moduleType == ModuleType.PROGRAM;
    }

    /**
     * moduleBase must be non-null. The method returns null for types that are not nested, such as
     * DEMAND or SALARY. For nested types it returns a new list holding that module's items in
     * their original order, so changes to the returned list do not change the module.
     */
    public static ArrayList<Parcelable> getModuleFacets(ModuleBase moduleBase) {
        ArrayList<Parcelable> data = null;
        if (isNestedModule(moduleBase.getModuleType())) {
            data = new ArrayList<>();
            switch (moduleBase.getModuleType()) {
                case CAREER:
                    data.addAll(((ModuleCareer) moduleBase).getCareers());
                    break;
                case PEOPLE:
                    data.addAll(((ModulePeople) moduleBase).getPeople());
                    break;
                case SKILL:
                    data.addAll(((ModuleSkill) moduleBase).getSkills());
                    break;
                case MAJOR:
                    data.addAll(((ModuleMajor) moduleBase).getMajors());
                    break;
                case JOB:
                    data.addAll(((ModuleJob) moduleBase).getJobs());
                    break;
                case PROGRAM:
                    data.addAll(((ModuleProgram) moduleBase).getPrograms());
                    break;
            }
        }

        return data;
    }

    /**
     * Gets loading data by module type
     *
     * @param moduleType can be null.
     * @return [startKey, endKey]
     */
    @NonNull
    public static String[] getPerformanceLogKeysForLoadingDiscover(@Nullable final ModuleType moduleType) {
        // A null type, and any type other than the four below, uses the interest keys, so loading
        // the general discover feed is timed under the interest keys; MAJOR, for example, gives
        // "discover_major_start" and "discover_major_end".
        String startKey = "discover_interest_start";
        String endKey = "discover_interest_end";
        if (moduleType != null) {
            switch (moduleType) {
                case CAREER:
                    startKey = "discover_career_start";
                    endKey = "discover_career_end";
                    break;
                case MAJOR:
                    startKey = "discover_major_start";
                    endKey = "discover_major_end";
                    break;
                case PROGRAM:
                    startKey = "discover_program_start";
                    endKey = "discover_program_end";
                    break;
                case SKILL:
                    startKey = "discover_skill_start";
                    endKey = "discover_skill_end";
                    break;
            }
        }

        return new String[]{startKey, endKey};
    }
}
