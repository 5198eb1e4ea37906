/*
 * Binds a block base layout that holds an attachment container and a bottom divider. inflate adds
 * the layout into the given parent and then binds the parent itself, so both ids must be found
 * among that parent's descendants. bind throws on the first id it cannot find.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;

public final class BbassessmentSubmissionBlockBaseBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout assignmentAttachmentItemViewContainer;

  @NonNull
  public final View bbassessmentBlockListItemBottomDivider;

  public BbassessmentSubmissionBlockBaseBinding(@NonNull View rootView,
      @NonNull View bbassessmentBlockListItemBottomDivider,
      @NonNull LinearLayout assignmentAttachmentItemViewContainer) {
    this.rootView = rootView;
    this.assignmentAttachmentItemViewContainer = assignmentAttachmentItemViewContainer;
    this.bbassessmentBlockListItemBottomDivider = bbassessmentBlockListItemBottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionBlockBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check is explicit.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and binds parent as the root, not a separately inflated view.
    inflater.inflate(R.layout.bbassessment_submission_block_base, parent);
    return bind(parent);
  }

  @NonNull
  public static BbassessmentSubmissionBlockBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id naming it, for the exception below.
    missingId: {
      id = R.id.assignment_attachment_item_view_container;
      LinearLayout assignmentAttachmentItemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentAttachmentItemViewContainer == null) {
        break missingId;
      }

      id = R.id.bbassessment_block_list_item_bottom_divider;
      View bbassessmentBlockListItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bbassessmentBlockListItemBottomDivider == null) {
        break missingId;
      }

      // The constructor takes the divider before the container, the reverse of the lookup order,
      // and its arguments are matched by position.
      return new BbassessmentSubmissionBlockBaseBinding(rootView,
          bbassessmentBlockListItemBottomDivider, assignmentAttachmentItemViewContainer);
    }
    // For example, a layout without the divider yields a message naming
    // bbassessment_block_list_item_bottom_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
