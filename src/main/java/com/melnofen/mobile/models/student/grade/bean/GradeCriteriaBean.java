/*
 * Holds grading criteria as a criteria type plus a list of GradeCriteriaItemBean objects, and
 * converts them to and from the native GradeCriteria. The conversion is recursive: the constructor
 * builds an item bean from each native item, which in turn builds level beans. toNativeObject
 * walks back down through GradeCriteriaItemBean.toNativeObject.
 */
package com.melnofen.mobile.models.student.grade.bean;

import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeCriteriaItem;

import java.util.ArrayList;

public class GradeCriteriaBean
{
    private ArrayList<GradeCriteriaItemBean> criteriaItems = new ArrayList();
    private int criteriaType;

    public GradeCriteriaBean() {}

    /**
     * A null wrapper or a null address leaves the type at 0 and the item list empty.
     */
    public GradeCriteriaBean(GradeCriteria nGradeCriteria)
    {
        if ((nGradeCriteria != null) && (!nGradeCriteria.isNull()))
        {
            setCriteriaType(nGradeCriteria.GetCriteriaType());
            if ((nGradeCriteria.GetCriteriaItems() != null) && (!nGradeCriteria.GetCriteriaItems().isNull())) {
                for (GradeCriteriaItem tempGradeCriteriaItem : nGradeCriteria.getCriteriaItems())
                {
                    GradeCriteriaItemBean bGradeCriteriaItem = new GradeCriteriaItemBean(tempGradeCriteriaItem);
                    this.criteriaItems.add(bGradeCriteriaItem);
                }
            }
        }
    }

    public void setCriteriaType(int criteriaType)
    {
        this.criteriaType = criteriaType;
    }

    public int getCriteriaType()
    {
        return this.criteriaType;
    }

    public void setCriteriaItems(ArrayList<GradeCriteriaItemBean> criteriaItems)
    {
        this.criteriaItems = criteriaItems;
    }

    public ArrayList<GradeCriteriaItemBean> getCriteriaItems()
    {
        return this.criteriaItems;
    }

    public GradeCriteria toNativeObject()
    {
        GradeCriteria nGradeCriteria = new GradeCriteria();
        nGradeCriteria.SetCriteriaType(getCriteriaType());
        // A null or empty item list skips SetCriteriaItems, and null items are left out, so a list
        // of five with one null yields four native items.
        if ((getCriteriaItems() != null) && (getCriteriaItems().size() > 0))
        {
            ArrayList<GradeCriteriaItem> tempList = new ArrayList();
            for (int i = 0; i < getCriteriaItems().size(); i++) {
                if (getCriteriaItems().get(i) != null) {
                    tempList.add(getCriteriaItems().get(i).toNativeObject());
                }
            }
            nGradeCriteria.setCriteriaItems(tempList);
        }
        return nGradeCriteria;
    }
}
