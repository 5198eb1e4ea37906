/*
 * Holds the ten string fields of a goal: id, title, text, unique id, type, status, goal set id and
 * title, and category id and title. It copies them between this bean and a native Goal. The
 * constructor copies all ten without any checks. convertToNativeObject writes only the non-null
 * ones, so a null bean field never overwrites the value a native Goal already holds.
 * AlignedGoalsBean nests one of these beans and converts it through toNativeObject.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.Goal;

public class GoalBean {
  private String id;
  private String goalTitle;
  private String goalText;
  private String goalUnqiueId;
  private String goalType;
  private String goalStatus;
  private String goalSetId;
  private String goalSetTitle;
  private String goalCategoryId;
  private String goalCategoryTitle;

  public GoalBean() {

  }

  /**
   * A null or isNull source returns early and leaves all ten strings null. Otherwise each field
   * takes exactly what the matching native getter returns.
   */
  public GoalBean(Goal nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.id = nativeObject.GetId();
    this.goalTitle = nativeObject.GetGoalTitle();
    this.goalText = nativeObject.GetGoalText();
    this.goalUnqiueId = nativeObject.GetGoalUnqiueId();
    this.goalType = nativeObject.GetGoalType();
    this.goalStatus = nativeObject.GetGoalStatus();
    this.goalSetId = nativeObject.GetGoalSetId();
    this.goalSetTitle = nativeObject.GetGoalSetTitle();
    this.goalCategoryId = nativeObject.GetGoalCategoryId();
    this.goalCategoryTitle = nativeObject.GetGoalCategoryTitle();
  }

  /**
   * Each string is written only when non-null. For example, a bean with just id and title set
   * calls SetId and SetGoalTitle and leaves the other eight native fields as they were.
   */
  public void convertToNativeObject(Goal nativeObject) {
    if (this.getId() != null) {
      nativeObject.SetId(this.getId());
    }
    if (this.getGoalTitle() != null) {
      nativeObject.SetGoalTitle(this.getGoalTitle());
    }
    if (this.getGoalText() != null) {
      nativeObject.SetGoalText(this.getGoalText());
    }
    if (this.getGoalUnqiueId() != null) {
      nativeObject.SetGoalUnqiueId(this.getGoalUnqiueId());
    }
    if (this.getGoalType() != null) {
      nativeObject.SetGoalType(this.getGoalType());
    }
    if (this.getGoalStatus() != null) {
      nativeObject.SetGoalStatus(this.getGoalStatus());
    }
    if (this.getGoalSetId() != null) {
      nativeObject.SetGoalSetId(this.getGoalSetId());
    }
    if (this.getGoalSetTitle() != null) {
      nativeObject.SetGoalSetTitle(this.getGoalSetTitle());
    }
    if (this.getGoalCategoryId() != null) {
      nativeObject.SetGoalCategoryId(this.getGoalCategoryId());
    }
    if (this.getGoalCategoryTitle() != null) {
      nativeObject.SetGoalCategoryTitle(this.getGoalCategoryTitle());
    }
  }

  public String getGoalCategoryId() {
    return this.goalCategoryId;
  }

  public String getGoalCategoryTitle() {
    return this.goalCategoryTitle;
  }

  public String getGoalSetId() {
    return this.goalSetId;
  }

  public String getGoalSetTitle() {
    return this.goalSetTitle;
  }

  public String getGoalStatus() {
    return this.goalStatus;
  }

  public String getGoalText() {
    return this.goalText;
  }

  public String getGoalTitle() {
    return this.goalTitle;
  }

  public String getGoalType() {
    return this.goalType;
  }

  public String getGoalUnqiueId() {
    return this.goalUnqiueId;
  }

  public String getId() {
    return this.id;
  }

  public void setGoalCategoryId(String goalCategoryId) {
    this.goalCategoryId = goalCategoryId;
  }

  public void setGoalCategoryTitle(String goalCategoryTitle) {
    this.goalCategoryTitle = goalCategoryTitle;
  }

  public void setGoalSetId(String goalSetId) {
    this.goalSetId = goalSetId;
  }

  public void setGoalSetTitle(String goalSetTitle) {
    this.goalSetTitle = goalSetTitle;
  }

  public void setGoalStatus(String goalStatus) {
    this.goalStatus = goalStatus;
  }

  public void setGoalText(String goalText) {
    this.goalText = goalText;
  }

  public void setGoalTitle(String goalTitle) {
    this.goalTitle = goalTitle;
  }

  public void setGoalType(String goalType) {
    this.goalType = goalType;
  }

  public void setGoalUnqiueId(String goalUnqiueId) {
    this.goalUnqiueId = goalUnqiueId;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * The new Goal receives only the non-null fields, so the others keep the native object's initial
   * values.
   */
  public Goal toNativeObject() {
    Goal nativeObject = new Goal();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
