package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.PageGradeDisplaySetting;

/**
 * Java-side mirror of a native PageGradeDisplaySetting, holding three independent optional field
 * settings.
 */
public class PageGradeDisplaySettingBean {
    private FieldGradeDisplaySettingBean grade;
    private FieldGradeDisplaySettingBean totalGrade;
    private FieldGradeDisplaySettingBean cell;

    public PageGradeDisplaySettingBean() {
    }

    /**
     * Constructor that prefills the structure from a native object.
     *
     * @param res Native object containing values to assign to this structure.
     */

    public PageGradeDisplaySettingBean(PageGradeDisplaySetting res) {

        // A null or isNull() source leaves all three settings null.
        if (res == null || res.isNull()) {
            return;
        }

        // Each setting is copied only when present and not isNull(). Otherwise its field stays
        // null.
        if (res.GetGrade() != null && !res.GetGrade().isNull()) {
            this.grade = new FieldGradeDisplaySettingBean(res.GetGrade());
        }
        if (res.GetTotalGrade() != null && !res.GetTotalGrade().isNull()) {
            this.totalGrade = new FieldGradeDisplaySettingBean(res.GetTotalGrade());
        }
        if (res.GetCell() != null && !res.GetCell().isNull()) {
            this.cell = new FieldGradeDisplaySettingBean(res.GetCell());
        }
    }

    /**
     * Copy parameters from the current object and fill corresponding field of a native object.
     *
     * @param res Native object to fill with params from current object.
     */

    public void convertToNativeObject(PageGradeDisplaySetting res) {

        // Only non-null settings are written, so filling an existing native object replaces just
        // the settings this bean holds and leaves the rest as they were.
        if (this.getGrade() != null) {
            res.SetGrade(this.getGrade().toNativeObject());
        }
        if (this.getTotalGrade() != null) {
            res.SetTotalGrade(this.getTotalGrade().toNativeObject());
        }
        if (this.getCell() != null) {
            res.SetCell(this.getCell().toNativeObject());
        }
    }

    public FieldGradeDisplaySettingBean getCell() {
        return cell;
    }

    public FieldGradeDisplaySettingBean getGrade() {
        return grade;
    }

    public FieldGradeDisplaySettingBean getTotalGrade() {
        return totalGrade;
    }

    public void setCell(FieldGradeDisplaySettingBean cell) {
        this.cell = cell;
    }

    public void setGrade(FieldGradeDisplaySettingBean grade) {
        this.grade = grade;
    }

    public void setTotalGrade(FieldGradeDisplaySettingBean totalGrade) {
        this.totalGrade = totalGrade;
    }

    /**
     * Create an instance of the native object and fill corresponding fields of the instance with params from current object.
     *
     * @return the native object instance with params from current object.
     */
    public PageGradeDisplaySetting toNativeObject() {
        PageGradeDisplaySetting res = new PageGradeDisplaySetting();

        convertToNativeObject(res);

        return res;
    }
}
