/*
 * Carries one institution search answer from the background search to the main-thread handler,
 * either the keyword with matching names and institutions, or an error code.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import com.melnofen.android.bblearnshared.login.pojo.IInstitution;

import java.util.List;

class SearchResult {
    /**
     * Stays -1 for list results; the handler treats 0 or more as an error code.
     */
    int errorCode;
    String keyword;
    List<String> institutionNames;
    /**
     * Same order as institutionNames, so a clicked list position finds its institution.
     */
    List<? extends IInstitution> institutions;
    final NativeLoginFragmentPresenter presenter;

    public SearchResult(NativeLoginFragmentPresenter presenter, int errorCode) {
        this.errorCode = -1;
        this.presenter = presenter;
        this.errorCode = errorCode;
    }

    public SearchResult(NativeLoginFragmentPresenter presenter, String keyword, List institutionNames, List<? extends IInstitution> institutions) {
        this.errorCode = -1;
        this.presenter = presenter;
        this.keyword = keyword;
        this.institutionNames = institutionNames;
        this.institutions = institutions;
    }
}
