/*
 * Detail attribute carrying a list of learned outcomes, given build type DETAIL_ATTRIBUTE_OUTCOME
 * at construction. Its list stays null until setOutcomes is called.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import java.util.List;

public class LearnedOutcomesAttribute extends DetailItemAttribute {
    public List<LearnedOutcome> outcomes;

    public LearnedOutcomesAttribute(){
        this.setBuildType(DETAIL_ATTRIBUTE_OUTCOME);
    }

    public List<LearnedOutcome> getOutcomes() {
        return outcomes;
    }

    public void setOutcomes(List<LearnedOutcome> outcomes) {
        this.outcomes = outcomes;
    }
}
