/*
 * List row data that keeps the Plan it was built from, so a tapped row can be traced back to its
 * plan.
 */
package com.melnofen.android.planlist.viewdata;

import com.melnofen.android.planlist.model.Plan;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class PlanListItemData extends BbKitListItemData{
    private Plan plan;

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public PlanListItemData(Plan plan) {
        this.plan = plan;
    }
}
