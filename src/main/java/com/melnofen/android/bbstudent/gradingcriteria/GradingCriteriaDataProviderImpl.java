/*
 * Loads the grading criteria for one link id through the grade criteria service and flattens them
 * into a single list of UI items. Each criterion bean contributes one GradingCriteriaItem per
 * criteria item bean, with its levels converted alongside. The result follows the response's
 * criterion order, then each criterion's item order.
 */
package com.melnofen.android.bbstudent.gradingcriteria;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.gradingcriteria.GradingCriteriaDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaResponse;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.service.BBGradeCriteriaService;

import java.util.ArrayList;
import java.util.List;

public class GradingCriteriaDataProviderImpl extends GradingCriteriaDataProvider {
    public final BBGradeCriteriaService gradeCriteriaService;

    /**
     * The service is looked up once from the ServiceManager registry and reused for every loadData
     * call.
     */
    public GradingCriteriaDataProviderImpl() {
        gradeCriteriaService = ServiceManager.getInstance().get(BBGradeCriteriaService.class);
    }

    @Override
    public List<GradingCriteriaItem> loadData(String linkId) throws CommonException {
        List<GradingCriteriaItem> items = new ArrayList<>();

        GradeCriteriaResponse gradingCriteriaByIdResponse = gradeCriteriaService.getGradingCriteriaById(linkId);
        GradeCriteriaResponse gradeCriteriaResponse = gradingCriteriaByIdResponse;
        // A null response is reported as a general error rather than producing an empty list.
        if (gradeCriteriaResponse == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        // A response with a non-OK error code is passed to checkException before any beans are
        // read.
        if (!ResponseUtil.isOk(gradeCriteriaResponse.GetErrorCode())) {
            CommonExceptionUtil.checkException(gradeCriteriaResponse);
        }

        List<GradeCriteriaBean> finalCriteriaBeans = gradeCriteriaResponse.getGradeCriteriasBeans();
        // Two criteria with three items each yield six items, and criteria with no items add
        // nothing, so an empty response gives an empty list.
        for (GradeCriteriaBean criteriaBean : finalCriteriaBeans) {
            List<GradeCriteriaItemBean> criteriaItems = criteriaBean.getCriteriaItems();

            for (GradeCriteriaItemBean criteriaItemBean : criteriaItems) {

                // The type comes from the parent criterion bean and the Ultra flag from the whole
                // response, so every item of one criterion shares the same type and flag.
                int type = criteriaBean.getCriteriaType();
                boolean isUltraCourse = gradeCriteriaResponse.GetIsUltraCourse();
                List<GradingCriteriaLevel> levels = new ArrayList<>();
                // Each level keeps its value, ranges, percent ranges, selection and graded value,
                // and is tagged with its item's Ultra flag.
                for (GradeCriteriaLevelBean bean : criteriaItemBean.getCriteriaLevels()) {
                    levels.add(new GradingCriteriaLevel(bean.getName(), bean.getDescription(), bean.getValue(),
                            bean.getStartValue(), bean.getEndValue(), bean.getPercent(),
                            bean.getStartPercent(), bean.getEndPercent(), bean.isSelected(), bean.getGradedValue(), isUltraCourse));
                }
                GradingCriteriaItem item = new GradingCriteriaItem(GradingCriteriaType.getTypeFromValue(type),
                        criteriaItemBean.getName(), levels, criteriaItemBean.getValueOfTotalGrade(),
                        criteriaItemBean.getSelectedGradeValue(), isUltraCourse, criteriaItemBean.getCriteriaLevelPercent());
                items.add(item);
            }
        }
        return items;
    }
}
