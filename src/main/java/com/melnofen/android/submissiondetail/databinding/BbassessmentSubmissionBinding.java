/*
 * Binds the submission screen layout: a RelativeLayout root holding a file-adding indicator, a
 * RecyclerView, a custom virtual view, a bottom bar container, native and responsive containers, a
 * WebView and a nested timer header binding. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order. It either returns a binding in which every view is present or
 * throws on the first id it cannot find.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;

public final class BbassessmentSubmissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addingFileIndicator;

  @NonNull
  public final RecyclerView bbassessmentContent;

  @NonNull
  public final AssessmentVirtualView bbassessmentVirtualView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final RelativeLayout rlSubmissionNative;

  @NonNull
  public final RelativeLayout rlSubmissionResponsive;

  @NonNull
  public final BbassessmentSubmissionIncHeaderTimerBinding timerHeaderContainer;

  @NonNull
  public final WebView wvSubmissionDetail;

  public BbassessmentSubmissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addingFileIndicator, @NonNull RecyclerView bbassessmentContent,
      @NonNull AssessmentVirtualView bbassessmentVirtualView,
      @NonNull FrameLayout bottomBarContainer, @NonNull RelativeLayout rlSubmissionNative,
      @NonNull RelativeLayout rlSubmissionResponsive,
      @NonNull BbassessmentSubmissionIncHeaderTimerBinding timerHeaderContainer,
      @NonNull WebView wvSubmissionDetail) {
    this.rootView = rootView;
    this.addingFileIndicator = addingFileIndicator;
    this.bbassessmentContent = bbassessmentContent;
    this.bbassessmentVirtualView = bbassessmentVirtualView;
    this.bottomBarContainer = bottomBarContainer;
    this.rlSubmissionNative = rlSubmissionNative;
    this.rlSubmissionResponsive = rlSubmissionResponsive;
    this.timerHeaderContainer = timerHeaderContainer;
    this.wvSubmissionDetail = wvSubmissionDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; attaching is done by hand below. A
    // non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.bbassessment_submission, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentSubmissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.adding_file_indicator;
      RelativeLayout addingFileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addingFileIndicator == null) {
        break missingId;
      }

      id = R.id.bbassessment_content;
      RecyclerView bbassessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (bbassessmentContent == null) {
        break missingId;
      }

      id = R.id.bbassessment_virtual_view;
      AssessmentVirtualView bbassessmentVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (bbassessmentVirtualView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.rl_submission_native;
      RelativeLayout rlSubmissionNative = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmissionNative == null) {
        break missingId;
      }

      id = R.id.rl_submission_responsive;
      RelativeLayout rlSubmissionResponsive = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmissionResponsive == null) {
        break missingId;
      }

      id = R.id.timer_header_container;
      // Found as a plain View, then wrapped in the nested header binding.
      View timerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerHeaderContainer == null) {
        break missingId;
      }
      BbassessmentSubmissionIncHeaderTimerBinding binding_timerHeaderContainer = BbassessmentSubmissionIncHeaderTimerBinding.bind(timerHeaderContainer);

      id = R.id.wv_submission_detail;
      WebView wvSubmissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvSubmissionDetail == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BbassessmentSubmissionBinding((RelativeLayout) rootView, addingFileIndicator,
          bbassessmentContent, bbassessmentVirtualView, bottomBarContainer, rlSubmissionNative,
          rlSubmissionResponsive, binding_timerHeaderContainer, wvSubmissionDetail);
    }
    // getResourceName gives the full package:type/entry name. For example, if bottom_bar_container
    // is absent, the message ends with id/bottom_bar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
