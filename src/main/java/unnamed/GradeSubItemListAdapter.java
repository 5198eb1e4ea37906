/*
 * Lists grade sub-items in a RecyclerView, one row per GradeSubItem in items. getItemViewType
 * returns the item's GradeViewType ordinal, and onCreateViewHolder turns that ordinal back into a
 * layout. onBindViewHolder fills category titles, instructor rows with submission and
 * needs-grading counts, or student rows with a grade pill and a date. Each bound data row gets a
 * click listener built from this adapter and its item, and every holder receives the shared
 * clickSubject.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.ResourceUtil;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.data.GradeViewType;
import com.melnofen.android.bbgrades.student.GradeAdapterCallback;
import com.melnofen.android.bbgrades.student.GradeSubItemAdapter$GradeSubItemViewHolder;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rx.subjects.PublishSubject;

public final class GradeSubItemListAdapter extends RecyclerView.Adapter {
    /**
     * One subject is shared by all holders this adapter creates, so its subscribers see events
     * from every row.
     */
    public final PublishSubject clickSubject = PublishSubject.create();
    public final Context context;
    public final LayoutInflater inflater;
    public final GradeAdapterCallback callback;
    // ArrayList<GradeSubItem>
    public final ArrayList items;
    /**
     * Loaded once in the constructor and reused as the background of every needs-grading badge.
     */
    public final Drawable badgeDrawable;

    public GradeSubItemListAdapter(Context context, GradeAdapterCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;
        this.items = new ArrayList();
        this.badgeDrawable = context.getDrawable(R.drawable.bbgrades_bg_badge_text_circle);
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        GradeSubItem gradeSubItem = (GradeSubItem) this.items.get(i);
        // onCreateViewHolder compares against this ordinal, so the two must use the same
        // GradeViewType constants.
        return gradeSubItem.getViewType().ordinal();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GradeSubItemAdapter$GradeSubItemViewHolder gradeSubItemAdapter$GradeSubItemViewHolder = (GradeSubItemAdapter$GradeSubItemViewHolder) viewHolder;
        GradeSubItem gradeSubItem = (GradeSubItem) this.items.get(i);
        // A null entry leaves the recycled holder as it is.
        if (gradeSubItem == null) {
            return;
        }
        Integer numGroupsSubmitted;
        Integer numGroupsEligibleToBeGraded;
        // Title rows set only the category title and return before the click listener is attached.
        if (gradeSubItem.getViewType() == GradeViewType.GRADE_TITLE) {
            gradeSubItemAdapter$GradeSubItemViewHolder.categoryTitleView.setText(gradeSubItem.getTitle());
            return;
        }
        AppCompatImageView gradeSubItemColumnIcon = gradeSubItemAdapter$GradeSubItemViewHolder.typeIconView;
        BbKitGradePillView bbKitGradePillView = gradeSubItemAdapter$GradeSubItemViewHolder.gradePillView;
        BbKitTextView needsMarking = gradeSubItemAdapter$GradeSubItemViewHolder.needsMarkingView;
        BbKitTextView submittedText = gradeSubItemAdapter$GradeSubItemViewHolder.submittedCountView;
        BbKitBadgeView bbKitBadgeView = gradeSubItemAdapter$GradeSubItemViewHolder.needsMarkingBadgeView;
        // BbKitTextView date
        BbKitTextView date = gradeSubItemAdapter$GradeSubItemViewHolder.dateView;
        gradeSubItemColumnIcon.setImageResource(gradeSubItem.getResourceId().getDrawableId());
        gradeSubItemAdapter$GradeSubItemViewHolder.columnNameView.setText(gradeSubItem.getColumnName());
        View view = gradeSubItemAdapter$GradeSubItemViewHolder.dividerView;
        // The divider follows the item's flag on every bind, so a recycled row never keeps the
        // previous item's setting.
        if (!gradeSubItem.isShowBottomLine()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (gradeSubItem.getViewType() == GradeViewType.GRADE_INS_DATA) {
            Integer numStudentsEligibleToBeGraded = gradeSubItem.getNumStudentsEligibleToBeGraded();
            Integer numStudentsSubmitted = gradeSubItem.getNumStudentsSubmitted();
            numGroupsEligibleToBeGraded = gradeSubItem.getNumGroupsEligibleToBeGraded();
            Integer numSubmissionsNeedsGrading = gradeSubItem.getNumSubmissionsNeedsGrading();
            // Group counts replace student counts only when the eligible-group count is present,
            // not Integer.MAX_VALUE and above zero. For example, 3 eligible groups with 2
            // submitted give format arguments 2 and 3, whatever the student counts are.
            if (!(numGroupsEligibleToBeGraded == null || numGroupsEligibleToBeGraded.intValue() == Integer.MAX_VALUE || numGroupsEligibleToBeGraded.intValue() <= 0)) {
                numStudentsEligibleToBeGraded = numGroupsEligibleToBeGraded;
                numStudentsSubmitted = gradeSubItem.getNumGroupsSubmitted();
                numSubmissionsNeedsGrading = gradeSubItem.getNumGroupsNeedsGrading();
            }
            // Despite its name, this variable holds the needs-grading count, taken from either
            // students or groups.
            numGroupsSubmitted = numSubmissionsNeedsGrading;
            // Integer.MAX_VALUE is handled like null here: the count is treated as missing and the
            // text is hidden.
            if (numStudentsEligibleToBeGraded == null || numStudentsEligibleToBeGraded.intValue() == Integer.MAX_VALUE || numStudentsSubmitted == null || numStudentsSubmitted.intValue() == Integer.MAX_VALUE) {
                submittedText.setVisibility(View.GONE);
            } else if (numStudentsEligibleToBeGraded.intValue() > 0 || numStudentsSubmitted.intValue() > 0) {
                submittedText.setVisibility(View.VISIBLE);
                Object[] objArr = new Object[]{numStudentsSubmitted, numStudentsEligibleToBeGraded};
                submittedText.setText(ResourceUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_item_submitted, objArr));
            } else {
                submittedText.setVisibility(View.GONE);
            }
            // The badge and its label appear together only for a positive needs-grading count, and
            // the badge shows that number, e.g. 4.
            if (numGroupsSubmitted == null || numGroupsSubmitted.intValue() == Integer.MAX_VALUE || numGroupsSubmitted.intValue() <= 0) {
                bbKitBadgeView.setVisibility(View.GONE);
                needsMarking.setVisibility(View.GONE);
            } else {
                bbKitBadgeView.setVisibility(View.VISIBLE);
                needsMarking.setVisibility(View.VISIBLE);
                needsMarking.setText(context.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_missing_grades));
                bbKitBadgeView.setBadgeCount(numGroupsSubmitted.intValue());
                bbKitBadgeView.updateBackground(badgeDrawable);
            }
        } else {
            bbKitGradePillView.setGrade(gradeSubItem.getGrade());
            Object[] objArr;
            // A submission date takes precedence over a due date; with neither, the date view is
            // hidden.
            if (gradeSubItem.getSubmissionDate() != null) {
                date.setVisibility(View.VISIBLE);
                objArr = new Object[1];
                objArr[0] = DateUtil.getShortDate(parseDate(gradeSubItem.getSubmissionDate()), context);
                date.setText(ResourceUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_grade_submitted, objArr));
            } else if (gradeSubItem.getDueDate() != null) {
                date.setVisibility(View.VISIBLE);
                objArr = new Object[1];
                objArr[0] = DateUtil.getShortDate(parseDate(gradeSubItem.getDueDate()), context);
                date.setText(ResourceUtil.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_due_on, objArr));
            } else {
                date.setVisibility(View.GONE);
            }
            // Due items hide the grade pill even though setGrade was called above.
            if (gradeSubItem.isDueItem()) {
                bbKitGradePillView.setVisibility(View.GONE);
            } else {
                bbKitGradePillView.setVisibility(View.VISIBLE);
            }
        }
        gradeSubItemAdapter$GradeSubItemViewHolder.rowView.setOnClickListener(new FieldClickListener(6, this, gradeSubItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The title ordinal gets the category layout, the instructor-data ordinal gets the
        // instructor layout, and every other type gets the student data layout.
        View inflater;
        // GradeViewType.GRADE_TITLE.ordinal()
        if (i == GradeViewType.GRADE_TITLE.ordinal()) {
            inflater = this.inflater.inflate(R.layout.bbgrades_course_sub_category_item, viewGroup, false);
        } else if (i == GradeViewType.GRADE_INS_DATA.ordinal()) {
            inflater = this.inflater.inflate(R.layout.bbgrades_course_sub_data_item_instructor, viewGroup, false);
        } else {
            inflater = this.inflater.inflate(R.layout.bbgrades_course_sub_data_item, viewGroup, false);
        }
        return new GradeSubItemAdapter$GradeSubItemViewHolder(this, inflater, i, this.clickSubject);
    }


    /**
     * Parses a UTC timestamp with milliseconds and a literal Z. It returns null and logs at debug
     * level when parsing fails.
     */
    public static Date parseDate(String dateString) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.US keeps parsing independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The trailing Z is matched only as a literal, so the time zone must be set here for the
        // text to be read as GMT.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            // Text without the millisecond part fails on the pattern's literal dot and ends up
            // here.
            Logr.debug("Exception -" + e.getMessage());
        }
        return date;
    }
}
