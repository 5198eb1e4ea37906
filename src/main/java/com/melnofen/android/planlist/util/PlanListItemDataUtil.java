/*
 * Turns Plan models into PlanListItemData rows for the plan list, choosing each row's icon from
 * the plan's degree type. convertToPlanListItemDatas builds every row, and
 * getIconResIdByDegreeType supplies its large icon.
 */
package com.melnofen.android.planlist.util;

import com.melnofen.android.planlist.R;
import com.melnofen.android.planlist.model.DegreeType;
import com.melnofen.android.planlist.model.Plan;
import com.melnofen.android.planlist.viewdata.PlanListItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

public class PlanListItemDataUtil {
    /**
     * Starts from the default diploma selector, so a null degree and ASSOCIATE both give that
     * icon. CERTIFICATE and TECHNICAL_DIPLOMA get their own selectors.
     */
    public static int getIconResIdByDegreeType(DegreeType degreeType) {
        int iconRes = R.drawable.bbplanner_plan_list_default_diploma_selector;
        if (degreeType != null) {
            switch (degreeType) {
                case CERTIFICATE:
                    iconRes = R.drawable.bbplanner_plan_list_certification_selector;
                    break;
                case ASSOCIATE:
                    iconRes = R.drawable.bbplanner_plan_list_default_diploma_selector;
                    break;
                case TECHNICAL_DIPLOMA:
                    iconRes = R.drawable.bbplanner_plan_list_technical_diploma_selector;
                    break;
            }
        }
        return iconRes;
    }

    /**
     * Returns null rather than an empty list when CollectionUtil.isEmpty reports the input empty,
     * so callers must handle null. Otherwise it returns one row per plan, in input order.
     */
    public static List<PlanListItemData> convertToPlanListItemDatas(List<Plan> plans) {
        List<PlanListItemData> planListItemDatas = null;
        if (!CollectionUtil.isEmpty(plans)) {
            planListItemDatas = new ArrayList<>();

            for(Plan plan: plans) {
                PlanListItemData itemData = new PlanListItemData(plan);
                // Each row is enabled.
                itemData.setEnable(true);

                ContentInfoData contentInfoData = new ContentInfoData();
                contentInfoData.setDisplayString(plan.getName());
                // The ax string reuses the display text, which is the plan name.
                contentInfoData.setAxString(contentInfoData.getDisplayString());
                itemData.setPrimaryInfo(contentInfoData);
                IconGraphicalData primaryGraphicalData = new IconGraphicalData();
                // For example, a CERTIFICATE plan gets the certification selector as a large
                // primary icon.
                primaryGraphicalData.setIconResId(getIconResIdByDegreeType(plan.getDegree()));
                primaryGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
                itemData.setPrimaryGraphicalData(primaryGraphicalData);

                planListItemDatas.add(itemData);
            }
        }
        return planListItemDatas;
    }
}
