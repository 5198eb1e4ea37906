package com.melnofen.android.bbplanner.discover.data;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * These values are also used as RecyclerView view types by the discover adapter.
 */
public enum DiscoverType
{
    // should start at 0 and keep increase, to work with header
    CAREER_HEADER(0),
    CAREER(1),
    CAREER_VIEW_MORE(2),
    PEOPLE_HEADER(3),
    PEOPLE(4),
    PEOPLE_VIEW_MORE(5),
    SKILL_HEADER(6),
    SKILL(7),
    SKILL_VIEW_MORE(8),
    MAJOR_HEADER(9),
    MAJOR(10),
    MAJOR_VIEW_MORE(11),
    JOB_HEADER(12),
    JOB(13),
    JOB_VIEW_MORE(14),
    DEMAND(15);

    private int typeValue;
    public int value()
    {
        return typeValue;
    }

    private DiscoverType(int value)
    {
        this.typeValue = value;
    }

    // default return CAREER for unknown values
    public static DiscoverType getTypeFromValue(int value)
    {
        for (DiscoverType type : DiscoverType.values())
            if (type.value() == value)
                return type;

        return CAREER;
    }

    // for any other page type, logs an error and returns null
    public static DiscoverType getTypeFromDiscoverPageType(DiscoverPageType pageType)
    {
        DiscoverType type = null;
        // Only CAREER, SKILL and MAJOR map. BASE logs an error and returns null, so callers must
        // check. A null pageType throws at the switch.
        switch (pageType) {
            case CAREER:
                type = CAREER;
                break;
            case SKILL:
                type = SKILL;
                break;
            case MAJOR:
                type = MAJOR;
                break;
            default:
                Logr.error("DiscoverType", "Wrong pageType: " + pageType);
                break;
        }

        return type;
    }

    /**
     * True only for the five view-more values: 2, 5, 8, 11 and 14.
     */
    public static boolean isShowMoreType(int type) {
        return type == CAREER_VIEW_MORE.value()
                || type == PEOPLE_VIEW_MORE.value()
                || type == SKILL_VIEW_MORE.value()
                || type == MAJOR_VIEW_MORE.value()
                || type == JOB_VIEW_MORE.value();
    }

    // if item need have divider above on the screen
    public static boolean needDivderAbove(int viewType) {
        // True only for the header values: 0, 3, 6, 9 and 12.
        return viewType == CAREER_HEADER.value()
                || viewType == PEOPLE_HEADER.value()
                || viewType == SKILL_HEADER.value()
                || viewType == MAJOR_HEADER.value()
                || viewType == JOB_HEADER.value();
    }

    // if item should NOT have divider anywhere around it
    public static boolean forbiddenDivier(int viewType) {
        // Only DEMAND (15) is kept free of dividers.
        return viewType == DEMAND.value();
    }
}
