/*
 * Wraps the journal participants layout so callers reach its header, search field, offline bar,
 * pull-to-refresh list, description, status and count views through typed final fields instead of
 * repeated lookups. Either inflate overload inflates R.layout.bbcourse_journal_participants
 * without attaching, optionally adds the result to the parent, and hands it to bind. bind resolves
 * each required child by id in a fixed order, wraps the two included sections in their own binding
 * classes, and calls the constructor only when all are found. The first missing id stops the chain
 * and is reported by resource name in a NullPointerException.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.journals.view.JournalDescriptionWebView;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

/**
 * A view binding class for the participants screen in journals
 */
public final class BbcourseJournalParticipantsBinding implements ViewBinding {
    // The root view of this layout
    public final RelativeLayout root;

    // The divider view used in the layout
    @NonNull
    public final View divider;

    // The edit text field for the participant name
    @NonNull
    public final BbKitEditText etParticipantName;

    // The frame layout for displaying the offline bar
    @NonNull
    public final FrameLayout frmOfflineBar;

    // The binding for the grading details section
    @NonNull
    public final BbcourseJournalGradingDetailsItemBinding gradingDetailsSection;

    // The header title view
    @NonNull
    public final BBKitHeaderTitleView htvTitleHeader;

    // The image view for journal expand icon
    @NonNull
    public final ImageView ivJournalExpand;

    // The image view for participant search icon
    @NonNull
    public final ImageView ivParticipantSearch;

    // The image view for participant search clear icon
    @NonNull
    public final ImageView ivParticipantSearchClear;

    // The linear layout container for the title section
    @NonNull
    public final LinearLayout layoutTitleContainer;

    // The relative layout for the journal view
    @NonNull
    public final RelativeLayout llJournal;

    // The nested scroll view
    @NonNull
    public final NestedScrollView nestedScrollview;

    // The pull-to-refresh layout
    @NonNull
    public final BbKitPullToRefreshLayout pullRefreshJournalParticipants;

    // The relative layout for the journal content
    @NonNull
    public final RelativeLayout rlJournalContent;

    // The recycler view for journal participants
    @NonNull
    public final RecyclerView rvJournalParticipant;

    // The binding for the skeleton layout
    @NonNull
    public final BbcourseJournalThreadSkeletonLayoutBinding skeletonJournalDetails;

    // The web view for journal description
    @NonNull
    public final JournalDescriptionWebView tvJournalDescription;

    // The text view for journal status
    @NonNull
    public final BbKitTextView tvJournalStatus;

    // The text view for participants count
    @NonNull
    public final BbKitTextView tvParticipantsCount;

    /**
     * This method will inflate its view without a parent
     *
     * @param inflater LayoutInflater
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static BbcourseJournalParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the view is inflated with no parent layout
        // params, and the caller is left to attach it.
        return inflate(inflater, null, false);
    }

    /**
     * This method will inflate its view in the parent
     *
     * @param inflater LayoutInflater
     * @param parent {@code ViewGroup} who is the direct parent of View that gets inflated.
     * @param attachToParent Indicate whether the inflated View should be attached to {@code parent}
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static BbcourseJournalParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so inflate returns the layout's
        // own root rather than parent; a non-null parent is still used to build the root's layout
        // params.
        View view = inflater.inflate(R.layout.bbcourse_journal_participants, parent, false);
        // Attaching happens by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind, not inflate, decides whether the layout has every required child, so an inflated
        // view lacking one fails here rather than during inflation.
        return bind(view);
    }

    /**
     * Getter method to fetch the root view
     *
     * @return Root {@code RelativeLayout} view
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received as rootView and cast to RelativeLayout.
        return root;
    }

    /**
     * Constructs the binding for the participants screen
     */
    public BbcourseJournalParticipantsBinding(RelativeLayout root, View divider, BbKitEditText etParticipantName,
                                              FrameLayout frmOfflineBar, BbcourseJournalGradingDetailsItemBinding gradingDetailsSection, BBKitHeaderTitleView htvTitleHeader,
                                              ImageView ivJournalExpand, ImageView ivParticipantSearch, ImageView ivParticipantSearchClear,
                                              LinearLayout layoutTitleContainer, RelativeLayout llJournal, NestedScrollView nestedScrollview,
                                              BbKitPullToRefreshLayout pullRefreshJournalParticipants, RelativeLayout rlJournalContent,
                                              RecyclerView rvJournalParticipant, BbcourseJournalThreadSkeletonLayoutBinding skeletonJournalDetails,
                                              JournalDescriptionWebView tvJournalDescription, BbKitTextView tvJournalStatus,
                                              BbKitTextView tvParticipantsCount) {
        // References are stored as given with no null checks; bind is the path that guarantees
        // every argument was found, so direct callers must supply non-null views themselves.
        this.root = root;
        this.divider = divider;
        this.etParticipantName = etParticipantName;
        this.frmOfflineBar = frmOfflineBar;
        this.gradingDetailsSection = gradingDetailsSection;
        this.htvTitleHeader = htvTitleHeader;
        this.ivJournalExpand = ivJournalExpand;
        this.ivParticipantSearch = ivParticipantSearch;
        this.ivParticipantSearchClear = ivParticipantSearchClear;
        this.layoutTitleContainer = layoutTitleContainer;
        this.llJournal = llJournal;
        this.nestedScrollview = nestedScrollview;
        this.pullRefreshJournalParticipants = pullRefreshJournalParticipants;
        this.rlJournalContent = rlJournalContent;
        this.rvJournalParticipant = rvJournalParticipant;
        this.skeletonJournalDetails = skeletonJournalDetails;
        this.tvJournalDescription = tvJournalDescription;
        this.tvJournalStatus = tvJournalStatus;
        this.tvParticipantsCount = tvParticipantsCount;
    }

    /**
     * This method will initiate the view binding object for the journal participants screen
     *
     * @param rootView Root view of this layout
     * @return A newly instantiated view binding object
     */
    @NonNull
    public static BbcourseJournalParticipantsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so once control leaves the labeled
        // block early it names the view that was not found.
        int id;
        // Falling out of any nested if leaves this block without reaching the return and sends
        // control to the exception below; the label and the later String share a name but live in
        // separate namespaces.
        missingId: {
            id = R.id.divider;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when nothing matches.
            View divider = ViewBindings.findChildViewById(rootView, id);
            // Each null check guards the next step; a failure here skips every later lookup and
            // leaves id set to R.id.divider.
            if (divider != null) {
                id = R.id.et_participant_name;
                BbKitEditText etParticipantName = ViewBindings.findChildViewById(rootView, id);
                if (etParticipantName != null) {
                    id = R.id.frm_offline_bar;
                    FrameLayout frmOfflineBar = ViewBindings.findChildViewById(rootView, id);
                    if (frmOfflineBar != null) {
                        // The grading section is an included layout, so its root view is found by
                        // this id first and then wrapped by its own binding class.
                        id = R.id.grading_details_section;
                        View gradingDetailsSectionView = ViewBindings.findChildViewById(rootView, id);
                        if (gradingDetailsSectionView != null) {
                            // Any exception thrown by the nested bind propagates out at once, so
                            // the lookups after it never run.
                            BbcourseJournalGradingDetailsItemBinding gradingDetailsSection = BbcourseJournalGradingDetailsItemBinding.bind(gradingDetailsSectionView);
                            id = R.id.htv_title_header;
                            BBKitHeaderTitleView htvTitleHeader = ViewBindings.findChildViewById(rootView, id);
                            if (htvTitleHeader != null) {
                                id = R.id.iv_journal_expand;
                                ImageView ivJournalExpand = ViewBindings.findChildViewById(rootView, id);
                                if (ivJournalExpand != null) {
                                    id = R.id.iv_participant_search;
                                    ImageView ivParticipantSearch = ViewBindings.findChildViewById(rootView, id);
                                    if (ivParticipantSearch != null) {
                                        id = R.id.iv_participant_search_clear;
                                        ImageView ivParticipantSearchClear = ViewBindings.findChildViewById(rootView, id);
                                        if (ivParticipantSearchClear != null) {
                                            id = R.id.layout_title_container;
                                            LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutTitleContainer != null) {
                                                id = R.id.ll_journal;
                                                RelativeLayout llJournal = ViewBindings.findChildViewById(rootView, id);
                                                if (llJournal != null) {
                                                    id = R.id.nested_scrollview;
                                                    NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
                                                    if (nestedScrollview != null) {
                                                        id = R.id.pull_refresh_journal_participants;
                                                        BbKitPullToRefreshLayout pullRefreshJournalParticipants = ViewBindings.findChildViewById(rootView, id);
                                                        if (pullRefreshJournalParticipants != null) {
                                                            id = R.id.rl_journal_content;
                                                            RelativeLayout rlJournalContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (rlJournalContent != null) {
                                                                id = R.id.rv_journal_participant;
                                                                RecyclerView rvJournalParticipant = ViewBindings.findChildViewById(rootView, id);
                                                                if (rvJournalParticipant != null) {
                                                                    // Like the grading section, the skeleton area is an
                                                                    // include whose root view is located by this id and
                                                                    // then bound separately.
                                                                    id = R.id.skeleton_journal_details;
                                                                    View skeletonJournalDetailsView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (skeletonJournalDetailsView != null) {
                                                                        // That bind casts this view to LinearLayout and
                                                                        // needs sk_tv_discussion_primary_desc below it; if
                                                                        // that child is absent, its own NullPointerException
                                                                        // names sk_tv_discussion_primary_desc, not
                                                                        // skeleton_journal_details.
                                                                        BbcourseJournalThreadSkeletonLayoutBinding skeletonJournalDetails = BbcourseJournalThreadSkeletonLayoutBinding.bind(skeletonJournalDetailsView);
                                                                        id = R.id.tv_journal_description;
                                                                        JournalDescriptionWebView tvJournalDescription = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvJournalDescription != null) {
                                                                            id = R.id.tv_journal_status;
                                                                            BbKitTextView tvJournalStatus = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvJournalStatus != null) {
                                                                                id = R.id.tv_participants_count;
                                                                                BbKitTextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvParticipantsCount != null) {
                                                                                    // Reached only after all eighteen lookups succeed;
                                                                                    // the root must be a RelativeLayout or the cast
                                                                                    // throws ClassCastException.
                                                                                    return new BbcourseJournalParticipantsBinding((RelativeLayout) rootView, divider, etParticipantName,
                                                                                            frmOfflineBar, gradingDetailsSection, htvTitleHeader, ivJournalExpand,
                                                                                            ivParticipantSearch, ivParticipantSearchClear, layoutTitleContainer,
                                                                                            llJournal, nestedScrollview, pullRefreshJournalParticipants,
                                                                                            rlJournalContent, rvJournalParticipant, skeletonJournalDetails,
                                                                                            tvJournalDescription, tvJournalStatus, tvParticipantsCount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_participant_name is absent, id still equals R.id.et_participant_name
        // here, and getResourceName turns it into a name in package:id/et_participant_name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The check stops at the first missing view, so only one id is ever reported even when
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
