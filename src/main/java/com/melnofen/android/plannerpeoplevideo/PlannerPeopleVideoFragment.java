/*
 * Host fragment for the video screen. On creation it lets the sensor choose the orientation and
 * turns the activity's content container black. When the view is ready, it passes the argument
 * values and any saved presenter state to the presenter, which checks the URL and calls back
 * initDocument. That method replaces any child tagged "documentFragment" with a new
 * CustomVideoFragment in the document holder. Presenter state is saved and restored through the
 * "saved_presenter_states" key.
 */
package com.melnofen.android.plannerpeoplevideo;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.plannerpeoplevideo.bbfileview.content.ContentBaseDocumentFragment;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public class PlannerPeopleVideoFragment extends ComponentFragment<PlannerPeopleVideoPresenter> implements PlannerPeopleVideoViewer {

    private ContentBaseDocumentFragment documentFragment;
    public static final String KEY_FILE_MODEL = "file_model";

    @Override
    protected PlannerPeopleVideoPresenter createPresenter() {
        return new PlannerPeopleVideoPresenter(this, getDataProvider());
    }

    @Override
    protected String getScreenTag() {
        return PlannerPeopleVideoComponent.COMPONENT_NAME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // The container belongs to the activity, so the colour change covers the whole content
        // area, not just this fragment's view; nothing changes when the activity has no such view.
        View view = activity.findViewById(R.id.activity_component_content_fl);
        if (view != null) {
            view.setBackgroundResource(R.color.bbkit_black);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FrameLayout contentLayout = new FrameLayout(getActivity());
        inflateContentLayout(inflater, contentLayout);
        return contentLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onViewCreated reads back after recreation.
        outState.putSerializable("saved_presenter_states", mPresenter.onSaveState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, Object> savedStates = null;
        if (savedInstanceState != null) {
            // Null on first creation, so the presenter then gets no saved states.
            savedStates = (HashMap<String, Object>) savedInstanceState.get("saved_presenter_states");
        }

        final Bundle bundle = getArguments();
        String title = null;
        String url = null;
        String totalLength = null;
        if (null != bundle) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            totalLength = bundle.getString("total_length");
        }
        mPresenter.onViewPrepared(savedStates, title, url, totalLength);
    }

    private void inflateContentLayout(LayoutInflater inflater, ViewGroup container) {
        // The new FrameLayout is cleared without a layout pass, and then the screen's layout is
        // inflated straight into it; after that the toolbar shadow is removed.
        container.removeAllViewsInLayout();
        inflater.inflate(R.layout.bbplanner_people_video_fragment, container);
        getToolbar().removeBackgroundShadow();

    }

    @Override
    public void initDocument(FileModel fileModel, String page) {
        // The page string becomes the toolbar title; the presenter passes the video title here.
        setTitle(page);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();

        // After recreation, the restored child is found by this tag and removed in the same
        // transaction that adds the new one, so only one video fragment sits in the holder.
        documentFragment = (ContentBaseDocumentFragment) fm.findFragmentByTag("documentFragment");
        if (null != documentFragment) {
            tran.remove(documentFragment);
        }

        documentFragment = new CustomVideoFragment();
        if (null != documentFragment) {
            // The child gets this fragment's arguments, so it sees the same title, url and
            // total_length keys. It also gets flags to hide the header, force the pause/play
            // button and play once prepared, plus the file model under KEY_FILE_MODEL.
            Bundle bundle = getArguments();
            bundle.putBoolean("arg_hide_header_layout", true);
            bundle.putBoolean("arg_force_enable_pause_play_button", true);
            bundle.putBoolean("arg_play_when_prepared", true);
            BundleUtil.saveIntoBundle(bundle, KEY_FILE_MODEL, fileModel);
            documentFragment.setArguments(bundle);
            tran.add(R.id.document_holder, documentFragment, "documentFragment");
        }
        tran.commit();
    }
}
