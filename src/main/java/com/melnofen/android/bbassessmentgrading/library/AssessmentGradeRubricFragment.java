/*
 * Shows a grading rubric for one set of sticky grading data and reports the user's picks, close
 * requests and comment requests to the fragment registered under the helper's componentId. A pick
 * builds a copy of the current criteria with the chosen levels and stores it as the data's post
 * criteria, leaving the current criteria alone. It then sends the data with action 2. The owning
 * screen later moves the view through the setViewTo* methods. Those methods redraw the rubric, and
 * some of them replace the data this fragment holds. The total grade pill's state is saved and
 * restored across recreation.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricView;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import java.util.ArrayList;
import java.util.List;

public class AssessmentGradeRubricFragment extends BbFragment implements AssessmentGradingRubricView.OnRubricItemClickListener{
    /**
     * Set in onViewCreated; every setViewTo* method, updateFeedback and setViewRecovery use it, so
     * they must not be called before the view exists.
     */
    public AssessmentGradingRubricView rubricView;
    /**
     * Replaced by setViewToDefault and by setViewToSuccess when given non-null data, so it tracks
     * the data last shown as settled.
     */
    public AssessmentGradingStickyData stickyData;
    /**
     * Taken from the rubric view; its grade state is what onSaveInstanceState stores.
     */
    public BbKitGradablePillView totalGradePillView;

    public static AssessmentGradeRubricFragment newInstance(AssessmentGradingStickyData data){
        Bundle bundle = new Bundle();
        bundle.putParcelable("AssessmentGradingStickyData", data);
        AssessmentGradeRubricFragment fragment = new AssessmentGradeRubricFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null only when targetCriteria is null. The grade is cloned, and each item is a new
     * object, so selecting levels on the copy does not change the original items. Each item's list
     * of available levels is the same reference as in the original. Levels are matched to items by
     * position: with three items and a two-element array, items 0 and 1 get levels[0] and
     * levels[1], and item 2 never has setSelectedCriteriaLevel called. A null array leaves every
     * item that way.
     */
    public static GradingCriteria copyCriteriaWithLevels(GradingCriteria targetCriteria, GradingCriteriaLevel[] levels) {
        if (targetCriteria == null) {
            return null;
        }
        List<GradingCriteriaItem> listRubric = targetCriteria.getCriteriaItems();
        GradingCriteria newCriteria = new GradingCriteria();
        Grade grade = targetCriteria.getGrade();
        // Cloning keeps grade edits on the copy from reaching the current criteria.
        newCriteria.setGrade(grade!=null?grade.clone():grade);
        newCriteria.setType(targetCriteria.getType());
        newCriteria.setName(targetCriteria.getName());
        newCriteria.setCriteriaId(targetCriteria.getCriteriaId());
        ArrayList<GradingCriteriaItem> newCriteriaItems = new ArrayList<>(listRubric.size());
        for (int i = 0; i < listRubric.size(); i++) {
            GradingCriteriaItem originalCriteriaItem = listRubric.get(i);
            GradingCriteriaItem updateCriteriaItem = new GradingCriteriaItem();
            updateCriteriaItem.setType(originalCriteriaItem.getType());
            updateCriteriaItem.setItemId(originalCriteriaItem.getItemId());
            updateCriteriaItem.setName(originalCriteriaItem.getName());
            updateCriteriaItem.setCriteriaLevels(originalCriteriaItem.getCriteriaLevels());
            updateCriteriaItem.setPercent(originalCriteriaItem.getPercent());
            if (levels != null && i < levels.length) {
                updateCriteriaItem.setSelectedCriteriaLevel(levels[i]);
            }
            newCriteriaItems.add(updateCriteriaItem);
        }
        newCriteria.setCriteriaItems(newCriteriaItems);
        return newCriteria;
    }

    @Override
    public void onCriteriaPicked(GradingCriteriaLevel[] levels) {
        Logr.debug("GradeEvent", "onCriteriaPicked " + stickyData);
        GradingCriteria newCriteria = copyCriteriaWithLevels(stickyData.getCurrentGradingCriteria(), levels);
        // With no current criteria there is nothing to post, so the owner is sent action 0, the
        // close signal.
        if(newCriteria == null) {
            GradePillInterface.Callback callback = getGradePillCallback();
            if(callback != null){
                callback.onGradePillCallback(0, null);
            }
            return;
        }
        // The picks go into the post slot. setViewToError later reads its grade, while the current
        // criteria stays as it was.
        stickyData.setPostGradingCriteria(newCriteria);
        GradePillInterface.Callback callback = getGradePillCallback();
        if(callback != null) {
            Logr.debug("GradeEvent", "onGradePillCallback CALLBACK_POST " + stickyData);
            callback.onGradePillCallback(2, stickyData);
        }
    }

    /**
     * Same lookup as the pill fragment: it returns null when no fragment has the componentId tag
     * or when that fragment does not implement the callback.
     */
    public final GradePillInterface.Callback getGradePillCallback(){
        AppCompatActivity ac = getAppCompatActivity();
        String tag = AssessmentGradingDataHelper.getInstance().componentId;
        Fragment fragment = ac.getSupportFragmentManager().findFragmentByTag(tag);
        GradePillInterface.Callback callback = null;
        if(fragment != null && fragment instanceof GradePillInterface.Callback){
            callback = (GradePillInterface.Callback) fragment;
        }
        return callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assessment_grading_rubric_view_layout, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so taps on empty parts of the rubric do not reach
        // views underneath.
        view.setClickable(true);
        // Tells accessibility services that the rubric has focus as soon as it appears.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        rubricView = (AssessmentGradingRubricView)view.findViewById(R.id.rubric_view);
        // On recreation the data comes from the saved bundle under the same key; otherwise it
        // comes from the arguments. If neither has it, the rubric is left unpopulated and no
        // listener is attached.
        if(savedInstanceState != null) {
            stickyData = savedInstanceState.getParcelable("AssessmentGradingStickyData");
        }else{
            Bundle arguments = getArguments();
            if(arguments==null)
                return;
            stickyData = arguments.getParcelable("AssessmentGradingStickyData");
        }
        if(stickyData == null)
            return;
        GradingCriteria criteria = stickyData.getCurrentGradingCriteria();
        List<GradeRule> gradeRules = stickyData.getGradeRules();
        rubricView.setGradingCriteria(criteria, gradeRules, this, stickyData.isCanOverrideRubric());
        rubricView.setCommentBt(stickyData.isFeedbackCompleted());
        totalGradePillView = rubricView.getTotalGradePillView();
        if(savedInstanceState!=null){
            // If the key is absent, the pill's own current state is kept.
            int state = savedInstanceState.getInt("GradeRubricViewStatus", totalGradePillView.getGradeState());
            totalGradePillView.setGradeState(state);
        }
        // The edit listener is attached after the state restore, so restoring does not go through
        // it.
        totalGradePillView.setEditFinishedListener(new RubricGradeEditListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the pill is only set when onViewCreated found data.
        if(totalGradePillView != null)
            outState.putInt("GradeRubricViewStatus", totalGradePillView.getGradeState());
    }

    /**
     * A null target means the held data is shown again. The comparison uses the held data before
     * it is replaced at the end, and it checks object identity. The same criteria object is only
     * marked successful, while a different one causes a full rebuild with the target's rules and
     * override flag.
     */
    public void setViewToDefault(AssessmentGradingStickyData targetStickyData){
        Logr.debug("RubricFragment", "setViewToDefault: " + targetStickyData);
        rubricView.setVisibility(View.VISIBLE);
        if(targetStickyData == null)
            targetStickyData = stickyData;
        GradingCriteria viewCriteria = targetStickyData.getCurrentGradingCriteria();
        if(stickyData.getCurrentGradingCriteria() == viewCriteria){
            rubricView.setGradingSuccess(viewCriteria);
        }else {
            List<GradeRule> gradeRules = targetStickyData.getGradeRules();
            rubricView.setGradingCriteria(viewCriteria, gradeRules, this, targetStickyData.isCanOverrideRubric());
        }
        rubricView.setCommentBt(targetStickyData.isFeedbackCompleted());
        stickyData = targetStickyData;
    }

    public void setViewToLoad(){
        Logr.debug("RubricFragment", "setViewToLoad");
        rubricView.setVisibility(View.VISIBLE);
        rubricView.setRubricState(3);
    }

    /**
     * Only the rubric state changes; the argument is used for logging and nothing else.
     */
    public void setPageLoading(AssessmentGradingStickyData data){
        Logr.debug("RubricFragment", "setPageLoading: " + data);
        rubricView.setRubricState(101);
    }

    /**
     * Rebuilds the rubric from the given data but keeps the held data unchanged, unlike
     * setViewToDefault.
     */
    public void setViewRecovery(AssessmentGradingStickyData stickyData){
        GradingCriteria viewCriteria = stickyData.getCurrentGradingCriteria();
        List<GradeRule> gradeRules = stickyData.getGradeRules();
        rubricView.setGradingCriteria(viewCriteria, gradeRules, this, stickyData.isCanOverrideRubric());
    }

    /**
     * A null argument redraws the held data. Any other value becomes the held data first.
     */
    public void setViewToSuccess(AssessmentGradingStickyData stickyData){
        Logr.debug("RubricFragment", "setViewToSuccess: " + stickyData);
        if(stickyData == null)
            stickyData = this.stickyData;
        else
            this.stickyData = stickyData;
        rubricView.setGradingSuccess(stickyData.getCurrentGradingCriteria());
    }

    /**
     * Needs post criteria already set on the data, as onCriteriaPicked does, because its grade is
     * what the error view shows.
     */
    public void setViewToError(AssessmentGradingStickyData stickyData){
        Logr.debug("RubricFragment", "setViewToError: " + stickyData);
        GradingCriteria viewCriteria = stickyData.getPostGradingCriteria();
        Grade grade = viewCriteria.getGrade();
        rubricView.setRubricToError(grade);
    }

    @Override
    public void onCloseClicked(){
        GradePillInterface.Callback callback = getGradePillCallback();
        if(callback != null){
            callback.onGradePillCallback(0, null);
        }
    }

    /**
     * Only the comment button changes; the held data is not replaced.
     */
    public void updateFeedback(AssessmentGradingStickyData stickyData){
        rubricView.setCommentBt(stickyData.isFeedbackCompleted());
    }

    @Override
    public void onAddCommentClicked() {
        GradePillInterface.Callback callback = getGradePillCallback();
        if(callback != null){
            callback.onGradePillCallback(10, stickyData);
        }
    }
}
