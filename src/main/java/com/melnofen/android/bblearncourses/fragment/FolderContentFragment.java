/*
 * Lists the items of one course folder, either as discussion threads or as outline objects, as an
 * argument flag decides. onCreate unpacks the folder bean and picks an adapter type, which it also
 * passes to the inherited container adapter. onViewCreated then builds the matching list adapter
 * from the folder's items. updateFolder later refills that same adapter from a newer folder bean,
 * and a click on the bottom create button opens a start-discussion layer for a result.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseFolderContainerAdapter;
import com.melnofen.android.bblearncourses.adapter.CourseOutlineObjectAdapter;
import com.melnofen.android.bblearncourses.adapter.DiscussionThreadAdapter;
import com.melnofen.android.bblearncourses.util.DiscussionHelper;
import com.melnofen.android.bblearncourses.util.FolderContentHelper;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureRequestCode;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents the folder list inside the folder layer.
 */
public class FolderContentFragment extends CourseBaseFragment
{

    private FolderBean folderBean;

    /**
     * Starts empty so the adapters get an empty list when there is no bean or it has no items.
     */
    private List<CourseOutlineObjectBean> items       = new ArrayList<>();
    private boolean                       isDiscussionFolder = false;

    private CourseOutlineObjectAdapter outlineAdapter;
    private DiscussionThreadAdapter    discussionAdapter;

    /**
     * Defaults to OUTLINE, which is what the container adapter is given when there are no
     * arguments.
     */
    private CourseFolderContainerAdapter.AdapterType adapterType = CourseFolderContainerAdapter.AdapterType.OUTLINE;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            folderBean = BundleUtil.getFromBundle(bundle, "extra_folder_bean", FolderBean.class);
            if (folderBean != null && folderBean.getItems() != null)
            {
                // The folder's own list is used as the item list, not a copy made here.
                items = folderBean.getItems();
            }
            isDiscussionFolder = bundle.getBoolean("extra_is_discussion_folder", false);
            if (isDiscussionFolder)
            {
                adapterType = CourseFolderContainerAdapter.AdapterType.DISCUSSION;
            }
        }
        else
        {
            Logr.error(getClass().getSimpleName(), "Can not get folder data from bundle.");
        }

        // Runs whether or not arguments were present, so the container adapter always gets a type.
        mFolderContainerAdapter.setAdapterType(adapterType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The default empty view is removed and the folder description is added before the list
        // adapter is set.
        FolderContentHelper.removeEmptyView(mListView);
        FolderContentHelper.addFolderDescription(mListView, folderBean);

        if (isDiscussionFolder)
        {
            // The discussion adapter receives the items through addAll, while the outline adapter
            // below is built with the list itself.
            discussionAdapter = new DiscussionThreadAdapter(getActivity(), R.layout.course_discussion_item);
            discussionAdapter.addAll(items);
            mListView.setAdapter(discussionAdapter);
        }
        else
        {
            outlineAdapter = new CourseOutlineObjectAdapter(getActivity(), items, null);
            mListView.setAdapter(outlineAdapter);
        }

    }

    @Override
    public void fetchInFolderData(FolderListViewContext listViewContext, boolean inCache)
    {
        // Only contexts that ask for detail trigger a reload; the loading indicator starts only
        // when the data is not already cached, so cached folders refresh without it.
        if (listViewContext.isNeedLoadDetail())
        {
            refreshTopFolderData(listViewContext);

            if (!inCache)
            {
                mFolderContainerAdapter.startLoading();
            }
        }
    }

    @Override
    public BbCustomAnimationView getFadeAnimationViewFromItem(View layoutItemView)
    {
        // Each row layout must contain this view as a circle-fade animation view, or the cast
        // fails.
        return (BbCustomAnimationViewCircleFade) layoutItemView.findViewById(R.id.outline_root_animation_view);
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        if (view.getId() == R.id.bottom_create_btn)
        {
            // Only the bottom create button is handled here; other clicks are left to the base
            // class.
            initFolderListViewContainer();
        }
    }

    private void initFolderListViewContainer()
    {
        // The new layer is modal and returns its result under the START_DISCUSSION ordinal;
        // folderBean must be set, since its id names the target folder.
        DiscussionBaseEditFragment startFragment = new StartDiscussionFragment();
        Bundle                     bundle        = new Bundle();
        bundle.putString("extra_course_id", mCourseId);
        bundle.putString("extra_discussion_folder_id", folderBean.getId());
        bundle.putString("extra_layer_title", getString(R.string.student_course_discussions_start_discussion_title));
        bundle.putBoolean("EXTRA_IS_MODAL", true);
        startFragment.setArguments(bundle);

        NavigationActivityStudent.getLayerConductor().addLayerForResult(startFragment, FeatureRequestCode.START_DISCUSSION.ordinal());
    }

    /**
     * Refills whichever adapter onViewCreated built, so it must run after the view exists.
     */
    public void updateFolder(FolderBean newFolderBean)
    {
        Logr.debug(getClass().getSimpleName(), "update folder");

        ArrayAdapter adapter = null;

        if (isDiscussionFolder)
        {
            adapter = discussionAdapter;
        }
        else
        {
            adapter = outlineAdapter;
        }

        // Clears first so items removed on the server disappear; an empty or missing item list
        // leaves the adapter empty.
        adapter.clear();

        if (CollectionUtil.isNotEmpty(newFolderBean.getItems()))
        {
            adapter.addAll(newFolderBean.getItems());
        }

        // The empty view is chosen from the new bean, and discussion folders get the create button
        // added to the container after it.
        FolderContentHelper.addFolderEmptyView(getActivity(),mListView, newFolderBean);

        if(isDiscussionFolder)
        {
            TextView btnCreate = DiscussionHelper.generateCreateButton(getActivity(), mFolderListViewContainer);
            DiscussionHelper.addCreateButton(btnCreate, mFolderListViewContainer, mListView, this);
        }
    }
}
