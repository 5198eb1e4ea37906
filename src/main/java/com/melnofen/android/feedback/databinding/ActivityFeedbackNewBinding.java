/*
 * Gives typed access to the views of the activity_feedback_new layout. Both inflate overloads turn
 * the layout into a view tree and pass its root to bind. bind finds each required child by its
 * resource id, and the constructor stores what it found in public final fields. bind either
 * returns an instance with every field filled or throws NullPointerException naming the first id
 * it could not find. The root must be a RelativeLayout, and it fills both rootView and
 * feedbackNewRoot. Instances share no state; each call builds a new object holding references into
 * one view tree.
 */
package com.melnofen.android.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.view.FeedBackButton;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Instances cannot be reassigned field by field, but the views they point to stay mutable and
 * belong to the tree under rootView. Holding a binding keeps all of those views reachable for as
 * long as the binding itself is referenced. Through the ViewBinding interface, callers that only
 * know that type can still reach the root via getRoot.
 */
public final class ActivityFeedbackNewBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind fills it from the same object it casts
   * into feedbackNewRoot, so when an instance comes from bind the two fields refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind finds every field from here on, except feedbackNewRoot, through the id whose underscore
   * form matches the field name, for example addtional_tv for addtionalTv. The view found must be
   * of the field's declared class.
   */
  @NonNull
  public final BbKitTextView addtionalTv;

  @NonNull
  public final LinearLayout categoryPickerContainer;

  @NonNull
  public final LinearLayout contain;

  @NonNull
  public final BbKitTextView expbadTv;

  @NonNull
  public final LinearLayout experienceNum;

  @NonNull
  public final BbKitTextView experienceTv;

  @NonNull
  public final BbKitTextView expgoodTv;

  /**
   * Ten expnum fields follow, five RelativeLayout and five BbKitTextView, each bound to its own
   * required id. The layout must contain all ten for bind to succeed.
   */
  @NonNull
  public final RelativeLayout expnumfiveRl;

  @NonNull
  public final BbKitTextView expnumfiveTv;

  @NonNull
  public final RelativeLayout expnumfourRl;

  @NonNull
  public final BbKitTextView expnumfourTv;

  @NonNull
  public final RelativeLayout expnumoneRl;

  @NonNull
  public final BbKitTextView expnumoneTv;

  @NonNull
  public final RelativeLayout expnumthreeRl;

  @NonNull
  public final BbKitTextView expnumthreeTv;

  @NonNull
  public final RelativeLayout expnumtwoRl;

  @NonNull
  public final BbKitTextView expnumtwoTv;

  @NonNull
  public final LinearLayout exprateLl;

  @NonNull
  public final ImageView feedbackBadIv;

  @NonNull
  public final BbKitTextView feedbackBadTv;

  @NonNull
  public final BbKitButton feedbackCancelBtn;

  @NonNull
  public final RelativeLayout feedbackContainer;

  @NonNull
  public final LinearLayout feedbackCv;

  @NonNull
  public final BbKitTextView feedbackExperienceTv;

  @NonNull
  public final ImageView feedbackGoodIv;

  @NonNull
  public final BbKitTextView feedbackGoodTv;

  @NonNull
  public final ImageView feedbackGreatIv;

  @NonNull
  public final BbKitTextView feedbackGreatTv;

  /**
   * Not looked up by id: bind casts the root view itself into this field. It therefore holds the
   * same object as rootView rather than a separate child.
   */
  @NonNull
  public final RelativeLayout feedbackNewRoot;

  @NonNull
  public final ImageView feedbackOkayIv;

  @NonNull
  public final BbKitTextView feedbackOkayTv;

  @NonNull
  public final BbKitTextView feedbackOpinionTv;

  /**
   * Declared as CardView, so the view with id feedback_rating_container must be that class or a
   * subclass. Any other class fails in bind with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final CardView feedbackRatingContainer;

  @NonNull
  public final ConstraintLayout feedbackResultFileContainer;

  @NonNull
  public final ScrollView feedbackScroll;

  /**
   * The only field of the FeedBackButton type, which comes from this module's own view package
   * rather than from the BbKit types used for most other text and button fields.
   */
  @NonNull
  public final FeedBackButton feedbackSendBtn;

  @NonNull
  public final ImageView feedbackSmileyBg;

  @NonNull
  public final ImageView feedbackTerribleIv;

  @NonNull
  public final BbKitTextView feedbackTerribleTv;

  @NonNull
  public final ConstraintLayout feedbackUploadFileContainer;

  /**
   * Typed as BbKitEditText, the only field of that type in this binding. Its id feedbackcmt_tv
   * must therefore belong to a view of that class.
   */
  @NonNull
  public final BbKitEditText feedbackcmtTv;

  @NonNull
  public final FrameLayout frmSmileyBg;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ImageView ivFeedbackFileClose;

  @NonNull
  public final ImageView ivFeedbackFileStatus;

  @NonNull
  public final ImageView ivFeedbackFileUpload;

  @NonNull
  public final BbKitTextView lblFeedbackReason;

  @NonNull
  public final BbKitTextView legbadTv;

  @NonNull
  public final LinearLayout legblityLl;

  @NonNull
  public final BbKitTextView legfiveIv;

  @NonNull
  public final BbKitTextView legfourIv;

  @NonNull
  public final BbKitTextView leggoodTv;

  @NonNull
  public final LinearLayout legiblityNum;

  @NonNull
  public final BbKitTextView legiblityTv;

  /**
   * Five legnum RelativeLayout fields follow, and separately five BbKitTextView fields from legone
   * to legfive. Each of the ten is its own required id in bind.
   */
  @NonNull
  public final RelativeLayout legnumfiveRl;

  @NonNull
  public final RelativeLayout legnumfourRl;

  @NonNull
  public final RelativeLayout legnumoneRl;

  @NonNull
  public final RelativeLayout legnumthreeRl;

  @NonNull
  public final RelativeLayout legnumtwoRl;

  @NonNull
  public final BbKitTextView legoneIv;

  @NonNull
  public final BbKitTextView legthreeIv;

  @NonNull
  public final BbKitTextView legtwoIv;

  @NonNull
  public final LinearLayout lnrSpeedGoodBad;

  @NonNull
  public final BbKitTextView moreTv;

  /**
   * Typed as plain View, as are opinionV and rateusV. For these three ids the lookup in bind
   * accepts a view of any class, and only an absent id can make it fail.
   */
  @NonNull
  public final View moreV;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final View opinionV;

  @NonNull
  public final BbKitTextView rateusTv;

  @NonNull
  public final View rateusV;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout rylFeedbackResultFile;

  @NonNull
  public final RelativeLayout rylFeedbackUploadFile;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final LinearLayout speedNum;

  @NonNull
  public final BbKitTextView speedTv;

  @NonNull
  public final BbKitTextView speedbadTv;

  @NonNull
  public final BbKitTextView speedgoodTv;

  /**
   * Ten speednum fields follow, five RelativeLayout and five BbKitTextView. As with the expnum
   * group, every one of them must be present for bind to return.
   */
  @NonNull
  public final RelativeLayout speednumfiveRl;

  @NonNull
  public final BbKitTextView speednumfiveTv;

  @NonNull
  public final RelativeLayout speednumfourRl;

  @NonNull
  public final BbKitTextView speednumfourTv;

  @NonNull
  public final RelativeLayout speednumoneRl;

  @NonNull
  public final BbKitTextView speednumoneTv;

  @NonNull
  public final RelativeLayout speednumthreeRl;

  @NonNull
  public final BbKitTextView speednumthreeTv;

  @NonNull
  public final RelativeLayout speednumtwoRl;

  @NonNull
  public final BbKitTextView speednumtwoTv;

  @NonNull
  public final BbKitTextView tvFeedbackFileName;

  @NonNull
  public final BbKitTextView tvFeedbackFileStatus;

  /**
   * Stores each argument in the field of the same name without checking it. The NonNull
   * annotations are not enforced at run time, so a direct caller passing null gets a binding with
   * a null field. bind calls this only after every lookup succeeded. Arguments are positional and
   * many neighbours share a type, so swapping two BbKitTextView or RelativeLayout arguments still
   * compiles but wires the wrong views.
   */
  public ActivityFeedbackNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView addtionalTv, @NonNull LinearLayout categoryPickerContainer,
      @NonNull LinearLayout contain, @NonNull BbKitTextView expbadTv,
      @NonNull LinearLayout experienceNum, @NonNull BbKitTextView experienceTv,
      @NonNull BbKitTextView expgoodTv, @NonNull RelativeLayout expnumfiveRl,
      @NonNull BbKitTextView expnumfiveTv, @NonNull RelativeLayout expnumfourRl,
      @NonNull BbKitTextView expnumfourTv, @NonNull RelativeLayout expnumoneRl,
      @NonNull BbKitTextView expnumoneTv, @NonNull RelativeLayout expnumthreeRl,
      @NonNull BbKitTextView expnumthreeTv, @NonNull RelativeLayout expnumtwoRl,
      @NonNull BbKitTextView expnumtwoTv, @NonNull LinearLayout exprateLl,
      @NonNull ImageView feedbackBadIv, @NonNull BbKitTextView feedbackBadTv,
      @NonNull BbKitButton feedbackCancelBtn, @NonNull RelativeLayout feedbackContainer,
      @NonNull LinearLayout feedbackCv, @NonNull BbKitTextView feedbackExperienceTv,
      @NonNull ImageView feedbackGoodIv, @NonNull BbKitTextView feedbackGoodTv,
      @NonNull ImageView feedbackGreatIv, @NonNull BbKitTextView feedbackGreatTv,
      @NonNull RelativeLayout feedbackNewRoot, @NonNull ImageView feedbackOkayIv,
      @NonNull BbKitTextView feedbackOkayTv, @NonNull BbKitTextView feedbackOpinionTv,
      @NonNull CardView feedbackRatingContainer,
      @NonNull ConstraintLayout feedbackResultFileContainer, @NonNull ScrollView feedbackScroll,
      @NonNull FeedBackButton feedbackSendBtn, @NonNull ImageView feedbackSmileyBg,
      @NonNull ImageView feedbackTerribleIv, @NonNull BbKitTextView feedbackTerribleTv,
      @NonNull ConstraintLayout feedbackUploadFileContainer, @NonNull BbKitEditText feedbackcmtTv,
      @NonNull FrameLayout frmSmileyBg, @NonNull ConstraintLayout iconContainer,
      @NonNull ImageView ivFeedbackFileClose, @NonNull ImageView ivFeedbackFileStatus,
      @NonNull ImageView ivFeedbackFileUpload, @NonNull BbKitTextView lblFeedbackReason,
      @NonNull BbKitTextView legbadTv, @NonNull LinearLayout legblityLl,
      @NonNull BbKitTextView legfiveIv, @NonNull BbKitTextView legfourIv,
      @NonNull BbKitTextView leggoodTv, @NonNull LinearLayout legiblityNum,
      @NonNull BbKitTextView legiblityTv, @NonNull RelativeLayout legnumfiveRl,
      @NonNull RelativeLayout legnumfourRl, @NonNull RelativeLayout legnumoneRl,
      @NonNull RelativeLayout legnumthreeRl, @NonNull RelativeLayout legnumtwoRl,
      @NonNull BbKitTextView legoneIv, @NonNull BbKitTextView legthreeIv,
      @NonNull BbKitTextView legtwoIv, @NonNull LinearLayout lnrSpeedGoodBad,
      @NonNull BbKitTextView moreTv, @NonNull View moreV, @NonNull FrameLayout offlineBar,
      @NonNull View opinionV, @NonNull BbKitTextView rateusTv, @NonNull View rateusV,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout rylFeedbackResultFile,
      @NonNull RelativeLayout rylFeedbackUploadFile, @NonNull LinearLayout saveLl,
      @NonNull LinearLayout speedNum, @NonNull BbKitTextView speedTv,
      @NonNull BbKitTextView speedbadTv, @NonNull BbKitTextView speedgoodTv,
      @NonNull RelativeLayout speednumfiveRl, @NonNull BbKitTextView speednumfiveTv,
      @NonNull RelativeLayout speednumfourRl, @NonNull BbKitTextView speednumfourTv,
      @NonNull RelativeLayout speednumoneRl, @NonNull BbKitTextView speednumoneTv,
      @NonNull RelativeLayout speednumthreeRl, @NonNull BbKitTextView speednumthreeTv,
      @NonNull RelativeLayout speednumtwoRl, @NonNull BbKitTextView speednumtwoTv,
      @NonNull BbKitTextView tvFeedbackFileName, @NonNull BbKitTextView tvFeedbackFileStatus) {
    // Each assignment copies a reference, not the view, so any later change to a view is visible
    // through this binding and through the tree alike.
    this.rootView = rootView;
    this.addtionalTv = addtionalTv;
    this.categoryPickerContainer = categoryPickerContainer;
    this.contain = contain;
    this.expbadTv = expbadTv;
    this.experienceNum = experienceNum;
    this.experienceTv = experienceTv;
    this.expgoodTv = expgoodTv;
    this.expnumfiveRl = expnumfiveRl;
    this.expnumfiveTv = expnumfiveTv;
    this.expnumfourRl = expnumfourRl;
    this.expnumfourTv = expnumfourTv;
    this.expnumoneRl = expnumoneRl;
    this.expnumoneTv = expnumoneTv;
    this.expnumthreeRl = expnumthreeRl;
    this.expnumthreeTv = expnumthreeTv;
    this.expnumtwoRl = expnumtwoRl;
    this.expnumtwoTv = expnumtwoTv;
    this.exprateLl = exprateLl;
    this.feedbackBadIv = feedbackBadIv;
    this.feedbackBadTv = feedbackBadTv;
    this.feedbackCancelBtn = feedbackCancelBtn;
    this.feedbackContainer = feedbackContainer;
    this.feedbackCv = feedbackCv;
    this.feedbackExperienceTv = feedbackExperienceTv;
    this.feedbackGoodIv = feedbackGoodIv;
    this.feedbackGoodTv = feedbackGoodTv;
    this.feedbackGreatIv = feedbackGreatIv;
    this.feedbackGreatTv = feedbackGreatTv;
    this.feedbackNewRoot = feedbackNewRoot;
    this.feedbackOkayIv = feedbackOkayIv;
    this.feedbackOkayTv = feedbackOkayTv;
    this.feedbackOpinionTv = feedbackOpinionTv;
    this.feedbackRatingContainer = feedbackRatingContainer;
    this.feedbackResultFileContainer = feedbackResultFileContainer;
    this.feedbackScroll = feedbackScroll;
    this.feedbackSendBtn = feedbackSendBtn;
    this.feedbackSmileyBg = feedbackSmileyBg;
    this.feedbackTerribleIv = feedbackTerribleIv;
    this.feedbackTerribleTv = feedbackTerribleTv;
    this.feedbackUploadFileContainer = feedbackUploadFileContainer;
    this.feedbackcmtTv = feedbackcmtTv;
    this.frmSmileyBg = frmSmileyBg;
    this.iconContainer = iconContainer;
    this.ivFeedbackFileClose = ivFeedbackFileClose;
    this.ivFeedbackFileStatus = ivFeedbackFileStatus;
    this.ivFeedbackFileUpload = ivFeedbackFileUpload;
    this.lblFeedbackReason = lblFeedbackReason;
    this.legbadTv = legbadTv;
    this.legblityLl = legblityLl;
    this.legfiveIv = legfiveIv;
    this.legfourIv = legfourIv;
    this.leggoodTv = leggoodTv;
    this.legiblityNum = legiblityNum;
    this.legiblityTv = legiblityTv;
    this.legnumfiveRl = legnumfiveRl;
    this.legnumfourRl = legnumfourRl;
    this.legnumoneRl = legnumoneRl;
    this.legnumthreeRl = legnumthreeRl;
    this.legnumtwoRl = legnumtwoRl;
    this.legoneIv = legoneIv;
    this.legthreeIv = legthreeIv;
    this.legtwoIv = legtwoIv;
    this.lnrSpeedGoodBad = lnrSpeedGoodBad;
    this.moreTv = moreTv;
    this.moreV = moreV;
    this.offlineBar = offlineBar;
    this.opinionV = opinionV;
    this.rateusTv = rateusTv;
    this.rateusV = rateusV;
    this.relContainer = relContainer;
    this.rylFeedbackResultFile = rylFeedbackResultFile;
    this.rylFeedbackUploadFile = rylFeedbackUploadFile;
    this.saveLl = saveLl;
    this.speedNum = speedNum;
    this.speedTv = speedTv;
    this.speedbadTv = speedbadTv;
    this.speedgoodTv = speedgoodTv;
    this.speednumfiveRl = speednumfiveRl;
    this.speednumfiveTv = speednumfiveTv;
    this.speednumfourRl = speednumfourRl;
    this.speednumfourTv = speednumfourTv;
    this.speednumoneRl = speednumoneRl;
    this.speednumoneTv = speednumoneTv;
    this.speednumthreeRl = speednumthreeRl;
    this.speednumthreeTv = speednumthreeTv;
    this.speednumtwoRl = speednumtwoRl;
    this.speednumtwoTv = speednumtwoTv;
    this.tvFeedbackFileName = tvFeedbackFileName;
    this.tvFeedbackFileStatus = tvFeedbackFileStatus;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, the same one on every call. The return
   * type is narrowed from the interface's View, so callers get RelativeLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * window or container itself. With a null parent, LayoutInflater also creates no layout params
   * for the root from its XML attributes.
   */
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null with attachToParent false, so the three-argument overload never runs its
    // addView branch, which would dereference the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent and, only when attachToParent is true, adds the new root to it before
   * binding. attachToParent true with a null parent throws NullPointerException at addView after
   * inflation has already happened. false with a non-null parent leaves the root detached but
   * sized by parent's layout params.
   */
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated root when told to attach, and bind needs the root itself. A non-null parent
    // still lets the inflater build layout params for the root from its XML.
    View root = inflater.inflate(R.layout.activity_feedback_new, parent, false);
    if (attachToParent) {
      // addView with one argument appends the root as parent's last child, after the whole tree
      // has been inflated.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the root has already been added
    // to parent by the time the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout. rootView must be a RelativeLayout
   * with a view of the declared class for each required id somewhere beneath it. On success no
   * field of the result is null. Lookups run in field order with the root cast in between, and the
   * first failure decides which exception escapes.
   */
  @NonNull
  public static ActivityFeedbackNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block below.
    int id;
    // The labelled block is not a loop. Each break missingId jumps past the return straight to the
    // exception code after the block. Control cannot fall off the end of the block, because its
    // last statement returns.
    missingId: {
      // id is set before each lookup and never reset, so at a break it holds exactly the id that
      // failed. Example: if every view up to expnumthree_tv is present but expnumtwo_rl is not, id
      // equals R.id.expnumtwo_rl when control leaves the block.
      id = R.id.addtional_tv;
      // findChildViewById searches below rootView only, never rootView itself. If rootView is not
      // a ViewGroup, it returns null and the first break fires here. The result is cast to the
      // local's type at this assignment, so a view with this id but another class throws
      // ClassCastException here.
      BbKitTextView addtionalTv = ViewBindings.findChildViewById(rootView, id);
      // A null means no descendant carries this id. The views found so far are dropped, and the
      // later ids are never searched.
      if (addtionalTv == null) {
        break missingId;
      }

      id = R.id.category_picker_container;
      LinearLayout categoryPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryPickerContainer == null) {
        break missingId;
      }

      // The search calls findViewById on each child of rootView, which covers that child's whole
      // subtree, so deeply nested views are found from the root directly. If an id occurs twice,
      // the match inside the earliest child subtree wins.
      id = R.id.contain;
      LinearLayout contain = ViewBindings.findChildViewById(rootView, id);
      if (contain == null) {
        break missingId;
      }

      id = R.id.expbad_tv;
      BbKitTextView expbadTv = ViewBindings.findChildViewById(rootView, id);
      if (expbadTv == null) {
        break missingId;
      }

      id = R.id.experience_num;
      LinearLayout experienceNum = ViewBindings.findChildViewById(rootView, id);
      if (experienceNum == null) {
        break missingId;
      }

      id = R.id.experience_tv;
      BbKitTextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.expgood_tv;
      BbKitTextView expgoodTv = ViewBindings.findChildViewById(rootView, id);
      if (expgoodTv == null) {
        break missingId;
      }

      id = R.id.expnumfive_rl;
      RelativeLayout expnumfiveRl = ViewBindings.findChildViewById(rootView, id);
      if (expnumfiveRl == null) {
        break missingId;
      }

      id = R.id.expnumfive_tv;
      BbKitTextView expnumfiveTv = ViewBindings.findChildViewById(rootView, id);
      if (expnumfiveTv == null) {
        break missingId;
      }

      id = R.id.expnumfour_rl;
      RelativeLayout expnumfourRl = ViewBindings.findChildViewById(rootView, id);
      if (expnumfourRl == null) {
        break missingId;
      }

      id = R.id.expnumfour_tv;
      BbKitTextView expnumfourTv = ViewBindings.findChildViewById(rootView, id);
      if (expnumfourTv == null) {
        break missingId;
      }

      id = R.id.expnumone_rl;
      RelativeLayout expnumoneRl = ViewBindings.findChildViewById(rootView, id);
      if (expnumoneRl == null) {
        break missingId;
      }

      id = R.id.expnumone_tv;
      BbKitTextView expnumoneTv = ViewBindings.findChildViewById(rootView, id);
      if (expnumoneTv == null) {
        break missingId;
      }

      id = R.id.expnumthree_rl;
      RelativeLayout expnumthreeRl = ViewBindings.findChildViewById(rootView, id);
      if (expnumthreeRl == null) {
        break missingId;
      }

      id = R.id.expnumthree_tv;
      BbKitTextView expnumthreeTv = ViewBindings.findChildViewById(rootView, id);
      if (expnumthreeTv == null) {
        break missingId;
      }

      id = R.id.expnumtwo_rl;
      RelativeLayout expnumtwoRl = ViewBindings.findChildViewById(rootView, id);
      if (expnumtwoRl == null) {
        break missingId;
      }

      id = R.id.expnumtwo_tv;
      BbKitTextView expnumtwoTv = ViewBindings.findChildViewById(rootView, id);
      if (expnumtwoTv == null) {
        break missingId;
      }

      id = R.id.exprate_ll;
      LinearLayout exprateLl = ViewBindings.findChildViewById(rootView, id);
      if (exprateLl == null) {
        break missingId;
      }

      id = R.id.feedback_bad_iv;
      ImageView feedbackBadIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBadIv == null) {
        break missingId;
      }

      id = R.id.feedback_bad_tv;
      BbKitTextView feedbackBadTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBadTv == null) {
        break missingId;
      }

      id = R.id.feedback_cancel_btn;
      BbKitButton feedbackCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCancelBtn == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      RelativeLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_cv;
      LinearLayout feedbackCv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCv == null) {
        break missingId;
      }

      id = R.id.feedback_experience_tv;
      BbKitTextView feedbackExperienceTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackExperienceTv == null) {
        break missingId;
      }

      id = R.id.feedback_good_iv;
      ImageView feedbackGoodIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGoodIv == null) {
        break missingId;
      }

      id = R.id.feedback_good_tv;
      BbKitTextView feedbackGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGoodTv == null) {
        break missingId;
      }

      id = R.id.feedback_great_iv;
      ImageView feedbackGreatIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGreatIv == null) {
        break missingId;
      }

      id = R.id.feedback_great_tv;
      BbKitTextView feedbackGreatTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGreatTv == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, since the child search never tests rootView
      // itself. If rootView is not a RelativeLayout, this throws ClassCastException after the
      // lookups above have run, and the ids below are never checked.
      RelativeLayout feedbackNewRoot = (RelativeLayout) rootView;

      // Lookups resume after the cast. From here on, a missing id still ends in the missing-view
      // message, because the root's class has already been confirmed.
      id = R.id.feedback_okay_iv;
      ImageView feedbackOkayIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOkayIv == null) {
        break missingId;
      }

      id = R.id.feedback_okay_tv;
      BbKitTextView feedbackOkayTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOkayTv == null) {
        break missingId;
      }

      id = R.id.feedback_opinion_tv;
      BbKitTextView feedbackOpinionTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOpinionTv == null) {
        break missingId;
      }

      id = R.id.feedback_rating_container;
      CardView feedbackRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingContainer == null) {
        break missingId;
      }

      id = R.id.feedback_result_file_container;
      ConstraintLayout feedbackResultFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackResultFileContainer == null) {
        break missingId;
      }

      id = R.id.feedback_scroll;
      ScrollView feedbackScroll = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScroll == null) {
        break missingId;
      }

      // This lookup needs a FeedBackButton. A BbKitButton or any other button class with this id
      // fails at the assignment with ClassCastException, not with the missing-view message.
      id = R.id.feedback_send_btn;
      FeedBackButton feedbackSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendBtn == null) {
        break missingId;
      }

      id = R.id.feedback_smiley_bg;
      ImageView feedbackSmileyBg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSmileyBg == null) {
        break missingId;
      }

      id = R.id.feedback_terrible_iv;
      ImageView feedbackTerribleIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTerribleIv == null) {
        break missingId;
      }

      id = R.id.feedback_terrible_tv;
      BbKitTextView feedbackTerribleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTerribleTv == null) {
        break missingId;
      }

      id = R.id.feedback_upload_file_container;
      ConstraintLayout feedbackUploadFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadFileContainer == null) {
        break missingId;
      }

      // Requires a BbKitEditText. A view of a different text class carrying feedbackcmt_tv stops
      // bind here with ClassCastException.
      id = R.id.feedbackcmt_tv;
      BbKitEditText feedbackcmtTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackcmtTv == null) {
        break missingId;
      }

      id = R.id.frm_smiley_bg;
      FrameLayout frmSmileyBg = ViewBindings.findChildViewById(rootView, id);
      if (frmSmileyBg == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_feedback_file_close;
      ImageView ivFeedbackFileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackFileClose == null) {
        break missingId;
      }

      id = R.id.iv_feedback_file_status;
      ImageView ivFeedbackFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackFileStatus == null) {
        break missingId;
      }

      id = R.id.iv_feedback_file_upload;
      ImageView ivFeedbackFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackFileUpload == null) {
        break missingId;
      }

      id = R.id.lbl_feedback_reason;
      BbKitTextView lblFeedbackReason = ViewBindings.findChildViewById(rootView, id);
      if (lblFeedbackReason == null) {
        break missingId;
      }

      id = R.id.legbad_tv;
      BbKitTextView legbadTv = ViewBindings.findChildViewById(rootView, id);
      if (legbadTv == null) {
        break missingId;
      }

      id = R.id.legblity_ll;
      LinearLayout legblityLl = ViewBindings.findChildViewById(rootView, id);
      if (legblityLl == null) {
        break missingId;
      }

      id = R.id.legfive_iv;
      BbKitTextView legfiveIv = ViewBindings.findChildViewById(rootView, id);
      if (legfiveIv == null) {
        break missingId;
      }

      id = R.id.legfour_iv;
      BbKitTextView legfourIv = ViewBindings.findChildViewById(rootView, id);
      if (legfourIv == null) {
        break missingId;
      }

      id = R.id.leggood_tv;
      BbKitTextView leggoodTv = ViewBindings.findChildViewById(rootView, id);
      if (leggoodTv == null) {
        break missingId;
      }

      id = R.id.legiblity_num;
      LinearLayout legiblityNum = ViewBindings.findChildViewById(rootView, id);
      if (legiblityNum == null) {
        break missingId;
      }

      id = R.id.legiblity_tv;
      BbKitTextView legiblityTv = ViewBindings.findChildViewById(rootView, id);
      if (legiblityTv == null) {
        break missingId;
      }

      id = R.id.legnumfive_rl;
      RelativeLayout legnumfiveRl = ViewBindings.findChildViewById(rootView, id);
      if (legnumfiveRl == null) {
        break missingId;
      }

      id = R.id.legnumfour_rl;
      RelativeLayout legnumfourRl = ViewBindings.findChildViewById(rootView, id);
      if (legnumfourRl == null) {
        break missingId;
      }

      id = R.id.legnumone_rl;
      RelativeLayout legnumoneRl = ViewBindings.findChildViewById(rootView, id);
      if (legnumoneRl == null) {
        break missingId;
      }

      id = R.id.legnumthree_rl;
      RelativeLayout legnumthreeRl = ViewBindings.findChildViewById(rootView, id);
      if (legnumthreeRl == null) {
        break missingId;
      }

      id = R.id.legnumtwo_rl;
      RelativeLayout legnumtwoRl = ViewBindings.findChildViewById(rootView, id);
      if (legnumtwoRl == null) {
        break missingId;
      }

      id = R.id.legone_iv;
      BbKitTextView legoneIv = ViewBindings.findChildViewById(rootView, id);
      if (legoneIv == null) {
        break missingId;
      }

      id = R.id.legthree_iv;
      BbKitTextView legthreeIv = ViewBindings.findChildViewById(rootView, id);
      if (legthreeIv == null) {
        break missingId;
      }

      id = R.id.legtwo_iv;
      BbKitTextView legtwoIv = ViewBindings.findChildViewById(rootView, id);
      if (legtwoIv == null) {
        break missingId;
      }

      id = R.id.lnr_speed_good_bad;
      LinearLayout lnrSpeedGoodBad = ViewBindings.findChildViewById(rootView, id);
      if (lnrSpeedGoodBad == null) {
        break missingId;
      }

      id = R.id.more_tv;
      BbKitTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // Assigned to a plain View, so no cast can fail at this lookup. Only the absence of more_v
      // from the tree can end the block here.
      id = R.id.more_v;
      View moreV = ViewBindings.findChildViewById(rootView, id);
      if (moreV == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.opinion_v;
      View opinionV = ViewBindings.findChildViewById(rootView, id);
      if (opinionV == null) {
        break missingId;
      }

      id = R.id.rateus_tv;
      BbKitTextView rateusTv = ViewBindings.findChildViewById(rootView, id);
      if (rateusTv == null) {
        break missingId;
      }

      id = R.id.rateus_v;
      View rateusV = ViewBindings.findChildViewById(rootView, id);
      if (rateusV == null) {
        break missingId;
      }

      id = R.id.rel_container;
      RelativeLayout relContainer = ViewBindings.findChildViewById(rootView, id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.ryl_feedback_result_file;
      RelativeLayout rylFeedbackResultFile = ViewBindings.findChildViewById(rootView, id);
      if (rylFeedbackResultFile == null) {
        break missingId;
      }

      id = R.id.ryl_feedback_upload_file;
      RelativeLayout rylFeedbackUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rylFeedbackUploadFile == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.speed_num;
      LinearLayout speedNum = ViewBindings.findChildViewById(rootView, id);
      if (speedNum == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      BbKitTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.speedbad_tv;
      BbKitTextView speedbadTv = ViewBindings.findChildViewById(rootView, id);
      if (speedbadTv == null) {
        break missingId;
      }

      id = R.id.speedgood_tv;
      BbKitTextView speedgoodTv = ViewBindings.findChildViewById(rootView, id);
      if (speedgoodTv == null) {
        break missingId;
      }

      id = R.id.speednumfive_rl;
      RelativeLayout speednumfiveRl = ViewBindings.findChildViewById(rootView, id);
      if (speednumfiveRl == null) {
        break missingId;
      }

      id = R.id.speednumfive_tv;
      BbKitTextView speednumfiveTv = ViewBindings.findChildViewById(rootView, id);
      if (speednumfiveTv == null) {
        break missingId;
      }

      id = R.id.speednumfour_rl;
      RelativeLayout speednumfourRl = ViewBindings.findChildViewById(rootView, id);
      if (speednumfourRl == null) {
        break missingId;
      }

      id = R.id.speednumfour_tv;
      BbKitTextView speednumfourTv = ViewBindings.findChildViewById(rootView, id);
      if (speednumfourTv == null) {
        break missingId;
      }

      id = R.id.speednumone_rl;
      RelativeLayout speednumoneRl = ViewBindings.findChildViewById(rootView, id);
      if (speednumoneRl == null) {
        break missingId;
      }

      id = R.id.speednumone_tv;
      BbKitTextView speednumoneTv = ViewBindings.findChildViewById(rootView, id);
      if (speednumoneTv == null) {
        break missingId;
      }

      id = R.id.speednumthree_rl;
      RelativeLayout speednumthreeRl = ViewBindings.findChildViewById(rootView, id);
      if (speednumthreeRl == null) {
        break missingId;
      }

      id = R.id.speednumthree_tv;
      BbKitTextView speednumthreeTv = ViewBindings.findChildViewById(rootView, id);
      if (speednumthreeTv == null) {
        break missingId;
      }

      id = R.id.speednumtwo_rl;
      RelativeLayout speednumtwoRl = ViewBindings.findChildViewById(rootView, id);
      if (speednumtwoRl == null) {
        break missingId;
      }

      id = R.id.speednumtwo_tv;
      BbKitTextView speednumtwoTv = ViewBindings.findChildViewById(rootView, id);
      if (speednumtwoTv == null) {
        break missingId;
      }

      id = R.id.tv_feedback_file_name;
      BbKitTextView tvFeedbackFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackFileName == null) {
        break missingId;
      }

      // The last required id. Once it is found, every local holds a non-null view of its declared
      // class, and control reaches the constructor call.
      id = R.id.tv_feedback_file_status;
      BbKitTextView tvFeedbackFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackFileStatus == null) {
        break missingId;
      }

      // Arguments go in positionally and must follow the constructor's parameter order exactly,
      // with feedbackNewRoot between feedbackGreatTv and feedbackOkayIv in both places. The second
      // cast of rootView cannot fail here, because the same cast already succeeded above.
      return new ActivityFeedbackNewBinding((RelativeLayout) rootView, addtionalTv,
          categoryPickerContainer, contain, expbadTv, experienceNum, experienceTv, expgoodTv,
          expnumfiveRl, expnumfiveTv, expnumfourRl, expnumfourTv, expnumoneRl, expnumoneTv,
          expnumthreeRl, expnumthreeTv, expnumtwoRl, expnumtwoTv, exprateLl, feedbackBadIv,
          feedbackBadTv, feedbackCancelBtn, feedbackContainer, feedbackCv, feedbackExperienceTv,
          feedbackGoodIv, feedbackGoodTv, feedbackGreatIv, feedbackGreatTv, feedbackNewRoot,
          feedbackOkayIv, feedbackOkayTv, feedbackOpinionTv, feedbackRatingContainer,
          feedbackResultFileContainer, feedbackScroll, feedbackSendBtn, feedbackSmileyBg,
          feedbackTerribleIv, feedbackTerribleTv, feedbackUploadFileContainer, feedbackcmtTv,
          frmSmileyBg, iconContainer, ivFeedbackFileClose, ivFeedbackFileStatus,
          ivFeedbackFileUpload, lblFeedbackReason, legbadTv, legblityLl, legfiveIv, legfourIv,
          leggoodTv, legiblityNum, legiblityTv, legnumfiveRl, legnumfourRl, legnumoneRl,
          legnumthreeRl, legnumtwoRl, legoneIv, legthreeIv, legtwoIv, lnrSpeedGoodBad, moreTv,
          moreV, offlineBar, opinionV, rateusTv, rateusV, relContainer, rylFeedbackResultFile,
          rylFeedbackUploadFile, saveLl, speedNum, speedTv, speedbadTv, speedgoodTv, speednumfiveRl,
          speednumfiveTv, speednumfourRl, speednumfourTv, speednumoneRl, speednumoneTv,
          speednumthreeRl, speednumthreeTv, speednumtwoRl, speednumtwoTv, tvFeedbackFileName,
          tvFeedbackFileStatus);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entry, for example ending in id/save_ll when save_ll is the first id missing. It
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null. Callers of bind and of both inflate overloads
    // therefore never receive a partly filled binding and have no null result to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
