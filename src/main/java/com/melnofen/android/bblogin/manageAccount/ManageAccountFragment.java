/*
 * Bottom sheet that lists the saved accounts for one school and lets the user remove an account's
 * access. Once the view exists, it asks ManageAccountPresenter to load the list for the school
 * name in its arguments. The presenter answers through showParticipantModelList, which switches
 * between the empty view and the list. A delete tap opens a confirmation dialog, and
 * showDeleteManageAccount reports the outcome with a snackbar, reloading the list on success. When
 * the view is destroyed, the registered status listener is told to refresh.
 */
package com.melnofen.android.bblogin.manageAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AlertDismissListener;
import unnamed.ManageAccountDialogListener;
import unnamed.ManageAccountView;

public class ManageAccountFragment extends
        BbBaseBottomSheetFragment<ManageAccountPresenter> implements
        View.OnClickListener,
        ManageAccountAdapter.ItemClickListener,
        ManageAccountView{

    protected BbKitTextView mPageTitle;
    protected RecyclerView mRecyclerView;
    protected ManageAccountAdapter mManageAccountAdapter;
    /**
     * Cached so a recreated view reuses the inflated layout instead of inflating again; initView
     * still runs on every call and builds a fresh adapter.
     */
    public View rootView;
    public LinearLayout rootLayout;
    /**
     * Read from the arguments in onViewCreated and reused for the reload after a successful
     * delete.
     */
    public String schoolName;

    public View emptyContainer;
    public View listContainer;
    /**
     * Kept between the delete request and its result so the success snackbar can name the removed
     * account.
     */
    public String deletedUserName;
    /**
     * Optional; when set, it is notified on every onDestroyView.
     */
    public ManageAccountStatusListener statusListener;

    @Override
    public ManageAccountPresenter attachPresenter() {
        // Requires the host activity to be a BaseComponentActivity whose data provider is a
        // LoginDataProvider; any other host makes these casts throw ClassCastException.
        return new ManageAccountPresenter(this,((LoginDataProvider)((BaseComponentActivity)getActivity()).getDataProvider()));
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bblogin_manage_account_listview;
    }


    @Override
    public void onKeyboardVisibilityChanged(boolean hasKeyboard) { }

    @Override
    public int getMaxHeightExpanded() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bblogin_manage_account_listview, container, false);
        }

        initView(rootView);

        return rootView;
    }

    public void initView(View rootView) {
        rootLayout = rootView.findViewById(R.id.ll_root);
        mPageTitle = rootView.findViewById(R.id.tv_discussion_participants_title);
        mRecyclerView = rootView.findViewById(R.id.rv_manage_account_participant);
        emptyContainer = rootView.findViewById(R.id.manage_account_empty_container);
        listContainer = rootView.findViewById(R.id.list_container);

        // A new adapter is created and attached on each initView, so rows shown earlier are gone
        // until the presenter delivers data again.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mManageAccountAdapter = new ManageAccountAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mManageAccountAdapter);
        rootView.findViewById(R.id.iv_close_recipient).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The activity check skips dismissing once the fragment is no longer attached.
        if (view.getId() == R.id.iv_close_recipient && getActivity() != null) {
            dismiss();
        }
    }


    @Override
    public void showParticipantModelList(List<ManageAccountUser> participantModels) {
        showDiscussionsRecipientList(participantModels);
    }

    @Override
    public void onItemClick(ManageAccountUser participantModel) {
        // not need to deal with this
    }

    @Override
    public void onItemDelete(ManageAccountUser manageAccountParticipant) {
        deletedUserName = manageAccountParticipant.getUserName();
        String userId = manageAccountParticipant.getUserId();

        // This method only records the name and asks for confirmation; the removal itself is left
        // to the dialog's listener, which receives the user id and this dialog.
        BbKitAlertDialog dialog = BbKitAlertDialog.createViewComponentAlertDialog(
                0,
                getString(R.string.bblogin_remove_access),
                getString(R.string.bblogin_manage_account_delete_dialog_subtitle),
                null,
                R.string.bblogin_remove, R.string.bblogin_btn_alert_cancel);

        dialog.setTitleAlignment(4);
        dialog.show(requireFragmentManager(), "modal_dialog_alert");
        dialog.setAlertDialogListener(new ManageAccountDialogListener(this, userId, dialog));
        dialog.setOnDismissListener(new AlertDismissListener(dialog, 6));
    }

    public void showDiscussionsRecipientList(List<ManageAccountUser> recipients) {
        // Null and empty lists both show the empty view; in that case the adapter keeps whatever
        // data it held before.
        if(CollectionUtil.isEmpty(recipients)){
            //show empty view
            listContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            //show list
            emptyContainer.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
            mManageAccountAdapter.updateMessageRecipient(recipients);
        }
    }

    @Override
    public void onDestroyView() {
        // Notified before super.onDestroyView, while this view still exists.
        if(statusListener != null){
            statusListener.onManageAccountExitRefresh();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view,
            @org.jetbrains.annotations.Nullable @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and schoolName stays null.
        if (bundle != null) {
            schoolName = bundle.getString("extra_school_name");
            mPresenter.loadManageAccountList(schoolName);
        }
    }

    public void setManageAccountListener(ManageAccountStatusListener listener){
        statusListener = listener;
    }

    @Override
    public void showDeleteManageAccount(Boolean success) {
        // On success the list is reloaded for the same school so the removed account disappears,
        // and deletedUserName fills the message placeholder.
        if (success) {
            mPresenter.loadManageAccountList(schoolName);
            BbKitSnackBar.showFullMessage(requireActivity(), rootLayout.getRootView(), getString(R.string.bblogin_manage_account_access_removed, deletedUserName));
        } else {
            BbKitSnackBar.showFullMessage(requireActivity(), rootLayout.getRootView(), getString(R.string.bblogin_manage_account_delete_error));
        }
    }

    public interface ManageAccountStatusListener {
        void onManageAccountExitRefresh();
    }

}
