/*
 * Flattens assessment data into a list of typed AdapterData rows for a RecyclerView, then builds
 * and fills one view per row. The two generateViewDataAndType overloads produce the rows: one
 * covers a single submission group, the other covers the whole overview split by grade status.
 * createView builds a view for a view type and attaches the shared click listener. bindView fills
 * that view from the row's object and check state. The VIEW_TYPE constants tie the three together,
 * because a row's type picks both the view that gets built and the branch that binds it.
 */
package com.melnofen.android.assessmentoverview.base;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.melnofen.android.assessmentoverview.base.AdapterData.CheckedListItemState.CHECKED;
import static com.melnofen.android.assessmentoverview.base.AdapterData.CheckedListItemState.INVISIBLE;
import static com.melnofen.android.assessmentoverview.base.AdapterData.CheckedListItemState.UNCHECKED;
import static com.melnofen.mobile.android.bbfoundation.data.grade.Grade.GradeType.COMPLETION;
import static com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus.NOT_YET_SUBMITTED;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckListItemView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCheckTableHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;
import com.melnofen.android.assessmentoverview.view.BbAssessmentGradeChartView;
import com.melnofen.android.assessmentoverview.view.BbAssessmentTableHeader;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssessmentOverviewViewHolder;

public class AssessmentOverviewBaseFactory {
    /**
     * Only the XML-based row types (grade header, gap, empty page, empty tab entry) are inflated
     * through this inflater; the other row types are constructed directly from the parent's
     * context.
     */
    public final LayoutInflater layoutInflater;

    /**
     * These values act as the adapter's int view types and as switch labels in createView and
     * bindView, so each must stay distinct and be handled in both switches.
     */
    public static final int VIEW_TYPE_GRADE_HEADER = 0;
    public static final int VIEW_TYPE_GAP = 1;

    public static final int VIEW_TYPE_GROUP_TITLE = 2;
    public static final int VIEW_TYPE_GROUP_TITLE_TAB = 3;
    public static final int VIEW_TYPE_GROUP_TITLE_CHECKED = 4;

    public static final int VIEW_TYPE_GROUP_ITEM = 5;

    public static final int VIEW_TYPE_GROUP_EMPTY = 6;
    public static final int VIEW_TYPE_GROUP_EMPTY_TAB = 7;

    /**
     * Returns an empty list for a null group. When the group has items, the list holds one title
     * row followed by one row per item; otherwise it holds a single VIEW_TYPE_GROUP_EMPTY row.
     * When checks are hidden, every row gets INVISIBLE. selectedResult must be non-null, because
     * contains() is called on it whenever isListItemCheckShow is true.
     */
    public List<AdapterData> generateViewDataAndType(SubmissionGroup submissionGroup, boolean isListItemCheckShow, @NonNull List<SubmissionItem> selectedResult) {
        ArrayList<AdapterData> list = new ArrayList<>();
        if (submissionGroup == null) {
            return list;
        }
        GradeStatus groupStatus = submissionGroup.getGradeStatus();
        List<SubmissionItem> items = submissionGroup.getItems();
        if (CollectionUtil.isNotEmpty(items)) {
            AdapterData.CheckedListItemState headerState = INVISIBLE;
            if (isListItemCheckShow) {
                // Only the counts are compared, not which items are selected. For example, 3
                // selected out of 3 items makes the header CHECKED, and 2 out of 3 makes it
                // UNCHECKED.
                if (CollectionUtil.size(selectedResult) == CollectionUtil.size(items)) {
                    headerState = CHECKED;
                } else {
                    headerState = UNCHECKED;
                }
            }
            // The title row carries the group status as its object, which bindView casts back to
            // GradeStatus to choose the header text.
            list.add(new AdapterData(isListItemCheckShow ? VIEW_TYPE_GROUP_TITLE_CHECKED : VIEW_TYPE_GROUP_TITLE, groupStatus, headerState));
            for (SubmissionItem item : items) {
                AdapterData.CheckedListItemState itemState = INVISIBLE;
                if (isListItemCheckShow) {
                    // contains() matches with SubmissionItem.equals, so a selected item must be
                    // equal to an item from this group for it to show as checked.
                    if (selectedResult.contains(item)) {
                        itemState = CHECKED;
                    } else {
                        itemState = UNCHECKED;
                    }
                }
                // Each item row also stores the group status, so bindView can remove the click
                // listener from NOT_YET_SUBMITTED items.
                list.add(new AdapterData(VIEW_TYPE_GROUP_ITEM, item, itemState, groupStatus));
            }
        } else {
            list.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY, groupStatus));
        }
        return list;
    }

    /**
     * Returns an empty list for a null overview. Otherwise the rows run in this order: grade
     * header, gap, and then for each status a title row, then either its item rows or one
     * empty-tab row, then a gap. In multi-select mode only the GRADED section is built. Otherwise
     * there is one section for every GradeStatus value, in enum declaration order, even when no
     * group exists for that status.
     */
    public List<AdapterData> generateViewDataAndType(AssessmentOverview assessmentOverview, boolean multiSelect, @Nullable List<SubmissionItem> selectedResult) {
        List<AdapterData> adapterDatas = new ArrayList<>();
        if (assessmentOverview == null) {
            return adapterDatas;
        }
        /*1.grade header*/
        adapterDatas.add(new AdapterData(VIEW_TYPE_GRADE_HEADER, assessmentOverview));
        adapterDatas.add(new AdapterData(VIEW_TYPE_GAP, null));

        /*2.3.table header + post listitem*/
        List<SubmissionGroup> badSubmissionGroups = assessmentOverview.getSubmissionGroups();
        GradeStatus[] gradeStatus;
        // Multi-select applies only to graded submissions, so the other status sections are left
        // out of the list entirely.
        if (multiSelect) {
            gradeStatus = new GradeStatus[]{GradeStatus.GRADED};
        } else {
            gradeStatus = GradeStatus.values();
        }
        for (GradeStatus groupStatus : gradeStatus) {
            SubmissionGroup group = null;
            // This is a linear search. If two groups share a status, the first one in the list is
            // used and the later one is ignored.
            if (CollectionUtil.isNotEmpty(badSubmissionGroups)) {
                for (SubmissionGroup aGroup : badSubmissionGroups) {
                    if (aGroup.getGradeStatus() == groupStatus) {
                        group = aGroup;
                        break;
                    }
                }
            }
            if (group == null) {
                // No group for this status: a disabled tab title followed by the empty entry
                AdapterData title = new AdapterData(VIEW_TYPE_GROUP_TITLE_TAB, groupStatus);
                // bindView copies isActionEnable onto the header button, so a status with no group
                // shows its button disabled.
                title.setActionEnable(false);
                adapterDatas.add(title);
                adapterDatas.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY_TAB, groupStatus));
            } else {
                AdapterData title;
                if (multiSelect) {
                    AdapterData.CheckedListItemState headerState;
                    // Counts are compared as in the single-group overload. For example, with 5
                    // graded items and 5 selected, the header reads as all checked.
                    if (CollectionUtil.size(selectedResult) == CollectionUtil.size(group.getItems())) {
                        headerState = CHECKED;
                    } else {
                        headerState = UNCHECKED;
                    }
                    // The status is passed both as the row object and as the row's grade status.
                    title = new AdapterData(VIEW_TYPE_GROUP_TITLE_CHECKED, groupStatus, headerState, groupStatus);
                } else {
                    AdapterData.CheckedListItemState headerState = INVISIBLE;
                    title = new AdapterData(VIEW_TYPE_GROUP_TITLE_TAB, groupStatus, headerState, groupStatus);
                }
                adapterDatas.add(title);
                // A group that exists but has no items is treated like a missing group: its action
                // is disabled and one empty-tab row is shown.
                if (CollectionUtil.isEmpty(group.getItems())) {
                    title.setActionEnable(false);
                    adapterDatas.add(new AdapterData(VIEW_TYPE_GROUP_EMPTY_TAB, groupStatus));
                } else {
                    title.setActionEnable(true);
                    for (SubmissionItem item : group.getItems()) {
                        AdapterData.CheckedListItemState itemState = INVISIBLE;
                        if (multiSelect) {
                            // selectedResult is nullable here, so a null list leaves every item
                            // UNCHECKED rather than failing.
                            itemState = selectedResult != null && selectedResult.contains(item) ? CHECKED : UNCHECKED;
                        }
                        adapterDatas.add(new AdapterData(VIEW_TYPE_GROUP_ITEM, item, itemState, groupStatus));
                    }
                }
            }
            // A gap row follows every status section, including the last one, so the list always
            // ends with a gap.
            adapterDatas.add(new AdapterData(VIEW_TYPE_GAP, null));
        }
        return adapterDatas;
    }

    public AssessmentOverviewBaseFactory(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Dispatches on the row's view type. Each branch first checks that the matching holder field
     * is non-null and that the row object has the expected type; if either check fails, the view
     * is left as it was, with no error.
     */
    public void bindView(AssessmentOverviewViewHolder holder, AdapterData data, View.OnClickListener onClickListener) {
        Object dataObject = data.getObject();
        switch (data.getViewType()) {
            case VIEW_TYPE_GRADE_HEADER:
                BbAssessmentCompositeGradeHeader header = holder.compositeHeader;
                BbAssessmentGradeChartView gradeChart = holder.gradeChart;
                if (header != null && dataObject instanceof AssessmentOverview) {
                    AssessmentOverview assessmentOverview = (AssessmentOverview) dataObject;
                    AssessmentGrade assessmentGrade = assessmentOverview.getAssessmentGrade();
                    //header part
                    AssessmentOverviewUtil.fillGradeHeader(holder.compositeHeader, assessmentOverview);

                    // chart view part
                    if (gradeChart != null && assessmentGrade != null) {
                        // check completion type start
                        if (assessmentGrade.getAverageGrade() != null && assessmentGrade.getAverageGrade().getGradeType() == COMPLETION) {
                            // A completion-type average hides the chart, and the break leaves the
                            // switch before the grade rules are read.
                            gradeChart.setVisibility(GONE);
                            break;
                        }
                        // check completion type end
                        List<GradeRule> gradeRuleList = assessmentGrade.getGradeRules();
                        List<Grade> gradeList = assessmentGrade.getGradeList();
                        // The chart is shown only when both the rule list and the grade list are
                        // non-empty. If either is null or empty, the chart is hidden, so a
                        // recycled view does not keep a stale chart.
                        if (gradeRuleList != null && gradeRuleList.size() > 0 && gradeList != null && gradeList.size() > 0) {
                            gradeChart.setVisibility(VISIBLE);
                            gradeChart.setGradeData(gradeRuleList, gradeList);
                        } else {
                            gradeChart.setVisibility(GONE);
                        }
                    }
                }
                break;
            case VIEW_TYPE_GROUP_EMPTY:
                LinearLayout linearLayout = holder.emptyPage;
                // The same holder field is read both as a LinearLayout (for gravity) and as a
                // BbKitEmptyPage (for content), so the empty page view must be both.
                BbKitEmptyPage emptyView = holder.emptyPage;
                if (linearLayout != null && dataObject instanceof GradeStatus) {
                    GradeStatus groupStatus = (GradeStatus) dataObject;
                    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    emptyView.setIllustration(AssessmentOverviewUtil.getDrawable(holder.itemView.getContext(), R.drawable.bbassessment_empty_page));
                    emptyView.setTitle(AssessmentOverviewUtil.getSubmissionGroupEmptyTitle(groupStatus));
                    emptyView.setSubtitle(AssessmentOverviewUtil.getSubmissionGroupEmptyDesc(groupStatus));
                }
                break;
            case VIEW_TYPE_GROUP_EMPTY_TAB:
                TextView emptyText = holder.emptyText;
                if (emptyText != null && dataObject instanceof GradeStatus) {
                    emptyText.setText(AssessmentOverviewUtil.getGradeStatusEmptyText((GradeStatus) dataObject));
                }
                break;
            case VIEW_TYPE_GROUP_TITLE_TAB:
                BbAssessmentTableHeader tableHeader = holder.tableHeader;
                // The same header is read under two names: one for the title text and one for the
                // button.
                BbAssessmentTableHeader buttonHeader = holder.tableHeader;
                if (tableHeader != null && dataObject instanceof GradeStatus) {
                    GradeStatus gradeStatus = (GradeStatus) dataObject;
                    // toUpperCase() with no argument uses the device's default locale.
                    tableHeader.setHeaderContent(AssessmentOverviewUtil.getGradeStatusTitle(gradeStatus).toUpperCase());
                    //button part
                    BbKitButton header_btn = buttonHeader.getButton();
                    if (header_btn != null) {
                        String btnTitle = AssessmentOverviewUtil.getGradeStatusActionString(gradeStatus);
                        buttonHeader.setButtonContent(btnTitle);
                        // When the status has no action text, the button is hidden and its tag
                        // cleared. Otherwise the button's tag is set to this AdapterData, so a
                        // listener reading the tag gets the row that was tapped.
                        if (TextUtils.isEmpty(btnTitle)) {
                            header_btn.setVisibility(GONE);
                            header_btn.setTag(null);
                        } else {
                            header_btn.setVisibility(VISIBLE);
                            header_btn.setTag(data);
                        }
                        // The enabled state comes from generateViewDataAndType. It is false when a
                        // status has no group or an empty group, and true when the group has
                        // items.
                        header_btn.setEnabled(data.isActionEnable());

                    }
                }
                break;
            case VIEW_TYPE_GROUP_TITLE:
                BbAssessmentTableHeader table_header = holder.tableHeader;
                if (table_header != null && dataObject instanceof GradeStatus) {
                    GradeStatus groupStatus = (GradeStatus) dataObject;
                    table_header.setHeaderContent(AssessmentOverviewUtil.getSubmissionGroupTitle(groupStatus));
                }
                break;
            case VIEW_TYPE_GROUP_TITLE_CHECKED:
                BbAssessmentCheckTableHeader checkTableHeader = holder.checkTableHeader;
                BbAssessmentCheckTableHeader view = holder.checkTableHeader;
                if (checkTableHeader != null) {
                    // The header text acts as a toggle label. A CHECKED header shows the
                    // deselect-all string, and anything else shows select-all.
                    boolean checked = data.getCheckedListItemState() == CHECKED;
                    view.setHeaderContent(AssessmentOverviewUtil.getString(checked ? R.string.bbassessment_overview_posting_deselect_all : R.string.bbassessment_overview_posting_select_all));
                    view.getCheckBox().setChecked(checked);
                }
                break;
            case VIEW_TYPE_GROUP_ITEM:
                BbAssessmentCheckListItemView check_list_item = holder.checkListItem;
                BbAssessmentCheckListItemView listItemView = holder.checkListItem;
                if (check_list_item != null && dataObject instanceof SubmissionItem) {
                    // fillListItem gets the whole AdapterData as well as the item, so it can use
                    // the row's state.
                    AssessmentOverviewUtil.fillListItem(check_list_item, (SubmissionItem) dataObject, data);
                    boolean isNotYetSubmitted = data.getGradeStatus() == NOT_YET_SUBMITTED;
                    boolean isNeedCheck = data.getCheckedListItemState() != INVISIBLE;
                    // items that are not yet submitted are not clickable
                    listItemView.setOnClickListener(isNotYetSubmitted ? null : onClickListener);
                    // no press state while the checkbox is shown
                    listItemView.setPressStateEnabled(!isNeedCheck);
                    final BbKitCheckBox listItemCheckbox = listItemView.getCheckBox();
                    // The checkbox is gone only for INVISIBLE rows. Its checked state is set only
                    // when it is shown.
                    listItemCheckbox.setVisibility(isNeedCheck ? VISIBLE : GONE);
                    if (isNeedCheck) {
                        listItemCheckbox.setChecked(data.getCheckedListItemState() == CHECKED);
                    }
                }
                break;
            default:
                // Logging is the only effect for an unknown view type; nothing is bound.
                Logr.error("viewType is unknown, viewType=" + data.getViewType());
                break;

        }
    }

    /**
     * XML layouts are inflated against the parent without being attached, and custom views are
     * built from the parent's context. The click listener goes on the button for tab titles, and
     * on the whole view for checked titles and items. An unknown view type is logged, and the
     * method returns null.
     */
    public View createView(ViewGroup parent, int viewType, View.OnClickListener onClickListener) {
        View view = null;
        LayoutInflater inflater = layoutInflater;
        switch (viewType) {
            case VIEW_TYPE_GRADE_HEADER:
                BbAssessmentCompositeGradeHeader composite = (BbAssessmentCompositeGradeHeader) inflater.inflate(R.layout.bbassessment_overview_grade_header, parent, false);
                // The chart is inflated with the composite header as its parent so it gets
                // matching layout params. addUltraView then adds it, where bindView finds it
                // through holder.gradeChart.
                BbAssessmentGradeChartView gradeChart = (BbAssessmentGradeChartView) inflater.inflate(R.layout.bbassessment_overview_grade_header_chart_view, composite, false);
                composite.addUltraView(gradeChart);
                view = composite;
                break;
            case VIEW_TYPE_GAP:
                view = inflater.inflate(R.layout.bbassessment_overview_item_gap, parent, false);
                break;
            case VIEW_TYPE_GROUP_EMPTY_TAB:
                view = inflater.inflate(R.layout.bbassessment_overview_inst_item_empty, parent, false);
                break;
            case VIEW_TYPE_GROUP_TITLE_TAB:
            case VIEW_TYPE_GROUP_TITLE:
                view = new BbAssessmentTableHeader(parent.getContext());
                // Only the tab variant gets a listener on its button. A plain group title is built
                // the same way but is not clickable.
                if (viewType == VIEW_TYPE_GROUP_TITLE_TAB && ((BbAssessmentTableHeader) view).getButton() != null) {
                    ((BbAssessmentTableHeader) view).getButton().setOnClickListener(onClickListener);
                }
                break;
            case VIEW_TYPE_GROUP_TITLE_CHECKED:
                view = new BbAssessmentCheckTableHeader(parent.getContext());
                ((BbAssessmentCheckTableHeader) view).setDuplicateParentStateEnabled(false);
                view.setOnClickListener(onClickListener);
                break;
            case VIEW_TYPE_GROUP_ITEM:
                view = new BbAssessmentCheckListItemView(parent.getContext());
                view.setOnClickListener(onClickListener);
                break;
            case VIEW_TYPE_GROUP_EMPTY:
                view = inflater.inflate(R.layout.bbassessment_overview_empty_page, parent, false);
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + viewType);
                break;
        }
        // Views built in code have no layout params yet. This gives them full width with content
        // height, and keeps any params that the inflated layouts already set.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
