/*
 * Top of the adaptive-rule chain for a learning module: it holds a list of rule beans, and each
 * rule holds criterion beans. It does not extend the outline base bean, so no inherited fields are
 * copied.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.LearningModuleAdaptiveRules;
import com.melnofen.mobile.shared.model.outline.LearningModuleRules;

import java.util.ArrayList;

public class LearningModuleAdaptiveRulesBean {

    private ArrayList<LearningModuleRulesBean> rules = new ArrayList<LearningModuleRulesBean>();

    public LearningModuleAdaptiveRulesBean() {
    }

    public LearningModuleAdaptiveRules toNativeObject() {
        LearningModuleAdaptiveRules learningModuleAdaptiveRules = new LearningModuleAdaptiveRules();
        convertToNativeObject(learningModuleAdaptiveRules);
        return learningModuleAdaptiveRules;
    }

    /**
     * Fills the given instance. A null or empty rule list skips setRules, and null entries are
     * dropped, so [r1, null] becomes a native list of one rule.
     */
    public void convertToNativeObject(LearningModuleAdaptiveRules learningModuleAdaptiveRules) {
        if (getRules() != null && getRules().size() > 0) {
            ArrayList<LearningModuleRules> list = new ArrayList<LearningModuleRules>();
            for (int i=0; i<getRules().size(); ++i ) {
                if (getRules().get(i) != null) {
                    list.add(getRules().get(i).toNativeObject());
                }
            }
            learningModuleAdaptiveRules.setRules(list);
        }
    }

    /**
     * Each native rule is wrapped through the LearningModuleRulesBean constructor, which in turn
     * wraps that rule's criteria. A null or isNull() source leaves rules as an empty list.
     */
    public LearningModuleAdaptiveRulesBean(LearningModuleAdaptiveRules value) {
        if (value != null && !value.isNull()) {
            if (value.GetRules() != null && !value.GetRules().isNull()) {
                for (LearningModuleRules _value : value.getRules()) {
                    LearningModuleRulesBean learningModuleRulesBean = new LearningModuleRulesBean(_value);
                    rules.add(learningModuleRulesBean);
                }
            }
        }
    }

    public ArrayList<LearningModuleRulesBean> getRules() {
        return rules;
    }

    public void setRules(ArrayList<LearningModuleRulesBean> rules) {
        this.rules = rules;
    }
}
