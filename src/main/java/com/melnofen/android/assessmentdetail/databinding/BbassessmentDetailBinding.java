/*
 * Holds typed references to the views of the assessment detail screen, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required view by id in a fixed order, wraps the bottom
 * button container in its own nested binding and casts the root to CoordinatorLayout. The binding
 * keeps no state beyond these final references, so it must be rebuilt whenever the view tree is
 * inflated again.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BbKitEditText accessCodeEditText;

  @NonNull
  public final LinearLayout accessCodeLayout;

  @NonNull
  public final BbKitTextView accessCodeSubtext;

  @NonNull
  public final BbKitTextView assessmentLiveSessionsBanner;

  @NonNull
  public final LinearLayout attachmentsSections;

  /**
   * Unlike the other fields this is a binding, not a view; it exposes the bar's own button and
   * container through its fields.
   */
  @NonNull
  public final BbassessmentDetailIncBarButtonsBinding bottomButtonContainer;

  @NonNull
  public final ImageView closeDown;

  @NonNull
  public final WebView descriptionContent;

  @NonNull
  public final LinearLayout detailAttachments;

  @NonNull
  public final LinearLayout detailDescription;

  @NonNull
  public final LinearLayout detailDetails;

  @NonNull
  public final BbKitScrollView detailScrollview;

  @NonNull
  public final LinearLayout detailSections;

  @NonNull
  public final LinearLayout gradeContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView textinputErrorIcon;

  @NonNull
  public final LinearLayout timeLimitBannerContainer;

  /**
   * Stores the references as given without checks; bind is the path that finds each one inside the
   * same root.
   */
  public BbassessmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BbKitEditText accessCodeEditText, @NonNull LinearLayout accessCodeLayout,
      @NonNull BbKitTextView accessCodeSubtext, @NonNull BbKitTextView assessmentLiveSessionsBanner,
      @NonNull LinearLayout attachmentsSections,
      @NonNull BbassessmentDetailIncBarButtonsBinding bottomButtonContainer,
      @NonNull ImageView closeDown, @NonNull WebView descriptionContent,
      @NonNull LinearLayout detailAttachments, @NonNull LinearLayout detailDescription,
      @NonNull LinearLayout detailDetails, @NonNull BbKitScrollView detailScrollview,
      @NonNull LinearLayout detailSections, @NonNull LinearLayout gradeContainer,
      @NonNull ImageView infoIcon, @NonNull ImageView textinputErrorIcon,
      @NonNull LinearLayout timeLimitBannerContainer) {
    this.rootView = rootView;
    this.accessCodeEditText = accessCodeEditText;
    this.accessCodeLayout = accessCodeLayout;
    this.accessCodeSubtext = accessCodeSubtext;
    this.assessmentLiveSessionsBanner = assessmentLiveSessionsBanner;
    this.attachmentsSections = attachmentsSections;
    this.bottomButtonContainer = bottomButtonContainer;
    this.closeDown = closeDown;
    this.descriptionContent = descriptionContent;
    this.detailAttachments = detailAttachments;
    this.detailDescription = detailDescription;
    this.detailDetails = detailDetails;
    this.detailScrollview = detailScrollview;
    this.detailSections = detailSections;
    this.gradeContainer = gradeContainer;
    this.infoIcon = infoIcon;
    this.textinputErrorIcon = textinputErrorIcon;
    this.timeLimitBannerContainer = timeLimitBannerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not turn the root's layout attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so parent only supplies
    // layout params for the root. Passing attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.bbassessment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view is reported
    // after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before searching, so when a step
    // breaks out it names the view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below. Only a run that finds every view reaches the return.
    missingId: {
      id = R.id.access_code_edit_text;
      BbKitEditText accessCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeEditText == null) {
        break missingId;
      }

      id = R.id.access_code_layout;
      LinearLayout accessCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeLayout == null) {
        break missingId;
      }

      id = R.id.access_code_subtext;
      BbKitTextView accessCodeSubtext = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeSubtext == null) {
        break missingId;
      }

      id = R.id.assessment_live_sessions_banner;
      BbKitTextView assessmentLiveSessionsBanner = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLiveSessionsBanner == null) {
        break missingId;
      }

      id = R.id.attachments_sections;
      LinearLayout attachmentsSections = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSections == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      // Fetched as a plain View because the field type is a nested binding, which the next line
      // builds from this view.
      View bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }
      // The nested bind searches this view for its own button and throws its own missing-id
      // NullPointerException if the button is absent. That failure escapes here, before the
      // remaining ids are checked, and does not go through the label.
      BbassessmentDetailIncBarButtonsBinding binding_bottomButtonContainer = BbassessmentDetailIncBarButtonsBinding.bind(bottomButtonContainer);

      id = R.id.close_down;
      ImageView closeDown = ViewBindings.findChildViewById(rootView, id);
      if (closeDown == null) {
        break missingId;
      }

      id = R.id.description_content;
      WebView descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.detail_attachments;
      LinearLayout detailAttachments = ViewBindings.findChildViewById(rootView, id);
      if (detailAttachments == null) {
        break missingId;
      }

      id = R.id.detail_description;
      LinearLayout detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_details;
      LinearLayout detailDetails = ViewBindings.findChildViewById(rootView, id);
      if (detailDetails == null) {
        break missingId;
      }

      id = R.id.detail_scrollview;
      BbKitScrollView detailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollview == null) {
        break missingId;
      }

      id = R.id.detail_sections;
      LinearLayout detailSections = ViewBindings.findChildViewById(rootView, id);
      if (detailSections == null) {
        break missingId;
      }

      id = R.id.grade_container;
      LinearLayout gradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.textinput_error_icon;
      ImageView textinputErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (textinputErrorIcon == null) {
        break missingId;
      }

      id = R.id.time_limit_banner_container;
      LinearLayout timeLimitBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitBannerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout. Ids
      // are checked first, so a missing view is reported before a wrong root type.
      return new BbassessmentDetailBinding((CoordinatorLayout) rootView, accessCodeEditText,
          accessCodeLayout, accessCodeSubtext, assessmentLiveSessionsBanner, attachmentsSections,
          binding_bottomButtonContainer, closeDown, descriptionContent, detailAttachments,
          detailDescription, detailDetails, detailScrollview, detailSections, gradeContainer,
          infoIcon, textinputErrorIcon, timeLimitBannerContainer);
    }
    // Turns the numeric id into its resource name so the message names the view rather than an
    // integer. For example, a failed first lookup gives a name ending in access_code_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
