package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * One learning goal an assessment is aligned to: its title, its text (definition), and the goal
 * set and category it belongs to.
 */
public class LearnedOutcome {
    public String title;
    public String definition;
    public String goalSet;
    public String goalCategory;

    public String getTitle() {
        return title;
    }

    public String getDefinition() {
        return definition;
    }

    public String getGoalSet() {
        return goalSet;
    }

    public String getGoalCategory() {
        return goalCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setGoalSet(String goalSet) {
        this.goalSet = goalSet;
    }

    public void setGoalCategory(String goalCategory) {
        this.goalCategory = goalCategory;
    }
}
