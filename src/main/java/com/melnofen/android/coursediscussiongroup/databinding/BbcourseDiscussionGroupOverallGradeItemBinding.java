/*
 * Binds an overall-grade layout whose LinearLayout root must contain one BbKitGradeHeader child.
 * The inflate overloads inflate the layout and pass it to bind, which looks that child up by id
 * and throws NullPointerException with the resource name if it is absent.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

/** View binding with its root view being the bbcourse_discussion_group_overall_grade_item. */
public final class BbcourseDiscussionGroupOverallGradeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitGradeHeader bbcourseDiscussionItemGrade;

  public BbcourseDiscussionGroupOverallGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitGradeHeader bbcourseDiscussionItemGrade) {
    this.rootView = rootView;
    this.bbcourseDiscussionItemGrade = bbcourseDiscussionItemGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupOverallGradeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupOverallGradeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; a true attachToParent with a null
    // parent throws on addView below.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_overall_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupOverallGradeItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labelled block exits either by returning the binding or by
    // breaking when that one lookup finds nothing, leaving id at bbcourse_discussion_item_grade.
    missingId: {
      id = R.id.bbcourse_discussion_item_grade;
      BbKitGradeHeader bbcourseDiscussionItemGrade =
          (BbKitGradeHeader) ViewBindings.findChildViewById(rootView, id);
      if (bbcourseDiscussionItemGrade == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new BbcourseDiscussionGroupOverallGradeItemBinding((LinearLayout) rootView,
          bbcourseDiscussionItemGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
