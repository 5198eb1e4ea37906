/*
 * Debug settings screen, acting as the view side of an MVP pair with DebugSettingPresenter.
 * onCreate has the presenter load the setting items. onViewCreated stores the root view, asks the
 * presenter to set up the viewer and show content, and picks up any progress dialog left in the
 * fragment manager. Clicks on list children and items go to the presenter, which answers through
 * showContent, showProgressDialog, showSingleChoiceItem and dismissProgressDialog. The window's
 * soft input mode is switched to adjust-pan in onActivityCreated and put back in onPause, after
 * the presenter has saved settings.
 */
package com.melnofen.android.bbdebugsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbdebugsetting.adapter.DebugSettingListAdapter;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bbdebugsetting.mvp.presenter.DebugSettingPresenter;
import com.melnofen.android.bbdebugsetting.mvp.viewer.DebugSettingFragmentViewer;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;
import com.melnofen.android.bbdebugsetting.view.DebugSettingDialog;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import unnamed.DialogCancelListener;
import unnamed.SubscriberDispatcher;

public class DebugSettingComponentFragment extends ComponentFragment implements DebugSettingFragmentViewer,
                                                                ExpandableListView.OnChildClickListener,
                                                                OnItemClickListener {

    /**
     * showSingleChoiceItem uses this Bundle key to pass the selected SettingItem to the
     * single-choice list fragment.
     */
    public static final String PREDEFINED_SERVER_LIST_DATA_KEY = "predefined_server_list_data_key";

    /**
     * Set either when showProgressDialog creates a dialog or when onViewCreated finds one by tag.
     * While it is null, dismissProgressDialog returns without doing anything.
     */
    public DebugSettingDialog progressDialog;

    public View rootView;

    public DebugSettingListAdapter adapter;

    /**
     * Given to each single-choice fragment as its dismiss listener. initViewer subscribes to it on
     * the main thread.
     */
    public final PublishSubject dismissSubject = PublishSubject.create();

    /**
     * Kept so initViewer can unsubscribe an earlier subscription before making a new one. This
     * leaves exactly one subscriber when the view is created again.
     */
    private Subscription dismissSubscription;

    /**
     * The window's soft input mode as read in onActivityCreated, restored in onPause.
     */
    public int savedSoftInputMode;

    @Override
    public void onClick(View v, Object itemData) {
        // Casts the generic item to SettingItem, so any other type throws ClassCastException.
        onClick(v, (SettingItem)itemData);
    }

    @Override
    public DebugSettingPresenter createPresenter() {
        return new DebugSettingPresenter(this, (DebugSettingDataProvider)getDataProvider());
    }

    public void onClick(View v, SettingItem itemData) {
        ((DebugSettingPresenter) mPresenter).doBackgroundTask(itemData);
    }

    public static RxPresenter presenterOf(DebugSettingComponentFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns the same presenter field as presenterOf.
     */
    public static RxPresenter presenterFor(DebugSettingComponentFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void dismissProgressDialog(boolean isSuccess, String message) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.stop(isSuccess, message);
    }

    @Override
    public List<SettingGroup> getEditedDataFromAdapter() {
        // Needs the adapter that initViewer creates, so initViewer must run before this.
        return adapter.getData();
    }

    @Override
    public void initViewer() {
        // The adapter is created here, so showContent and getEditedDataFromAdapter only work after
        // this method has run.
        ExpandableListView listView = rootView.findViewById(R.id.bbdebugsetting_main_container);
        listView.setClickable(true);
        adapter = new DebugSettingListAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);

        if (dismissSubscription != null) {
            dismissSubscription.unsubscribe();
        }
        // Dismiss events from the single-choice fragment are delivered on the main thread to a
        // SubscriberDispatcher bound to this fragment.
        dismissSubscription = dismissSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberDispatcher(11, this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The current mode is saved before switching to adjust-pan so that onPause can restore it.
        savedSoftInputMode = requireActivity().getWindow().getAttributes().softInputMode;
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ((DebugSettingPresenter) mPresenter).dispatchItemClickEvent(groupPosition, childPosition);
        // Returning true tells the list that the click was handled.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loading starts here, before any view exists.
        super.onCreate(savedInstanceState);
        ((DebugSettingPresenter) getPresenter()).loadDebugSettingItems();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbdebugsetting_main_layout, container, false);
    }


    @Override
    public void onPause() {
        ((DebugSettingPresenter) mPresenter).saveDataOnNecessary();
        ((DebugSettingPresenter) mPresenter).saveSettingItems();
        // This runs after both presenter saves, restoring the mode captured in onActivityCreated.
        requireActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        setTitle("debug-settings");

        ((DebugSettingPresenter) getPresenter()).initViewer();

        ((DebugSettingPresenter) getPresenter()).showContent();

        // After the fragment is recreated, a progress dialog may still sit in the fragment manager
        // under the tag that showProgressDialog uses. If so, it is rebound to this fragment's
        // cancel listener, made non-cancelable and then dismissed.
        Fragment fragment = requireFragmentManager().findFragmentByTag("debug_setting_progress_dialog_tag");

        if (fragment instanceof DebugSettingDialog) {

            progressDialog = (DebugSettingDialog)fragment;
            progressDialog.setOnDialogClickedListener(new DialogCancelListener(this));
            progressDialog.setCancelable(false);
            progressDialog.dismiss();
        }
    }

    @Override
    public void showContent(@NonNull List<SettingGroup> itemData) {
        adapter.setItemData(itemData);
    }

    @Override
    public void showCurrentServer(SettingServerItem info) {
        // The current server's host is shown briefly as a toast.
        Toast.makeText(getActivity(), info.getHost(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(SettingItem item) {
        // The dialog title comes from the item. The dialog is shown under the tag that
        // onViewCreated searches for.
        progressDialog = DebugSettingDialog.createDialog(item.getTitle());

        if (progressDialog != null) {
            progressDialog.setOnDialogClickedListener(new DialogCancelListener(this));
            progressDialog.setCancelable(false);
        }
        progressDialog.show(requireFragmentManager(), "debug_setting_progress_dialog_tag");
    }

    @Override
    public void showSingleChoiceItem(SettingItem item) {

        // Opens a single-choice list for the item in the fragment container and adds it to the
        // back stack, so Back returns to this screen. Its dismissal reaches this fragment through
        // dismissSubject.
        DebugSettingSingleChoiceListFragment fragment = new DebugSettingSingleChoiceListFragment();

        fragment.setFragmentDismissListener(dismissSubject);

        Bundle arguments = new Bundle();
        arguments.putParcelable(PREDEFINED_SERVER_LIST_DATA_KEY, item);

        fragment.setArguments(arguments);
        requireFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.bbdebugsetting_fragment_container, fragment)
                .addToBackStack("DebugSettingComponentFragment")
                .commit();
    }
}
