/*
 * Shows one content setting for editing, chosen by the DETAILS_TYPE argument. A description is
 * edited as free text, while visibility and attempts are picked from a list built by
 * CourseSettingsOptionsListUtil and shown through OptionsListAdapter. Values go back to the parent
 * fragment manager as fragment results rather than return values: each text change sends
 * result_content_text_edit, and each chosen option sends result_content_option_selection. The
 * adapter calls back into onContentClick, or into removeSequenceOption while its sequential flag
 * is set, which asks for confirmation in a dialog first.
 */
package com.melnofen.android.bbcoursecontentsettings.optionsfragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsCreateAccessibilityHelper;
import com.melnofen.android.bbcoursecontentsettings.util.CourseContentSettingsUiUtil;
import com.melnofen.android.bbcoursecontentsettings.util.CourseSettingsOptionsListUtil;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import org.jetbrains.annotations.NotNull;

public class CourseContentSettingsInputFragment extends BbFragment implements BbToolbar.OnToolbarChildClickListener, TextWatcher, OptionsListAdapter.ContentItemClick {

    /**
     * Kept across view recreation so onCreateView inflates and initializes only once per fragment
     * instance.
     */
    public View rootView;
    public LinearLayout optionsContainer;
    public BbToolbar toolbar;
    public RecyclerView recyclerView;
    public OptionsListAdapter optionsAdapter;
    public String editDescription;
    public BbKitEditText editText;
    /**
     * detailsType comes from the arguments; selectedDetailsType is the type sent with the most
     * recent selection.
     */
    public CourseContentSettingsConstants.DetailsType detailsType, selectedDetailsType;
    public int attemptsCount;
    public ContentSettingsDetail.DetailItemType visibilityType;
    /**
     * Read from the arguments, but the adapter only receives it for hidden visibility items.
     */
    public boolean isSequential;
    public SettingsOptionsMenu selectedOption;
    public CourseViewType courseViewType;

    public CourseContentSettingsInputFragment() {

    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Reads the arguments, binds the views and configures them for the details type; it must run
     * after inflation and only once, which onCreateView ensures. A DESCRIPTION returns early, so
     * for that type the list is never built and optionsAdapter stays null.
     */
    public void initVar(View inflatedView) {

        detailsType = (CourseContentSettingsConstants.DetailsType) getArguments().getSerializable("DETAILS_TYPE");
        visibilityType = (ContentSettingsDetail.DetailItemType) getArguments().getSerializable("VISIBILITY_TYPE");
        editDescription = getArguments().getString("EDIT_DESCRIPTION");
        // Bundle.getInt yields 0 when ATTEMPTS_COUNT is absent.
        attemptsCount = getArguments().getInt("ATTEMPTS_COUNT");
        isSequential = getArguments().getBoolean("IS_SEQUENTIAL", false);
        courseViewType = (CourseViewType) getArguments().getSerializable("COURSE_VIEW_TYPE");

        toolbar = inflatedView.findViewById(R.id.bb_toolbar);
        editText = inflatedView.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.announcement_new_content_et);
        recyclerView = inflatedView.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.rv_list);
        optionsContainer = inflatedView.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.options_parent_container);


        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.setOnToolbarChildClickListener(this);
        CourseContentSettingsUiUtil.checkPageMargin(optionsContainer);
        if (this.detailsType == CourseContentSettingsConstants.DetailsType.DESCRIPTION) {
            setTitle(this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_description));
            editText.setText(editDescription);
            editText.addTextChangedListener(this);
            editText.requestFocus();
            KeyboardUtil.showKeyboard(getActivity());
            return;
        } else if (this.detailsType == CourseContentSettingsConstants.DetailsType.VISIBILITY) {
            setTitle(this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_visibility));
        } else if (this.detailsType == CourseContentSettingsConstants.DetailsType.ATTEMPTS) {
            setTitle(String.format(this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_attempts_allowed)));
        }

        // Reached for every type except DESCRIPTION, hiding the text field so the option list is
        // used instead.
        editText.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        optionsAdapter = new OptionsListAdapter();
        // NO_POSITION lets the adapter start from each item's own checked flag rather than a fixed
        // row.
        optionsAdapter.selectedPosition = RecyclerView.NO_POSITION;
        optionsAdapter.activity = this.getActivity();
        optionsAdapter.detailsType = detailsType;
        // Sequential removal only applies to options of hidden content
        optionsAdapter.isSequential = detailsType == CourseContentSettingsConstants.DetailsType.VISIBILITY && visibilityType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS ? isSequential : false;
        optionsAdapter.items = CourseSettingsOptionsListUtil.getSettingsOption(optionsAdapter.activity, detailsType, visibilityType, attemptsCount, courseViewType);
        optionsAdapter.fragment = this;
        recyclerView.setAdapter(optionsAdapter);

        // Just for ally guides
        new CourseContentSettingsCreateAccessibilityHelper(toolbar, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is returned as is, reusing the same view and the state initVar set up
        // instead of rereading the arguments.
        if (rootView == null) {
            rootView = inflater.inflate(com.melnofen.android.bbcourse.coursecontentsettings.R.layout.bbcourse_content_settings_input, container, false);
            // Pan mode keeps the focused field visible above the keyboard without resizing the
            // layout.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            initVar(rootView);
        }
        return rootView;
    }

    @Override
    public void onNavigationIconClick() {
        // Hides the keyboard before popping, since in description mode the text field may hold
        // focus.
        KeyboardUtil.hideKeyboard(this.getActivity(), editText);
        getFragmentManager().popBackStack();
    }

    @Override
    public void onMenuIconClick() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Content view update
        Bundle desp = new Bundle();
        // Sends the whole current text on every edit, not the change, so the latest result always
        // carries the full description.
        desp.putString("content", editText.getText().toString());
        getParentFragmentManager().setFragmentResult("result_content_text_edit", desp);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed only for portrait or landscape, skipping any other orientation
        // value.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            CourseContentSettingsUiUtil.checkPageMargin(optionsContainer);
        }
    }

    @Override
    public void onContentClick(CourseContentSettingsConstants.DetailsType detailsType, SettingsOptionsMenu option) {
        // Stores the choice and posts it as a fragment result; reached either from an adapter tap
        // or after sequence removal is confirmed.
        this.selectedDetailsType = detailsType;
        this.selectedOption = option;

        // Selected result
        Bundle bundle = new Bundle();
        bundle.putSerializable("CONTENT_DETAILS_TYPE", selectedDetailsType);
        bundle.putParcelable("CONTENT_DETAILS_VALUE", selectedOption);
        getParentFragmentManager().setFragmentResult("result_content_option_selection", bundle);
    }

    @Override
    public void removeSequenceOption(CourseContentSettingsConstants.DetailsType detailsType, int position) {
        // Confirming clears the adapter's sequential flag so later taps select directly, marks the
        // tapped row, redraws the list and then reports the selection like a normal tap;
        // cancelling leaves both the flag and the selection unchanged.
        showDialog(this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_remove_sequence_title),
                this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_remove_sequence_description),
                null,
                this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_alert_remove_button),
                this.getString(com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_cancel_button),
                new BbKitAlertDialog.AlertDialogListenerAdapter() {
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                    dialog.dismiss();
                    optionsAdapter.isSequential = false;
                    optionsAdapter.selectedPosition = position;
                    optionsAdapter.notifyDataSetChanged();
                    // Uses the fragment's own detailsType rather than the parameter; the adapter
                    // passes the same value, since its detailsType was copied from this field.
                    onContentClick(CourseContentSettingsInputFragment.this.detailsType, (SettingsOptionsMenu) optionsAdapter.items.get(optionsAdapter.selectedPosition));
                    }

                    @Override
                    public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                        dialog.dismiss();
                    }
        });
    }
}
