package com.melnofen.android.favoritelist.model;

/**
 * The FavoriteTypeEnum represents the type of favorite items, for now, it includes:
 * - CAREER
 * - SKILL
 * - MAJOR
 * - PROGRAM
 */
public enum FavoriteTypeEnum {

    /**
     * Ids match the ordinals here, but Favorite parcels the ordinal. Reordering the constants
     * changes what those parcels decode to.
     */
    CAREER(0),
    SKILL(1),
    MAJOR(2),
    PROGRAM(3);

    private int mId;

    FavoriteTypeEnum(int id) {
        this.mId = id;
    }

    /**
     * An unmatched id yields CAREER, never null. A caller cannot tell it apart from a real CAREER
     * id.
     */
    public static FavoriteTypeEnum fromId(int id) {
        for (FavoriteTypeEnum fte : values()) {
            if (fte.getId() == id) {
                return fte;
            }
        }
        return CAREER; // default
    }

    public int getId() {
        return this.mId;
    }

}
