/*
 * Copies an aligned-goal record between the native AlignedGoals object and a plain Java bean, in
 * both directions. The constructor reads the visibility flag, the goal id and the nested goal, and
 * wraps that goal in a GoalBean. toNativeObject creates a new native object and fills it through
 * convertToNativeObject, which turns the nested GoalBean back into a native Goal.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.AlignedGoals;

public class AlignedGoalsBean {
  private boolean isVisibleToStudent;
  private String goalId;
  private GoalBean goal;

  public AlignedGoalsBean() {

  }

  /**
   * A null or isNull source returns early and leaves every field at its default: the flag false,
   * the id null and the goal null.
   */
  public AlignedGoalsBean(AlignedGoals nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.isVisibleToStudent = nativeObject.GetIsVisibleToStudent();
    this.goalId = nativeObject.GetGoalId();
    // The goal is wrapped only when present and not isNull, so goal stays null rather than holding
    // a bean built from an empty native value.
    if (nativeObject.GetGoal() != null && !nativeObject.GetGoal().isNull()) {
      this.goal = new GoalBean(nativeObject.GetGoal());
    }
  }

  public void convertToNativeObject(AlignedGoals nativeObject) {
    // The flag is always written, but a null id or null goal is skipped, so the target keeps
    // whatever it already held for those two.
    nativeObject.SetIsVisibleToStudent(this.isVisibleToStudent());
    if (this.getGoalId() != null) {
      nativeObject.SetGoalId(this.getGoalId());
    }
    if (this.getGoal() != null) {
      nativeObject.SetGoal(this.getGoal().toNativeObject());
    }
  }

  public GoalBean getGoal() {
    return this.goal;
  }

  public String getGoalId() {
    return this.goalId;
  }

  public boolean isVisibleToStudent() {
    return this.isVisibleToStudent;
  }

  public void setGoal(GoalBean goal) {
    this.goal = goal;
  }

  public void setGoalId(String goalId) {
    this.goalId = goalId;
  }

  public void setIsVisibleToStudent(boolean isVisibleToStudent) {
    this.isVisibleToStudent = isVisibleToStudent;
  }

  public AlignedGoals toNativeObject() {
    AlignedGoals nativeObject = new AlignedGoals();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
