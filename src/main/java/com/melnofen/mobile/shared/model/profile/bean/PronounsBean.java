/*
 * Holds a list of pronoun results and converts it to and from a Pronouns object. Reading wraps
 * each source item in a PronounResultBean, and writing turns each bean back into a PronounResult.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.PronounResult;
import com.melnofen.mobile.shared.model.profile.Pronouns;

import java.util.ArrayList;

public class PronounsBean {
    public PronounsBean(){
    }
    /**
     * Items are appended to a list that starts out empty. A null or isNull() source therefore
     * leaves getResults() as an empty list rather than null.
     */
    public PronounsBean(Pronouns objNative){
        if (objNative != null && !objNative.isNull()) {
            if (objNative.GetResults() != null && !objNative.GetResults().isNull()) {
                for (com.melnofen.mobile.shared.model.profile.PronounResult item: objNative.getResults()) {
                    PronounResultBean itemBean = new PronounResultBean(item);
                    results.add(itemBean);
                }
            }

        }
    }
    public void convertToNativeObject(Pronouns objNative){
        // Nothing is written when the list is null or empty, so the target keeps its results. Null
        // entries are dropped: three entries with a null in the middle give a two-element list.
        if (getResults() != null && getResults().size() > 0) {
            ArrayList<PronounResult> obj = new ArrayList<PronounResult>();
            for (int i = 0; i < getResults().size();i++) {
                if (getResults().get(i) != null) {
                    obj.add(getResults().get(i).toNativeObject());
                }
            }
            objNative.setResults(obj);
        }

    }
    /**
     * Starts as an empty list so the constructor can add to it directly. setResults may replace it
     * with null, which convertToNativeObject checks for.
     */
    private ArrayList<com.melnofen.mobile.shared.model.profile.bean.PronounResultBean> results = new ArrayList<com.melnofen.mobile.shared.model.profile.bean.PronounResultBean>();

    public ArrayList<com.melnofen.mobile.shared.model.profile.bean.PronounResultBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<com.melnofen.mobile.shared.model.profile.bean.PronounResultBean> results) {
        this.results = results;
    }

    public Pronouns toNativeObject(){
        Pronouns obj = new Pronouns();
        convertToNativeObject(obj);
        return obj;
    }
}
