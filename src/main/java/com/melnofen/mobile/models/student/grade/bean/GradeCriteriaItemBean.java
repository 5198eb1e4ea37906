/*
 * Holds one criteria item, a name and its GradeCriteriaLevelBean list, and converts it to and from
 * the native GradeCriteriaItem. The constructor copies the name and wraps each native level.
 * toNativeObject allocates a new native item and fills it, converting each level bean through its
 * own toNativeObject.
 */
package com.melnofen.mobile.models.student.grade.bean;

import com.melnofen.mobile.models.student.grade.GradeCriteriaItem;
import com.melnofen.mobile.models.student.grade.GradeCriteriaLevel;

import java.util.ArrayList;

public class GradeCriteriaItemBean
{
    /**
     * Initialized empty so the constructor can append to it. If setCriteriaLevels replaces it with
     * null, the null check in toNativeObject handles that.
     */
    private ArrayList<GradeCriteriaLevelBean> criteriaLevels = new ArrayList();
    private String name;

    public GradeCriteriaItemBean() {}

    public GradeCriteriaItemBean(GradeCriteriaItem nGradeCriteriaItem)
    {
        if ((nGradeCriteriaItem != null) && (!nGradeCriteriaItem.isNull()))
        {
            setName(nGradeCriteriaItem.GetName());
            // GetCriteriaLevels is fetched once to test for presence, then again inside
            // getCriteriaLevels for the actual wrappers.
            if ((nGradeCriteriaItem.GetCriteriaLevels() != null) && (!nGradeCriteriaItem.GetCriteriaLevels().isNull())) {
                for (GradeCriteriaLevel tempGradeCriteriaLevel : nGradeCriteriaItem.getCriteriaLevels())
                {
                    GradeCriteriaLevelBean bGradeCriteriaLevel = new GradeCriteriaLevelBean(tempGradeCriteriaLevel);
                    this.criteriaLevels.add(bGradeCriteriaLevel);
                }
            }
        }
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public void setCriteriaLevels(ArrayList<GradeCriteriaLevelBean> criteriaLevels)
    {
        this.criteriaLevels = criteriaLevels;
    }

    public ArrayList<GradeCriteriaLevelBean> getCriteriaLevels()
    {
        return this.criteriaLevels;
    }

    public GradeCriteriaItem toNativeObject()
    {
        GradeCriteriaItem nGradeCriteriaItem = new GradeCriteriaItem();
        // A null name is not passed to the native string setter.
        if (getName() != null) {
            nGradeCriteriaItem.SetName(getName());
        }
        if ((getCriteriaLevels() != null) && (getCriteriaLevels().size() > 0))
        {
            ArrayList<GradeCriteriaLevel> tempList = new ArrayList();
            for (int i = 0; i < getCriteriaLevels().size(); i++) {
                if (getCriteriaLevels().get(i) != null) {
                    tempList.add(getCriteriaLevels().get(i).toNativeObject());
                }
            }
            nGradeCriteriaItem.setCriteriaLevels(tempList);
        }
        return nGradeCriteriaItem;
    }
}
