/*
 * Screen contract the personal-information presenter drives: it supplies strings and loggers, and
 * it renders the three swipe selectors, the loading flow, the button state and the save outcomes.
 */
package com.melnofen.android.personalinformation;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.personalinformation.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface PlannerPersonalInformationViewer extends AbstractViewer {

    String getString(int id);

    void initView(String title,String buttonText);

    /**
     * The presenter passes a list with one item per enum constant, and the enum id of the current
     * choice as the preselected value.
     */
    void showCommitmentsOutsideSchool(List<SwipeItemData> items, int defualtSelectedType);

    void showFeelingOnMajor(List<SwipeItemData> items, int defualtSelectedType);

    void showFeelingOnLoan(List<SwipeItemData> items, int defualtSelectedType);

    Logger getLogger(String eventBrandName);

    void setActionAfterLoading(Runnable runnable);

    void savePersonalInfoTemporallySuccess();

    void commitPersonalInfoSuccess();

    /**
     * The presenter passes enabled as whether all three choices are made. withTransition is false
     * after data loads and true after a user selection.
     */
    void doButtonAnimation(boolean enabled, boolean withTransition);

    void showViews();

}
