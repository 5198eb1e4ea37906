/*
 * Shared base for course-detail modal helpers whose content type is Parcelable. It supplies empty
 * defaults for the layout init hooks, clicks and loading state, leaves the three layout ids to
 * subclasses, and treats -1 as the marker for an absent layout. Subclasses report removal progress
 * through courseStateStart, courseStateSuccess and courseStateError, which forward to the inner
 * listener when one is set, and can fill a requisites list with addRequisitesChild.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper;

import java.util.List;

/**
 * Base class for class details related dialog views content layout's helper.
 */
public abstract class AptCourseModalHelper<T extends Parcelable>
        extends AptBaseAnimatedDialogModalHelper<T, AptCourseModalHelper.OnAptCourseModalInnerListener> {

    /**
     * Subclasses return this from a layout id getter to have that section treated as absent by
     * isLayoutValid.
     */
    public static final int INVALID_LAYOUT_ID = -1;

    public AptCourseModalHelper(Context context) {
        super(context);
    }

    /**
     * Clears the layout first, then inflates one item per course with its name and serial code;
     * inflating against requisitesLayout without attaching gives each item the parent's layout
     * params before it is added. An empty list leaves the layout empty; a null list throws from
     * the for-each.
     */
    protected void addRequisitesChild(ViewGroup requisitesLayout, List<AptCourseData> data) {
        requisitesLayout.removeAllViews();
        for (AptCourseData courseData : data) {

            View item = LayoutInflater.from(mContext).inflate(
                    R.layout.apt_academic_plan_course_details_requisites_item, requisitesLayout, false);

            BbTextView requisitesContent = (BbTextView) item.findViewById(
                    R.id.apt_course_details_requisites_content);
            requisitesContent.setText(courseData.getName());

            BbTextView requisitesNumber = (BbTextView) item.findViewById(
                    R.id.apt_course_details_requisites_number);
            requisitesNumber.setText(courseData.getSerialCode());

            requisitesLayout.addView(item);
        }
    }

    @Override
    protected void setTextAndVisibility(TextView targetView, String text) {
        // Empty text hides the view instead of leaving a blank line; non-empty text makes it
        // visible again, so a view hidden earlier reappears on a later update.
        if (StringUtil.isEmpty(text)) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(text);
        }
    }

    /**
     * Final so every subclass reports a removal start the same way; this and the two forwards
     * below do nothing when no listener is set.
     */
    protected final void courseStateStart(AptCourseAnimatedDialog.CourseState state) {
        if (mModalListener != null)
            mModalListener.onInnerCourseStateStart(state);
    }

    protected void courseStateSuccess(AptCourseAnimatedDialog.CourseState state) {
        if (mModalListener != null)
            mModalListener.onInnerCourseStateCompleted(state);
    }

    protected void courseStateError(AptCourseAnimatedDialog.CourseState state, int errorCode) {
        if (mModalListener != null)
            mModalListener.onInnerCourseStateError(state, errorCode);
    }

    /**
     * Empty defaults; subclasses override only the hooks their layouts need.
     */
    @Override
    public void updateLoadingState(AptBaseAnimatedDialog.ProgressLoadingType loadingType) {

    }

    @Override
    public void initHeaderLayout() {

    }

    @Override
    public void initContentLayout() {

    }

    @Override
    public void initBottomLayout() {

    }

    @Override
    protected boolean isLayoutValid(int id) {
        // Any id other than -1 counts as valid, including 0.
        return INVALID_LAYOUT_ID != id;
    }

    @Override
    public abstract int getHeaderLayoutId();

    @Override
    public abstract int getContentLayoutId();

    @Override
    public abstract int getBottomLayoutId();

    @Override
    public void onClick(View v) {

    }

    /**
     * Adds the three removal-state events on top of the base inner listener.
     */
    public interface OnAptCourseModalInnerListener extends OnModalInnerListener {

        void onInnerCourseStateStart(AptCourseAnimatedDialog.CourseState courseState);

        void onInnerCourseStateCompleted(AptCourseAnimatedDialog.CourseState courseState);

        void onInnerCourseStateError(AptCourseAnimatedDialog.CourseState courseState, int errorCode);

    }
}
