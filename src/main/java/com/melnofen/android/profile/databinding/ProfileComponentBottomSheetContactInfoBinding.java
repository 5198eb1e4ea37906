/*
 * Wraps the inflated contact info bottom sheet layout in one object that holds a typed reference
 * to each view the code uses, so callers read fields instead of repeating lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree to bind directly. bind resolves every id in a fixed order inside a labeled
 * block. It either returns a fully populated instance or throws, naming the first view it could
 * not find. The save button area is held as a nested binding of its own, built from the view found
 * under its id.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * This class is the binding class or view holder pattern for the contact info bottom sheet.
 */
public final class ProfileComponentBottomSheetContactInfoBinding implements ViewBinding {

    /**
     * Refers to the same object as root: bind assigns both from the one rootView cast to
     * FrameLayout, so changes made through either field affect the same view.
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
     * A nested binding rather than a view, built in bind by passing the view found under the
     * contact save id to that binding's own bind method.
     */
    @NonNull
    public final ProfileComponentIncludeSaveButtonBinding profileComponentContactSave;

    @NonNull
    public final FrameLayout profileComponentFlItemPhoneEdit;

    @NonNull
    public final FrameLayout profileComponentFlOfflineBar;

    @NonNull
    public final RelativeLayout profileComponentMainContainer;

    @NonNull
    public final RelativeLayout profileComponentRlContactEditHeader;

    @NonNull
    public final BbProfileSectionHeaderView profileComponentSectionHeaderEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemAddress1Edit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemAddress2Edit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemCityEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemCountryEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemFaxEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemHomeEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemMobileEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemStateEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemWorkEdit;

    @NonNull
    public final BbProfileSectionTextItemView profileComponentTvItemZipEdit;

    /**
     * bind resolves this group and each of the three chips below by separate ids, so the layout
     * must give every one of them an id that can be found within the root.
     */
    @NonNull
    public final ChipGroup profileComponentChipGroupPhoneNumber;

    @NonNull
    public final Chip profileComponentChipHome;

    @NonNull
    public final Chip profileComponentChipMobile;

    @NonNull
    public final Chip profileComponentChipWork;

    public final FrameLayout root;

    /**
     * Stores each argument as given, with no null checks, so the guarantee that every field is set
     * comes from bind, not from here. Arguments are positional and many share a type, for example
     * the ten BbProfileSectionTextItemView parameters, so swapping city and country in a call
     * still compiles but binds each field to the wrong view. A new view needs a field, a parameter
     * here, a lookup in bind and an argument in bind's call, all in matching places.
     */
    public ProfileComponentBottomSheetContactInfoBinding(@NonNull FrameLayout root,
                                                          @NonNull Guideline guidelineEnd,
                                                          @NonNull Guideline guidelineStart,
                                                          @NonNull ChipGroup profileComponentChipGroupPhoneNumber,
                                                          @NonNull Chip profileComponentChipHome,
                                                          @NonNull Chip profileComponentChipMobile,
                                                          @NonNull Chip profileComponentChipWork,
                                                          @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentContactSave,
                                                          @NonNull FrameLayout profileComponentFlItemPhoneEdit,
                                                          @NonNull FrameLayout profileComponentFlOfflineBar,
                                                          @NonNull RelativeLayout profileComponentMainContainer,
                                                          @NonNull RelativeLayout profileComponentRlContactEditHeader,
                                                          @NonNull BbProfileSectionHeaderView profileComponentSectionHeaderEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemAddress1Edit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemAddress2Edit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemCityEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemCountryEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemFaxEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemHomeEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemMobileEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemStateEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemWorkEdit,
                                                          @NonNull BbProfileSectionTextItemView profileComponentTvItemZipEdit,
                                                          @NonNull FrameLayout rootLayout,
                                                          @NonNull View viewTopBgBlack) {
        this.root = root;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.profileComponentChipGroupPhoneNumber = profileComponentChipGroupPhoneNumber;
        this.profileComponentChipHome = profileComponentChipHome;
        this.profileComponentChipMobile = profileComponentChipMobile;
        this.profileComponentChipWork = profileComponentChipWork;
        this.profileComponentContactSave = profileComponentContactSave;
        this.profileComponentFlItemPhoneEdit = profileComponentFlItemPhoneEdit;
        this.profileComponentFlOfflineBar = profileComponentFlOfflineBar;
        this.profileComponentMainContainer = profileComponentMainContainer;
        this.profileComponentRlContactEditHeader = profileComponentRlContactEditHeader;
        this.profileComponentSectionHeaderEdit = profileComponentSectionHeaderEdit;
        this.profileComponentTvItemAddress1Edit = profileComponentTvItemAddress1Edit;
        this.profileComponentTvItemAddress2Edit = profileComponentTvItemAddress2Edit;
        this.profileComponentTvItemCityEdit = profileComponentTvItemCityEdit;
        this.profileComponentTvItemCountryEdit = profileComponentTvItemCountryEdit;
        this.profileComponentTvItemFaxEdit = profileComponentTvItemFaxEdit;
        this.profileComponentTvItemHomeEdit = profileComponentTvItemHomeEdit;
        this.profileComponentTvItemMobileEdit = profileComponentTvItemMobileEdit;
        this.profileComponentTvItemStateEdit = profileComponentTvItemStateEdit;
        this.profileComponentTvItemWorkEdit = profileComponentTvItemWorkEdit;
        this.profileComponentTvItemZipEdit = profileComponentTvItemZipEdit;
        this.rootLayout = rootLayout;
        this.viewTopBgBlack = viewTopBgBlack;
    }

    /**
     * Satisfies ViewBinding with the narrower FrameLayout type, so callers get the root without a
     * cast; this is the view a caller must attach itself when it did not ask inflate to attach it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the layout file are not
     * resolved against any container and nothing is attached; the caller must add getRoot to a
     * container itself.
     */
    @NonNull
    public static ProfileComponentBottomSheetContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or the addView call
     * throws NullPointerException. A non-null parent with attachToParent false only supplies
     * layout parameters for the root, and the view stays detached.
     */
    @NonNull
    public static ProfileComponentBottomSheetContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because with attaching it would return the
        // parent instead of the inflated layout. bind therefore receives the layout's own root,
        // and any requested attach is done by the explicit addView that follows.
        View root = inflater.inflate(R.layout.profile_component_bottom_sheet_contact_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and returns an instance only if all were found.
     * rootView must be a FrameLayout, since it is cast to one; any other root type throws
     * ClassCastException before the final lookup. Nothing is cached, so each call repeats all the
     * lookups.
     */
    @NonNull
    public static ProfileComponentBottomSheetContactInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that failed,
        // skipping the return; only the path that finds all views reaches the constructor. Because
        // checks run in order and stop at the first failure, if both the home and work chips were
        // absent the exception would name only the home chip.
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

            id = R.id.profile_component_chip_group_phone_number;
            ChipGroup profileComponentChipGroupPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChipGroupPhoneNumber == null) {
                break missingId;
            }

            id = R.id.profile_component_chip_home;
            Chip profileComponentChipHome = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChipHome == null) {
                break missingId;
            }

            id = R.id.profile_component_chip_mobile;
            Chip profileComponentChipMobile = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChipMobile == null) {
                break missingId;
            }

            id = R.id.profile_component_chip_work;
            Chip profileComponentChipWork = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChipWork == null) {
                break missingId;
            }

            id = R.id.profile_component_contact_save;
            // Looked up as a plain View, then wrapped by passing it to
            // ProfileComponentIncludeSaveButtonBinding.bind below; the field receives that
            // binding, not this view.
            View profileComponentContactSave = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentContactSave == null) {
                break missingId;
            }
            ProfileComponentIncludeSaveButtonBinding binding_profileComponentContactSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentContactSave);

            id = R.id.profile_component_fl_item_phone_edit;
            FrameLayout profileComponentFlItemPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentFlItemPhoneEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_fl_offline_bar;
            FrameLayout profileComponentFlOfflineBar = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentFlOfflineBar == null) {
                break missingId;
            }

            id = R.id.profile_component_main_container;
            RelativeLayout profileComponentMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentMainContainer == null) {
                break missingId;
            }

            id = R.id.profile_component_rl_contact_edit_header;
            RelativeLayout profileComponentRlContactEditHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentRlContactEditHeader == null) {
                break missingId;
            }

            id = R.id.profile_component_section_header_edit;
            BbProfileSectionHeaderView profileComponentSectionHeaderEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentSectionHeaderEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_address_1_edit;
            BbProfileSectionTextItemView profileComponentTvItemAddress1Edit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemAddress1Edit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_address_2_edit;
            BbProfileSectionTextItemView profileComponentTvItemAddress2Edit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemAddress2Edit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_city_edit;
            BbProfileSectionTextItemView profileComponentTvItemCityEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemCityEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_country_edit;
            BbProfileSectionTextItemView profileComponentTvItemCountryEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemCountryEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_fax_edit;
            BbProfileSectionTextItemView profileComponentTvItemFaxEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemFaxEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_home_edit;
            BbProfileSectionTextItemView profileComponentTvItemHomeEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemHomeEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_mobile_edit;
            BbProfileSectionTextItemView profileComponentTvItemMobileEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemMobileEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_state_edit;
            BbProfileSectionTextItemView profileComponentTvItemStateEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemStateEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_work_edit;
            BbProfileSectionTextItemView profileComponentTvItemWorkEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemWorkEdit == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_item_zip_edit;
            BbProfileSectionTextItemView profileComponentTvItemZipEdit = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvItemZipEdit == null) {
                break missingId;
            }

            // No lookup here: the root itself is the rootLayout view, so this step can fail only
            // with ClassCastException and never sets id or breaks out of the block.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.view_top_bg_black;
            View viewTopBgBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBgBlack == null) {
                break missingId;
            }

            // The first argument and rootLayout are the same rootView, so root and rootLayout end
            // up holding one object. The argument order must follow the constructor's parameter
            // list, not the field order.
            return new ProfileComponentBottomSheetContactInfoBinding((FrameLayout) rootView, guidelineEnd,
                    guidelineStart, profileComponentChipGroupPhoneNumber, profileComponentChipHome,
                    profileComponentChipMobile, profileComponentChipWork, binding_profileComponentContactSave,
                    profileComponentFlItemPhoneEdit, profileComponentFlOfflineBar, profileComponentMainContainer,
                    profileComponentRlContactEditHeader, profileComponentSectionHeaderEdit,
                    profileComponentTvItemAddress1Edit, profileComponentTvItemAddress2Edit,
                    profileComponentTvItemCityEdit, profileComponentTvItemCountryEdit,
                    profileComponentTvItemFaxEdit, profileComponentTvItemHomeEdit,
                    profileComponentTvItemMobileEdit, profileComponentTvItemStateEdit,
                    profileComponentTvItemWorkEdit, profileComponentTvItemZipEdit, rootLayout,
                    viewTopBgBlack);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null.
        // getResourceName turns it into a full resource name of the form package:type/entry, for
        // example one ending in id/view_top_bg_black. It throws Resources.NotFoundException itself
        // if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled with a NullPointerException carrying that name rather than by
        // returning null, so callers never receive a partly populated binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
