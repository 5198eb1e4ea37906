/*
 * Maps a native GradeCriteriaItem to a bean and back, including its nested collections. The
 * native-object constructor converts each criteria level into a GradeCriteriaLevelBean, each
 * aligned goal into an AlignedGoalsBean, and the selected level into its own bean. toNativeObject
 * creates an empty native item and fills it through convertToNativeObject. That method walks the
 * same collections and calls toNativeObject on each non-null element. GradeCriteriaBean calls this
 * class once for each of its items.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.AlignedGoals;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaItem;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaLevel;

import java.util.ArrayList;
import java.util.Iterator;

public class GradeCriteriaItemBean {
    public GradeCriteriaItemBean() {
    }

    /**
     * On a null or native-null source, both lists stay empty, the strings and selected level stay
     * null, and selectedGradeValue stays 0.0.
     */
    public GradeCriteriaItemBean(GradeCriteriaItem nativeObj) {
        if (nativeObj == null || nativeObj.isNull())
            return;

        this.name = nativeObj.GetName();

        // Levels are read only when the native collection exists and is not native-null; otherwise
        // criteriaLevels stays empty.
        if (nativeObj.GetCriteriaLevels() != null && !nativeObj.GetCriteriaLevels().isNull()) {
            Iterator<GradeCriteriaLevel> it = nativeObj.getCriteriaLevels().iterator();

            while (it.hasNext()) {
                GradeCriteriaLevel nativeLevel = it.next();
                GradeCriteriaLevelBean bean = new GradeCriteriaLevelBean(nativeLevel);
                criteriaLevels.add(bean);
            }
        }

        this.id = nativeObj.GetId();
        this.percent = nativeObj.GetPercent();
        // The selected level becomes a new bean separate from the matching criteriaLevels entry,
        // so changing one does not change the other. On the way back, each is converted to its own
        // native object.
        if (nativeObj.GetSelectedCriteriaLevel() != null && !nativeObj.GetSelectedCriteriaLevel().isNull()) {
            this.selectedCriteriaLevel = new GradeCriteriaLevelBean(nativeObj.GetSelectedCriteriaLevel());
        }
        this.valueOfTotalGrade = nativeObj.GetValueOfTotalGrade();
        this.selectedGradeValue = nativeObj.GetSelectedGradeValue();
        this.criteriaLevelPercent = nativeObj.GetCriteriaLevelPercent();

        // The aligned-goals collection gets the same presence and native-null check as the levels;
        // it stays empty when either check fails.
        if (nativeObj.GetAlignedGoals() != null && !nativeObj.GetAlignedGoals().isNull()) {
            Iterator<AlignedGoals> it = nativeObj.getAlignedGoals().iterator();

            while (it.hasNext()) {
                AlignedGoals nativeGoal = it.next();
                AlignedGoalsBean bean = new AlignedGoalsBean(nativeGoal);
                alignedGoals.add(bean);
            }
        }
    }

    public GradeCriteriaItem toNativeObject() {
        GradeCriteriaItem nativeObj = new GradeCriteriaItem();

        convertToNativeObject(nativeObj);

        return nativeObj;
    }

    /**
     * Null string fields, a null selected level and null or empty lists are not written, so an
     * existing target keeps its earlier values for them.
     */
    public void convertToNativeObject(GradeCriteriaItem nativeObj) {
        if (this.getName() != null) {
            nativeObj.SetName(this.getName());
        }
        if (this.getCriteriaLevels() != null && this.getCriteriaLevels().size() > 0) {
            ArrayList<GradeCriteriaLevel> nativeArray = new ArrayList<GradeCriteriaLevel>();
            for (int i = 0; i < this.getCriteriaLevels().size(); i++) {
                // A null level is skipped, so the native list holds only converted non-null
                // entries.
                if (this.getCriteriaLevels().get(i) != null)
                    nativeArray.add(this.getCriteriaLevels().get(i).toNativeObject());
            }
            nativeObj.setCriteriaLevels(nativeArray);
        }
        if (this.getId() != null) {
            nativeObj.SetId(this.getId());
        }
        if (this.getPercent() != null) {
            nativeObj.SetPercent(this.getPercent());
        }
        if (this.getSelectedCriteriaLevel() != null) {
            nativeObj.SetSelectedCriteriaLevel(this.getSelectedCriteriaLevel().toNativeObject());
        }
        if (this.getValueOfTotalGrade() != null) {
            nativeObj.SetValueOfTotalGrade(this.getValueOfTotalGrade());
        }
        // selectedGradeValue is a primitive double, so it is always written, and a bean that was
        // never filled writes 0.0.
        nativeObj.SetSelectedGradeValue(this.getSelectedGradeValue());
        if (this.getCriteriaLevelPercent() != null) {
            nativeObj.SetCriteriaLevelPercent(this.getCriteriaLevelPercent());
        }
        // An empty aligned-goals list is not written, so the bean cannot clear goals already on an
        // existing target.
        if (this.getAlignedGoals() != null && this.getAlignedGoals().size() > 0) {
            ArrayList<AlignedGoals> nativeArray = new ArrayList<AlignedGoals>();
            for (int i = 0; i < this.getAlignedGoals().size(); i++) {
                // Null goals are dropped the same way null levels are.
                if (this.getAlignedGoals().get(i) != null)
                    nativeArray.add(this.getAlignedGoals().get(i).toNativeObject());
            }
            nativeObj.setAlignedGoals(nativeArray);
        }
    }

    public ArrayList<AlignedGoalsBean> getAlignedGoals() {
        return alignedGoals;
    }

    public String getCriteriaLevelPercent() {
        return criteriaLevelPercent;
    }

    public ArrayList<GradeCriteriaLevelBean> getCriteriaLevels() {
        return criteriaLevels;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public GradeCriteriaLevelBean getSelectedCriteriaLevel() {
        return selectedCriteriaLevel;
    }

    public double getSelectedGradeValue() {
        return selectedGradeValue;
    }

    public String getValueOfTotalGrade() {
        return valueOfTotalGrade;
    }

    public void setAlignedGoals(ArrayList<AlignedGoalsBean> alignedGoals) {
        this.alignedGoals = alignedGoals;
    }

    public void setCriteriaLevelPercent(String criteriaLevelPercent) {
        this.criteriaLevelPercent = criteriaLevelPercent;
    }

    public void setCriteriaLevels(ArrayList<GradeCriteriaLevelBean> criteriaLevels) {
        this.criteriaLevels = criteriaLevels;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setSelectedCriteriaLevel(GradeCriteriaLevelBean selectedCriteriaLevel) {
        this.selectedCriteriaLevel = selectedCriteriaLevel;
    }

    public void setSelectedGradeValue(double selectedGradeValue) {
        this.selectedGradeValue = selectedGradeValue;
    }

    public void setValueOfTotalGrade(String valueOfTotalGrade) {
        this.valueOfTotalGrade = valueOfTotalGrade;
    }

    private String name;
    /**
     * Both lists start empty so the constructor can append to them directly.
     */
    private ArrayList<GradeCriteriaLevelBean> criteriaLevels = new ArrayList<>();
    private String id;
    private String percent;
    private GradeCriteriaLevelBean selectedCriteriaLevel;
    private String valueOfTotalGrade;
    private double selectedGradeValue;
    private String criteriaLevelPercent;
    private ArrayList<AlignedGoalsBean> alignedGoals = new ArrayList<>();
}
