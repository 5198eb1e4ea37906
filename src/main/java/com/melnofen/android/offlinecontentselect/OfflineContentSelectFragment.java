/*
 * Screen for choosing which course content to keep offline. It is built by a presenter that is fed
 * by route arguments. createPresenter turns the argument Bundle into presenter inputs.
 * onViewCreated wires the list, buttons, search field and any dialogs kept across recreation, then
 * hands saved state to the presenter's onViewPrepared, which calls back into the viewer methods
 * here. Typing re-filters through the presenter. Save passes the adapter's sync items to the
 * presenter, which opens the progress dialog; closing that dialog finishes with need_refresh true,
 * while Cancel finishes with false.
 */
package com.melnofen.android.offlinecontentselect;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.android.offlinecontentselect.adapter.OfflineContentSelectAdapter;
import com.melnofen.android.offlinecontentselect.adapter.OfflineContentSelectDecoration;
import com.melnofen.android.offlinecontentselect.adapter.OnItemCheckedStateChangedListener;
import com.melnofen.android.offlinecontentselect.model.EmptyState;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import unnamed.BackNavigationListener;
import unnamed.DeleteProgressDialogListener;
import unnamed.OfflineSelectDialogListener;

public class OfflineContentSelectFragment extends ComponentFragment<OfflineContentSelectFragmentPresenter> implements OfflineContentSelectViewer, OnItemCheckedStateChangedListener, View.OnClickListener {
    /**
     * The two dialog tags let onViewCreated find dialogs that the fragment manager kept across
     * recreation.
     */
    private final String TAG = "OfflineContentSelectFragment";
    private final String ALERT_DIALOG_TAG_UNSUPPORTED_ITEM = "alert_dialog_tag_unsupported_item";
    private final String ALERT_DIALOG_TAG_DELETE_PROGRESS = "alert_dialog_tag_delete_progress";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
     */
    private final static String SAVED_KEY_PRESENTER_STATES = "saved_key_presenter_states";
    private final static String SAVED_KEY_SYNC_ITEMS = "saved_key_sync_items";

    public OfflineContentSelectAdapter adapter;
    public RecyclerView recyclerView;
    public BbKitButton cancelButton;
    public BbKitButton saveButton;
    public View emptyContainer;
    public LinearLayout searchContainer;
    public LinearLayout clearContainer;
    public ImageView clearIcon;
    public EditText searchEditText;
    /**
     * Filled from the arguments in createPresenter and later read by showTitle to choose the
     * default title.
     */
    public String courseId = "";
    public BbKitAlertDialog unsupportedItemDialog;
    public BbKitAlertDialog deleteProgressDialog;

    /**
     * Restored from saved state in onViewCreated and handed to the adapter on every list update,
     * so restored selections reach the new adapter.
     */
    public ArrayList syncItems;

    public AnalyticsUtil analytics;

    @NonNull
    @Override
    public OfflineContentSelectFragmentPresenter createPresenter() {
        // Defaults used when there are no arguments: empty ids and title, no content type, UNKNOWN
        // load state, not an organization.
        String contentId = "";
        String title = "";
        String needLoadDetailStateString = "";
        boolean isOrganization = false;
        ContentType contentType = null;
        NeedLoadDetailState needLoadDetailState = NeedLoadDetailState.UNKNOWN;
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Besides the local values, this sets the courseId field that showTitle consults.
            courseId = bundle.getString(OfflineContentSelectComponent.REQUIRED_PARAMETER_COURSE_ID, "");
            contentId = bundle.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_CONTENT_ID, "");
            title = bundle.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_TITLE, "");
            // A missing key is parsed as "0"; the component only forwards digit-only content
            // types.
            contentType = ContentType.fromValue(Integer.parseInt(bundle.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_CONTENT_TYPE, "0"))); //default content type to 0
            // The default is UNKNOWN's ordinal as text, so a missing key parses back to that same
            // number.
            needLoadDetailStateString = bundle.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_NEED_LOAD_DETAIL, String.valueOf(needLoadDetailState.ordinal()));
            // A non-numeric value is logged and needLoadDetailState stays UNKNOWN.
            try {
                needLoadDetailState = NeedLoadDetailState.fromValue(Integer.parseInt(needLoadDetailStateString));
            } catch (NumberFormatException e) {
                Logr.error(TAG, e.getMessage());
            }
            // Any value other than a case-insensitive "true" yields false.
            isOrganization = Boolean.parseBoolean(bundle.getString(OfflineContentSelectComponent.OPTIONAL_PARAMETER_IS_ORGANIZATION, "false"));
        }

        return new OfflineContentSelectFragmentPresenter(this, (OfflineContentSelectDataProvider) getDataProvider(), courseId, contentId, title, contentType, needLoadDetailState, isOrganization);
    }

    /**
     * Builds a dialog state that sets only the loading-animation array and the title, leaving the
     * other slots zero or null; showDeleteProgressDialog builds one for each of its states.
     */
    public static BbKitAlertDialog.DialogModal createDialogModal(int bbKitDialogLoadStateResId, String title) {
        return new BbKitAlertDialog.DialogModal(0,
                bbKitDialogLoadStateResId,
                title,
                null,
                null,
                0,
                0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offline_content_select_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new OfflineContentSelectAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new OfflineContentSelectDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        cancelButton = view.findViewById(R.id.btn_cancel);
        saveButton = view.findViewById(R.id.btn_save);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Save starts disabled and is switched by onItemsCheckStateChanged as the adapter reports
        // check changes.
        saveButton.setEnabled(false);

        emptyContainer = view.findViewById(R.id.course_content_empty_container);

        // getView() is the view inflated in onCreateView, so these lookups search the same tree as
        // the view parameter.
        clearContainer = getView().findViewById(com.melnofen.android.appkit.R.id.lnr_clear_container);
        clearIcon = getView().findViewById(com.melnofen.android.appkit.R.id.iv_appkit_course_clear);
        searchContainer = getView().findViewById(R.id.lnr_search_container);
        searchEditText = getView().findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setHint(com.melnofen.mobile.android.bbkit.R.string.bbkit_search_your_content);

        // Setting empty text fires the TextWatcher below, which hides the icon and asks the
        // presenter for the full list again.
        clearIcon.setOnClickListener(v -> {
            clearIcon.setVisibility(View.INVISIBLE);
            searchEditText.setText("");
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchEditText.getText().toString().equals("")) {
                    clearIcon.setVisibility(View.INVISIBLE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
                // Each text change re-runs the presenter filter on the whole current text, not
                // just the changed part.
                mPresenter.updateFilterList(searchEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // After recreation the old dialog may still be attached; it gets a new listener bound to
        // this instance, since the earlier one was built around the destroyed fragment.
        Fragment unsupportedItemFragment = requireFragmentManager().findFragmentByTag(ALERT_DIALOG_TAG_UNSUPPORTED_ITEM);
        if (unsupportedItemFragment instanceof BbKitAlertDialog) {
            unsupportedItemDialog = (BbKitAlertDialog) unsupportedItemFragment;
            unsupportedItemDialog.setAlertDialogListener(new OfflineSelectDialogListener(this));
        }

        Fragment deleteProgressFragment = requireFragmentManager().findFragmentByTag(ALERT_DIALOG_TAG_DELETE_PROGRESS);
        if (deleteProgressFragment instanceof BbKitAlertDialog) {
            deleteProgressDialog = (BbKitAlertDialog) deleteProgressFragment;
            // A delete progress dialog left over from before recreation is closed rather than
            // carried on.
            deleteProgressDialog.dismiss();
        }

        analytics = AnalyticsUtil.INSTANCE;
        analytics.logSimpleScreenEvent("offline_content_opened");

        // Null states tell the presenter this is a fresh start and it should load.
        HashMap<String, Object> presenterStates = null;
        if (savedInstanceState != null) {
            presenterStates = (HashMap) savedInstanceState.get(SAVED_KEY_PRESENTER_STATES);
            syncItems = savedInstanceState.getParcelableArrayList(SAVED_KEY_SYNC_ITEMS);
        }
        mPresenter.onViewPrepared(presenterStates);

        showBottomBarMenu(false);

        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new BackNavigationListener(this));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter items and the adapter's current sync items are saved so onViewCreated can
        // restore both the list and the selections.
        outState.putSerializable(SAVED_KEY_PRESENTER_STATES, mPresenter.saveStates());
        outState.putSerializable(SAVED_KEY_SYNC_ITEMS, adapter.getSyncItems());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only known landscape and portrait changes recompute margins; other orientation values
        // leave layout untouched.
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                updateContentMargins();
                break;
        }
    }

    /**
     * Applies side margins to whichever of the list or empty container is visible: zero in
     * portrait, the offline_content_select_left_right_margin dimension otherwise. Callers switch
     * visibility first, so the view just shown gets the margins.
     */
    public final void updateContentMargins() {
        int sideMarginInPx = 0;
        if (!DeviceUtil.isPortrait(requireContext())) {
            sideMarginInPx = getResources().getDimensionPixelSize(R.dimen.offline_content_select_left_right_margin);
        }

        View target = null;
        if (recyclerView.getVisibility() == View.VISIBLE) {
            target = recyclerView;
        } else {
            target = emptyContainer;
        }

        // Views whose layout params carry no margins are left unchanged.
        if (target == null || !(target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        params.leftMargin = sideMarginInPx;
        params.rightMargin = sideMarginInPx;
        target.requestLayout();
    }

    @Override
    public void showTitle(String title) {
        if (StringUtil.isEmpty(title)) {
            if (CommonUtil.isUltra(courseId)) {
                setTitle(getResources().getString(R.string.offline_content_select_manage_content_title));
            } else {
                setTitle(getResources().getString(R.string.offline_content_select_default_title));
            }
        } else {
            setTitle(title);
        }
    }

    @Override
    public void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> items, boolean allItemsChecked) {
        emptyContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        updateContentMargins();
        adapter.updateOfflineContentSelectItemViewDatas(items, allItemsChecked, syncItems);
    }

    @Override
    public void showEmptyView(EmptyState emptyState) {
        emptyContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        updateContentMargins();

        // Two cases drive the choice: CONTENT_ALMOST_READY, or any other state. Example: a
        // non-CONTENT_ALMOST_READY state with isOrganization true gives the student-ready icon,
        // student_ready_title_organization and student_ready_description_organization.
        int iconResId = emptyState == EmptyState.CONTENT_ALMOST_READY ? R.drawable.offline_content_select_empty_content_ready : R.drawable.offline_content_select_empty_student_ready;
        int titleResId = emptyState == EmptyState.CONTENT_ALMOST_READY ? R.string.offline_content_select_content_almost_ready_title : (mPresenter.isOrganization() ? R.string.offline_content_select_student_ready_title_organization : R.string.offline_content_select_student_ready_title);
        int descriptionResId = emptyState == EmptyState.CONTENT_ALMOST_READY ? (mPresenter.isOrganization() ? R.string.offline_content_select_content_almost_ready_description_organization : R.string.offline_content_select_content_almost_ready_description)  : (mPresenter.isOrganization() ? R.string.offline_content_select_student_ready_description_organization : R.string.offline_content_select_student_ready_description);

        ImageView emptyImage = emptyContainer.findViewById(R.id.course_content_empty_image);
        emptyImage.setImageResource(iconResId);

        TextView title = emptyContainer.findViewById(R.id.course_content_empty_title);
        title.setText(titleResId);

        TextView description = emptyContainer.findViewById(R.id.course_content_empty_description);
        description.setText(descriptionResId);
    }

    @Override
    public void showNoItemFound(EmptyState emptyState) {
        emptyContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        updateContentMargins();
        int iconResId = com.melnofen.android.appkit.R.drawable.appkit_filter_no_item_found_icon;
        int titleResId = com.melnofen.mobile.android.bbkit.R.string.bbkit_search_empty_title;
        int firstDescriptionResId = com.melnofen.mobile.android.bbkit.R.string.bbkit_search_empty_description_first_line;

        ImageView emptyImage = emptyContainer.findViewById(R.id.course_content_empty_image);
        emptyImage.setImageResource(iconResId);

        TextView title = emptyContainer.findViewById(R.id.course_content_empty_title);
        title.setText(titleResId);

        TextView firstDescription = emptyContainer.findViewById(R.id.course_content_empty_description);
        firstDescription.setText(firstDescriptionResId);
    }

    @Override
    public void onItemsCheckStateChanged(List<SyncItem> list, boolean allItemsChecked) {
        // The save button's enabled state follows the adapter's flag.
        saveButton.setEnabled(allItemsChecked);
    }

    @Override
    public void onDisabledItemClicked(boolean isEmptyFolder) {
        int titleResId = R.string.offline_content_select_alert_dialog_title;
        int bodyResId = R.string.offline_content_select_alert_dialog_body;

        if (isEmptyFolder) {
            titleResId = R.string.offline_content_select_empty_folder_alert_dialog_title;
            bodyResId = R.string.offline_content_select_empty_folder_alert_dialog_body;
        }

        String title = getResources().getString(titleResId);
        String body = getResources().getString(bodyResId);
        unsupportedItemDialog = BbKitAlertDialog.createOkayAlertDialog(0, title, body, null);
        if (unsupportedItemDialog != null) {
            unsupportedItemDialog.setAlertDialogListener(new OfflineSelectDialogListener(this));
        }
        unsupportedItemDialog.show(requireFragmentManager(), ALERT_DIALOG_TAG_UNSUPPORTED_ITEM);
    }

    @Override
    public void showDeleteProgressDialog() {
        deleteProgressDialog = BbKitAlertDialog.createCompoundDialog(true);
        if (deleteProgressDialog != null) {
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> map = new HashMap(4);
            map.put(BbKitAlertDialog.DialogState.PREPARE, createDialogModal(
                    com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
                    null));
            map.put(BbKitAlertDialog.DialogState.REPEAT, createDialogModal(
                    com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
                    null));
            BbKitAlertDialog.DialogModal successDialog = createDialogModal(
                    com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success,
                    getString(R.string.offline_content_select_download_dialog_success));
            successDialog.okayButton();
            map.put(BbKitAlertDialog.DialogState.SUCCESS, successDialog);

            BbKitAlertDialog.DialogModal failDialog = createDialogModal(
                    com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail,
                    null);
            failDialog.okayButton();
            map.put(BbKitAlertDialog.DialogState.ERROR, failDialog);
            deleteProgressDialog.setDialogModalHashMap(map);
            deleteProgressDialog.setOnDismissListener((unused) -> {
                setReturnResult(true);
            });
            deleteProgressDialog.setAlertDialogListener(new DeleteProgressDialogListener(this));
        }
        deleteProgressDialog.show(requireFragmentManager(), ALERT_DIALOG_TAG_DELETE_PROGRESS);
    }

    @Override
    public void dismissDeleteProgressDialog(boolean isSuccess) {
        if (deleteProgressDialog == null) {
            return;
        }
        deleteProgressDialog.stop(isSuccess);
    }

    @Override
    public void setReturnResult(boolean isRefresh) {
        Intent intent = new Intent();
        intent.putExtra("need_refresh", isRefresh);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            analytics.logSimpleButtonEvent(new Pair<>("offline_content_select_cancel", "offline_content_button_cancel"));
            setReturnResult(false);
        } else if (view.getId() == R.id.btn_save) {
            analytics.logSimpleButtonEvent(new Pair<>("offline_content_select_update", "offline_content_button_update"));
            mPresenter.syncDownloadItems(adapter.getSyncItems());
        }
    }
}
