package com.melnofen.android.feature.conditionalavailability;

import java.util.ArrayList;

/**
 * Resource class for Learning Module Rules. This contains the Array List
 * @see LearningModuleCriteria
 */
public class LearningModuleRules {
    //region Getters
    public ArrayList<LearningModuleCriteria> getCriteria() {
        return criteria;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
    //endregion Getters

    //region Setters
    public void setCriteria(ArrayList<LearningModuleCriteria> criteria) {
        this.criteria = criteria;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    //endregion Setters

    public LearningModuleRules(){
        criteria = new ArrayList<>();
    }

    public ArrayList<LearningModuleCriteria> criteria;
    public String id;
    public String title;


}
