/*
 * Stores three integer display parameters for a grade field: digit count, rounding mode and input
 * character count. They are copied unchanged between this bean and a native
 * FieldGradeDisplaySetting. Nothing is checked or interpreted here, and rounding mode is passed on
 * as a raw int.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.FieldGradeDisplaySetting;

public class FieldGradeDisplaySettingBean {
  private int digitCount;
  private int roundingMode;
  private int inputCharacterCount;

  public FieldGradeDisplaySettingBean() {

  }

  /**
   * A null or isNull source leaves all three values at zero.
   */
  public FieldGradeDisplaySettingBean(FieldGradeDisplaySetting nativeObject) {
    if (nativeObject == null || nativeObject.isNull()) {
      return;
    }
    this.digitCount = nativeObject.GetDigitCount();
    this.roundingMode = nativeObject.GetRoundingMode();
    this.inputCharacterCount = nativeObject.GetInputCharacterCount();
  }

  /**
   * Every field is written with no null checks, since all three are primitives. An existing native
   * setting is therefore fully overwritten, with zeros if the bean was never filled.
   */
  public void convertToNativeObject(FieldGradeDisplaySetting nativeObject) {
    nativeObject.SetDigitCount(this.getDigitCount());
    nativeObject.SetRoundingMode(this.getRoundingMode());
    nativeObject.SetInputCharacterCount(this.getInputCharacterCount());
  }

  public int getDigitCount() {
    return this.digitCount;
  }

  public int getInputCharacterCount() {
    return this.inputCharacterCount;
  }

  public int getRoundingMode() {
    return this.roundingMode;
  }

  public void setDigitCount(int digitCount) {
    this.digitCount = digitCount;
  }

  public void setInputCharacterCount(int inputCharacterCount) {
    this.inputCharacterCount = inputCharacterCount;
  }

  public void setRoundingMode(int roundingMode) {
    this.roundingMode = roundingMode;
  }

  public FieldGradeDisplaySetting toNativeObject() {
    FieldGradeDisplaySetting nativeObject = new FieldGradeDisplaySetting();
    convertToNativeObject(nativeObject);
    return nativeObject;
  }
}
