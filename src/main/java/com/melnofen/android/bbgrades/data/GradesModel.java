/*
 * Pairs a list of terms with paging state in one mutable holder. Both fields start null and are
 * stored and returned by reference, so edits to the list show through.
 */
package com.melnofen.android.bbgrades.data;

import com.melnofen.mobile.android.bbfoundation.data.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

import java.util.List;

public class GradesModel {

    public List<Term> terms;
    public PagingModel pagingModel;

    public PagingModel getPagingModel() {
        return pagingModel;
    }

    public List<Term> getTerms() {
        return terms;
    }

    public void setPagingModel(PagingModel pagingModel) {
        this.pagingModel = pagingModel;
    }

    public void setTerms(List<Term> terms) {
        this.terms = terms;
    }
}
