/*
 * Holds one mutable Term for the grades screen's data provider, readable and writable directly
 * through the public field or through the accessors.
 */
package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

public class InstGradesItemDataProvider extends BaseDataProviderImpl {
    public Term term;

    public InstGradesItemDataProvider(Term term) {
        this.term = term;
    }

    public Term getTerm() {
        return term;
    }

    public void setTerm(Term term) {
        this.term = term;
    }
}
