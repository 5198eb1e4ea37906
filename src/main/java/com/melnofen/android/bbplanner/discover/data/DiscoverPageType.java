package com.melnofen.android.bbplanner.discover.data;

/**
 * Page-level type, mapped to and from DiscoverType.
 * DiscoverType is more detailed: one page type covers several DiscoverType values (header, item, view more).
 */
public enum DiscoverPageType
{
    BASE(0),
    CAREER(1),
    SKILL(2),
    MAJOR(3);

    private int typeValue;
    public int value()
    {
        return typeValue;
    }

    private DiscoverPageType(int value)
    {
        this.typeValue = value;
    }


    /**
     * Unknown values fall back to BASE; for example, 7 gives BASE.
     */
    public static DiscoverPageType getTypeFromValue(int value)
    {
        for (DiscoverPageType type : DiscoverPageType.values())
            if (type.value() == value)
                return type;

        return DiscoverPageType.BASE;
    }


    /**
     * Only the three item types map to a page. Headers, view-more rows, people, job and demand all
     * give BASE. A null argument throws at the switch.
     */
    public static DiscoverPageType getTypeFromDiscoverType(DiscoverType discoverType){
        switch (discoverType){
            case CAREER:
                return CAREER;
            case SKILL:
                return SKILL;
            case MAJOR:
                return MAJOR;
            default:
                return BASE;
        }
    }
}
