/*
 * Holds typed references to the views of the job info bottom sheet layout, covering company,
 * department and job title items, a section header, an offline bar area and a nested save button
 * binding. Both inflate methods funnel into bind, which resolves each id in a fixed order. It
 * either returns a complete instance or throws, naming the first view it could not find.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;

/**
 * This class is the binding class or view holder pattern for the job info bottom sheet.
 */
public final class ProfileComponentBottomSheetJobInfoBinding implements ViewBinding {

    /**
     * Same object as root, since bind passes the one rootView cast to FrameLayout for both.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final View viewTopBgBlack;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * A nested binding built by bind from the view found under the job save id, not a view itself.
     */
    @NonNull
    public final ProfileComponentIncludeSaveButtonBinding profileComponentJobSave;

    @NonNull
    public final FrameLayout profileComponentFlOfflineBar;

    @NonNull
    public final RelativeLayout profileComponentMainContainer;

    @NonNull
    public final RelativeLayout profileComponentRlJobEditHeader;

    @NonNull
    public final BbProfileSectionHeaderView profileComponentSectionHeaderEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemCompanyEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemDepartmentEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemJobTitleEdit;

    public final FrameLayout root;

    /**
     * Assigns each argument without null checks, so completeness depends on bind. The three
     * BbProfileSectionTextItemView parameters are positional and share a type, so swapping company
     * and job title in a call compiles but binds the wrong views. Here the offline bar comes
     * before the save binding, the reverse of the field order.
     */
    public ProfileComponentBottomSheetJobInfoBinding(@NonNull FrameLayout root,
                                                      @NonNull Guideline guidelineEnd,
                                                      @NonNull Guideline guidelineStart,
                                                      @NonNull FrameLayout profileComponentFlOfflineBar,
                                                      @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentJobSave,
                                                      @NonNull RelativeLayout profileComponentMainContainer,
                                                      @NonNull RelativeLayout profileComponentRlJobEditHeader,
                                                      @NonNull BbProfileSectionHeaderView profileComponentSectionHeaderEdit,
                                                      @NonNull BbProfileSectionTextItemView profileComponentTvItemCompanyEdit,
                                                      @NonNull BbProfileSectionTextItemView profileComponentTvItemDepartmentEdit,
                                                      @NonNull BbProfileSectionTextItemView profileComponentTvItemJobTitleEdit,
                                                      @NonNull FrameLayout rootLayout,
                                                      @NonNull View viewTopBgBlack) {
        this.root = root;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.profileComponentFlOfflineBar = profileComponentFlOfflineBar;
        this.profileComponentJobSave = profileComponentJobSave;
        this.profileComponentMainContainer = profileComponentMainContainer;
        this.profileComponentRlJobEditHeader = profileComponentRlJobEditHeader;
        this.profileComponentSectionHeaderEdit = profileComponentSectionHeaderEdit;
        this.profileComponentTvItemCompanyEdit = profileComponentTvItemCompanyEdit;
        this.profileComponentTvItemDepartmentEdit = profileComponentTvItemDepartmentEdit;
        this.profileComponentTvItemJobTitleEdit = profileComponentTvItemJobTitleEdit;
        this.rootLayout = rootLayout;
        this.viewTopBgBlack = viewTopBgBlack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static ProfileComponentBottomSheetJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ProfileComponentBottomSheetJobInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would then return the parent instead of
        // the inflated layout. bind must receive the layout's own root, and any attach happens in
        // the addView below.
        View root = inflater.inflate(R.layout.profile_component_bottom_sheet_job_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout because it is cast to one; a different root type throws
     * ClassCastException after the job title lookup and before the top background lookup.
     */
    @NonNull
    public static ProfileComponentBottomSheetJobInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to that view's id, skipping the return.
        // Checks run in order and stop at the first failure, so with both the department and job
        // title items absent only the department id is reported.
        missingId: {
            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.profile_component_fl_offline_bar;
            FrameLayout profileComponentFlOfflineBar = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentFlOfflineBar == null) {
                break missingId;
            }

            id = R.id.profile_component_job_save;
            // Found as a plain View and passed to ProfileComponentIncludeSaveButtonBinding.bind
            // below; the field keeps that binding rather than this view.
            View profileComponentJobSave = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentJobSave == null) {
                break missingId;
            }
            ProfileComponentIncludeSaveButtonBinding binding_profileComponentJobSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentJobSave);

            id = R.id.profile_component_main_container;
            RelativeLayout profileComponentMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentMainContainer == null) {
                break missingId;
            }

            id = R.id.profile_component_rl_job_edit_header;
            RelativeLayout profileComponentRlJobEditHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentRlJobEditHeader == null) {
                break missingId;
            }

            id = R.id.profile_component_section_header_edit;
            BbProfileSectionHeaderView profileComponentSectionHeaderEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentSectionHeaderEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_company_edit;
            BbProfileSectionTextItemView profileComponentTvItemCompanyEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemCompanyEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_department_edit;
            BbProfileSectionTextItemView profileComponentTvItemDepartmentEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemDepartmentEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_job_title_edit;
            BbProfileSectionTextItemView profileComponentTvItemJobTitleEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemJobTitleEdit == null) {
                break missingId;
            }

            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.view_top_bg_black;
            View viewTopBgBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBgBlack == null) {
                break missingId;
            }

            // The first argument and rootLayout are the same rootView. The order follows the
            // constructor's parameters, where the offline bar precedes the save binding.
            return new ProfileComponentBottomSheetJobInfoBinding((FrameLayout) rootView, guidelineEnd,
                    guidelineStart, profileComponentFlOfflineBar, binding_profileComponentJobSave,
                    profileComponentMainContainer, profileComponentRlJobEditHeader,
                    profileComponentSectionHeaderEdit, profileComponentTvItemCompanyEdit,
                    profileComponentTvItemDepartmentEdit, profileComponentTvItemJobTitleEdit,
                    rootLayout, viewTopBgBlack);
        }
        // Only reached by a break, so id is the first id that resolved to null. getResourceName
        // expands it to a package:type/entry name and throws Resources.NotFoundException if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
