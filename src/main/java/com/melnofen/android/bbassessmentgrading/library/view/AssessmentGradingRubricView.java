/*
 * Shows a grading rubric: a title, a total grade pill, and a RecyclerView of rows built from the
 * criteria items, plus close and comment buttons. setGradingCriteria stores the criteria, works
 * out the selected level for each item, and forces a rebuild of the rows in the default state.
 * Later results arrive through setGradingSuccess, setRubricToError and setRubricState, and all of
 * them pass through updateState. That method stores the new state, sets the comment button, the
 * overlay and the pill, and then rebuilds, clears or refreshes the adapter's rows to match.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.util.AssessmentGradingUtils;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.GradingCriteriaEntry;

public class AssessmentGradingRubricView extends FrameLayout {
    /**
     * The values are arbitrary tags that are only compared with each other; the initial -1 in
     * state matches none of them.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_SLIDING = 101;
    public static final int STATE_LOADING = 3;
    public static final int STATE_ERROR = 4;

    public TextView titleView;
    public BbKitGradablePillView totalGradePill;

    public RecyclerView recyclerView;
    public RubricListAdapter adapter;
    public LayoutInflater inflater;

    public View closeButton;
    public View overlayView;
    public ImageView commentButton;

    public Resources resources;

    public GradingCriteria gradingCriteria;
    public OnRubricItemClickListener itemClickListener;
    public GradingCriteriaLevel[] selectedLevels;

    /**
     * Emptied whenever the default or sliding state is applied and after a successful grade.
     */
    public HashSet expandedItems = null;

    /**
     * Starts at -1, so the first updateState call with any of the constants always passes the
     * state-change check.
     */
    public int state = -1;

    public AssessmentGradingRubricView(Context context) {
        super(context, null);
        init();
    }

    public AssessmentGradingRubricView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AssessmentGradingRubricView(Context context, AttributeSet attributeSet, int styleRes) {
        super(context, attributeSet, styleRes);
        init();
    }

    /**
     * The adapter is built and attached after the child views are found, and expandedItems is
     * created last, so updateState must not run before init finishes.
     */
    public final void init() {
        setBackgroundColor(getResources().getColor(R.color.bbkit_white));
        resources = getContext().getApplicationContext().getResources();
        inflater = LayoutInflater.from(getContext());

        View rootView = View.inflate(getContext(), com.melnofen.android.bbassessmentgrading.library.R.layout.assessment_grading_rubiric_view, this);
        titleView = findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.rubric_title);
        totalGradePill = rootView.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.bbkit_rubric_grade_total);
        totalGradePill.setGradeStyleRubric(true);
        totalGradePill.getPillView().setAppearance(com.melnofen.android.bbassessmentgrading.library.R.style.GradePillViewStyle_RubricItem);

        recyclerView = rootView.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.bbkit_rubric_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A single listener serves the pill, the close button and the comment button, and it tells
        // them apart by comparing the view it is given.
        RubricClickListener clickListener = new RubricClickListener(this);
        totalGradePill.setOnClickListener(clickListener);
        commentButton = (ImageView) rootView.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.bbkit_rubric_add_comment);
        closeButton = rootView.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.rubric_close);

        closeButton.setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);

        adapter = new RubricListAdapter(this);

        recyclerView.setAdapter(adapter);

        expandedItems = new HashSet();
    }

    /**
     * The update runs when the state changes, when it is forced by shouldSmoothScrollTop, or when
     * the current state is loading, so a loading state is always applied again. stateForReset only
     * matters for the default state, where it keeps the existing rows and refreshes them.
     */
    public final void updateState(int state, boolean shouldSmoothScrollTop, boolean stateForReset) {
        if (this.state == STATE_LOADING || this.state != state || shouldSmoothScrollTop) {
            this.state = state;
            // The comment button is disabled first and turned back on only in the default case
            // below.
            commentButton.setClickable(false);

            if (overlayView != null) {
                if (this.state == STATE_LOADING) {
                    overlayView.setOnClickListener(null);
                    overlayView.setClickable(false);

                } else {
                    overlayView.setOnClickListener(adapter);
                }
            }

            switch (this.state) {
                case STATE_DEFAULT:
                    commentButton.setClickable(true);

                    expandedItems.clear();

                    break;
                case STATE_SLIDING:
                    totalGradePill.setToLoad();

                    expandedItems.clear();

                    break;
                case STATE_LOADING:
                    totalGradePill.setToLoad();
                    break;
                default:
                    break;

            }

            // Rebuild or refresh the adapter rows for the new state
            ArrayList displayItems = adapter.rows;
            // The row handling uses the state read back through the adapter's rubricView, not the
            // switch above.
            int adapterState = adapter.rubricView.state;
            if (adapterState == STATE_DEFAULT) {
                // When a reset is requested and rows already exist, they are refreshed and kept;
                // otherwise they are rebuilt from the criteria items.
                if (stateForReset && CollectionUtil.isNotEmpty(displayItems)) {
                    adapter.refreshItemRows();
                    return;
                }
                // Each criteria item adds an entry of type 0 holding the item, followed by a type
                // 4 entry, or type 5 after the last item. Editing appends types 2 and 5. For
                // example, three items while editing give 0,4,0,4,0,5,2,5, which is eight rows.
                displayItems.clear();
                if (CollectionUtil.isNotEmpty(adapter.gradingCriteriaItems)) {
                    int size = adapter.gradingCriteriaItems.size();
                    for (int index = 0; index < size; index++) {
                        displayItems.add(new GradingCriteriaEntry(0, (GradingCriteriaItem) adapter.gradingCriteriaItems.get(index), -1));
                        displayItems.add(new GradingCriteriaEntry(index == size - 1 ? 5 : 4, null, -1));
                    }
                }
                if (adapter.editing) {
                    displayItems.add(new GradingCriteriaEntry(2, null, -1));
                    displayItems.add(new GradingCriteriaEntry(5, null, -1));
                }
                adapter.notifyDataSetChanged();
            } else if (adapterState == STATE_SLIDING) {
                // The count is read before the list is cleared so the removal notice covers every
                // row that was there.
                int removedCount = CollectionUtil.size(displayItems);
                displayItems.clear();
                adapter.notifyItemRangeRemoved(0, removedCount);
            } else if (adapterState == STATE_LOADING || adapterState == STATE_ERROR) {
                adapter.refreshItemRows();
            }
        }
    }

    public BbKitGradablePillView getTotalGradePillView() {
        return totalGradePill;
    }

    public void setCommentBt(boolean withComment) {
        AssessmentGradingUtils.setCommentImageView(commentButton, withComment);
    }

    /**
     * criteria must not be null, since its name is read straight away. The pill click listener set
     * in init is replaced here by the adapter.
     */
    public void setGradingCriteria(GradingCriteria criteria, List<GradeRule> rules, OnRubricItemClickListener clickListener, boolean isEditable) {
        titleView.setText(criteria.getName());

        gradingCriteria = criteria;
        itemClickListener = clickListener;

        totalGradePill.setGrade(criteria.getGrade());
        totalGradePill.setGradeRules(rules);
        totalGradePill.setOnClickListener(adapter);

        List<GradingCriteriaItem> items = gradingCriteria.getCriteriaItems();
        adapter.gradingCriteriaItems = items;

        // selectedLevels has one slot per item, in item order. When the item list is empty or
        // null, the array is not rebuilt and keeps any value from an earlier call.
        if (CollectionUtil.isNotEmpty(items)) {
            selectedLevels = new GradingCriteriaLevel[items.size()];
            int index = 0;
            for (GradingCriteriaItem item : items) {
                List<GradingCriteriaLevel> levels = item.getCriteriaLevels();
                GradingCriteriaLevel selectedLevel = null;
                GradingCriteriaLevel currentSelection = item.getSelectedCriteriaLevel();
                // The selection is matched by level id against the item's own level list, so the
                // slot holds that list's instance. It stays null when the item has no levels, no
                // selection, a null id or no match.
                if (CollectionUtil.isNotEmpty(levels) && currentSelection != null && currentSelection.getLevelId() != null) {
                    for (GradingCriteriaLevel level : levels) {
                        if (currentSelection.getLevelId().equals(level.getLevelId())) {
                            selectedLevel = level;
                            break;
                        }
                    }
                }
                selectedLevels[index++] = selectedLevel;
            }
        }
        adapter.editing = isEditable;

        // Forcing the update with stateForReset false makes sure the rows are rebuilt even if the
        // view is already in the default state.
        updateState(STATE_DEFAULT, true, false);
    }

    /**
     * A null argument does nothing. Otherwise the total grade is updated, and the reset flag
     * refreshes the existing rows instead of rebuilding them.
     */
    public void setGradingSuccess(GradingCriteria gradingCriteria) {
        if (gradingCriteria != null) {
            totalGradePill.setGrade(gradingCriteria.getGrade());
            this.expandedItems.clear();
            updateState(STATE_DEFAULT,true, true);
        }
    }

    /**
     * Shows the grade error on the total grade pill and switches to the error state.
     *
     * @param grade target grade
     */
    public void setRubricToError(Grade grade) {
        // Only the pill shows the error; in the error state updateState refreshes the rows but
        // leaves the comment button disabled.
        totalGradePill.setToError(grade);
        this.setRubricState(STATE_ERROR);
    }

    /**
     * Nothing is forced here, so the state is applied only if it differs from the current one or
     * the current one is loading.
     */
    public void setRubricState(int rubricState) {
        updateState(rubricState,false, false);
    }

    /**
     * The close and comment callbacks are sent by RubricClickListener.
     */
    public static interface OnRubricItemClickListener {
        void onCriteriaPicked(GradingCriteriaLevel[] gradingCriteriaLevels);

        void onAddCommentClicked();

        void onCloseClicked();
    }
}
