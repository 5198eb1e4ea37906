/*
 * Shows a single grade header with a course name and a comment, styled through a
 * BbKitGradePillHelper that initView sets up once.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.model.GradeModel;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;

public class DiscussionGroupOverallGradeView extends RelativeLayout {
  public BbKitGradeHeader gradeHeader;

  public DiscussionGroupOverallGradeView(Context context) {
    super(context);
    initView(context);
  }

  public DiscussionGroupOverallGradeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public DiscussionGroupOverallGradeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public final void initView(Context context) {
    inflate(context, R.layout.bbcourse_discussion_group_overall_grade_item, this);
    gradeHeader = (BbKitGradeHeader) findViewById(R.id.bbcourse_discussion_item_grade);
    // The pill helper gets its appearance from GradeBaseGradePillStyle and is then handed to the
    // header's grade pill view.
    BbKitGradePillHelper gradePillHelper = new BbKitGradePillHelper(this.getContext());
    gradePillHelper.setAppearance(R.style.GradeBaseGradePillStyle);
    gradeHeader.getGradePillView().setHelper(gradePillHelper);
  }

  public void fillData(GradeModel grade) {
    // The header is filled only when the model and its grade, course name and comment are all
    // non-null. Otherwise nothing changes, and a reused view keeps its earlier values.
    if (null != grade && null != grade.getGrade() && null != grade.getCourseName() && null != grade.getComment()) {
      gradeHeader.setGrade(grade.getGrade(), 1);
      gradeHeader.setTitle(grade.getCourseName());
      gradeHeader.setSubtitle(grade.getComment());
    }
  }
}
