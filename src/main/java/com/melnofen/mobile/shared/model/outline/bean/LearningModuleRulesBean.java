/*
 * Holds one adaptive rule of a learning module, identified by id and title, together with its list
 * of criterion beans. It converts the rule to and from the native LearningModuleRules, converting
 * each criterion through its own bean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleCriteria;
import com.melnofen.mobile.shared.model.outline.LearningModuleRules;

import java.util.ArrayList;

public class LearningModuleRulesBean {

    private String id;

    private String title;

    /**
     * Starts empty so the constructor can append directly. setCriteria may replace it with null,
     * which convertToNativeObject handles by skipping the criteria.
     */
    private ArrayList<LearningModuleCriteriaBean> criteria = new ArrayList<LearningModuleCriteriaBean>();

    public LearningModuleRulesBean() {
    }

    public LearningModuleRules toNativeObject() {
        LearningModuleRules learningModuleRules = new LearningModuleRules();
        convertToNativeObject(learningModuleRules);
        return learningModuleRules;
    }

    /**
     * The id and title are written only when non-null. Criteria are converted in order with null
     * elements skipped, so [c1, null, c2] yields two native criteria, and an empty list leaves the
     * target's criteria unset.
     */
    public void convertToNativeObject(LearningModuleRules learningModuleRules) {
        if (getId() != null)
            learningModuleRules.SetId(getId());
        if (getTitle() != null)
            learningModuleRules.SetTitle(getTitle());
        if (getCriteria() != null && getCriteria().size() > 0) {
            ArrayList<LearningModuleCriteria> list = new ArrayList<LearningModuleCriteria>();
            for (int i=0; i<getCriteria().size(); ++i ) {
                if (getCriteria().get(i) != null) {
                    list.add(getCriteria().get(i).toNativeObject());
                }
            }
            learningModuleRules.setCriteria(list);
        }
    }

    /**
     * For a null or isNull() source, id and title stay null and criteria stays empty. Each native
     * criterion becomes a new LearningModuleCriteriaBean, appended in source order.
     */
    public LearningModuleRulesBean(LearningModuleRules value) {
        if (value != null && !value.isNull()) {
            id = value.GetId();
            title = value.GetTitle();
            if (value.GetCriteria() != null && !value.GetCriteria().isNull()) {
                for (LearningModuleCriteria _value : value.getCriteria()) {
                    LearningModuleCriteriaBean learningModuleCriteriaBean = new LearningModuleCriteriaBean(_value);
                    criteria.add(learningModuleCriteriaBean);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<LearningModuleCriteriaBean> getCriteria() {
        return criteria;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCriteria(ArrayList<LearningModuleCriteriaBean> criteria) {
        this.criteria = criteria;
    }
}
