/*
 * Immutable event that carries one search keyword string, set once at construction and read back
 * unchanged through its getter.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

/**
 * Event carrying an updated search keyword.
 */
public class SearchKeywordUpdateEvent {

    public final String updatedSearchKeyword;

    public SearchKeywordUpdateEvent(String updatedSearchKeyword) {
        this.updatedSearchKeyword = updatedSearchKeyword;
    }

    public String getUpdatedSearchKeyword() {
        return updatedSearchKeyword;
    }

}
