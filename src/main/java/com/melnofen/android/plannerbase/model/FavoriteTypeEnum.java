package com.melnofen.android.plannerbase.model;

/**
 * The order of these constants matters, because Favorite parcels a type by its ordinal.
 */
public enum FavoriteTypeEnum {
    CAREER, SKILL, MAJOR, PROGRAM
}
