/*
 * Hosts a folder's content inside a layer with a header title and a loading view. fetchData asks
 * the courses service for the folder; that response sends a refresh request for the same object
 * and either creates a FolderContentFragment, the first time, or updates it. The refresh response
 * hides the loading view and updates content and title. Service handlers live from onCreate to
 * onDestroy, EventBus registration from onAttach to onDetach, and thread-deleted or new-thread
 * events trigger a refresh.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.app.Activity;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.event.StartNewThreadEvent;
import com.melnofen.android.bblearncourses.event.ThreadDeletedEvent;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FolderOutlineServiceHandler;

public class FolderLayerFragment extends LayerFragmentWithLoading
{
    private CoursesService coursesService;

    /**
     * Read from the arguments; folderId must be non-null before fetchData or refreshFolder, since
     * both call hashCode on it.
     */
    private String courseId;
    private String folderId;
    private String title;
    private boolean isDiscussionFolder;

    /**
     * Null until the first get response arrives; later responses update this instance instead of
     * adding another.
     */
    private FolderContentFragment contentFragment;

    /**
     * Kept so refreshed folder titles can replace the argument title.
     */
    private TextView headerTitleView;

    /**
     * A single handler serves both the get and refresh actions, which route to onOutlineResponse
     * and onOutlineRefresh respectively.
     */
    private FolderOutlineServiceHandler outlineHandler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            courseId = bundle.getString("extra_course_id");
            folderId = bundle.getString("extra_folder_id");
            // A missing title becomes an empty string, so the header never receives null from the
            // arguments.
            title =  bundle.getString("extra_course_title", "");
            isDiscussionFolder = bundle.getBoolean("extra_is_discussion_folder", false);
        }

        coursesService = ServiceManagerBase.getInstance().get(CoursesService.class);
        outlineHandler = new FolderOutlineServiceHandler(this, null);
        // Registered in onCreate, before fetchData can issue a request, and removed in onDestroy.
        coursesService.addHandler(CoursesServiceCallbackActions.GET_OUTLINE_OBJECT_BY_ID, outlineHandler);
        coursesService.addHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, outlineHandler);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Registration spans attach to detach, so thread events are only handled while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach()
    {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.folder_layer_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void populateHeaderView(View headerView)
    {
        super.populateHeaderView(headerView);

        headerTitleView = (TextView) headerView.findViewById(R.id.layer_header_title);
        headerTitleView.setText(title);
    }

    @Override
    public void fetchData()
    {
        super.fetchData();

        // The folder id's hash is the request id, so the get and refresh requests for one folder
        // share the same id.
        int requestId = folderId.hashCode();
        coursesService.getOutlineObjectById(outlineHandler.getId(), courseId, folderId, Constants.CourseOutlineType.FOLDER.value(), requestId);
    }

    private void refreshFolder()
    {
        int requestId = folderId.hashCode();
        coursesService.refreshOutlineObjectById(outlineHandler.getId(), courseId, folderId, Constants.CourseOutlineType.FOLDER.value(), requestId);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        coursesService.removeHandler(CoursesServiceCallbackActions.GET_OUTLINE_OBJECT_BY_ID, outlineHandler);
        coursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, outlineHandler);
    }

    /**
     * No content view is returned; content is supplied by the child fragment placed in the
     * container.
     */
    @Override
    public View getContentView()
    {
        return null;
    }

    @Override
    public boolean isWithoutCacheData()
    {
        return false;
    }

    public static void onOutlineResponse(FolderLayerFragment inst, CoursesServiceSdk$OutlineObjectResponse response, long requestId)
    {
        inst.applyOutlineResponse(response, requestId);
    }

    private void applyOutlineResponse(CoursesServiceSdk$OutlineObjectResponse response, long requestId)
    {
        // The response object is cast to FolderBean, so this path expects folder outline objects
        // only.
        FolderBean result = (FolderBean) response.getOutlineObjectBean();

        // Each get response triggers a refresh of the same outline object, using the id and type
        // echoed in the response and its id's hash as the request id, so cached data shown first
        // is followed by fresh data.
        coursesService.refreshOutlineObjectById(outlineHandler.getId(),
                courseId, response.getCourseOutlineId(), response.getCourseOutlineType(), response.getCourseOutlineId().hashCode());

        // The first response creates the child fragment; any later one updates it.
        if (contentFragment == null)
        {
            showFolderContent(result);
        }
        else
        {
            updateFolderHeader(result);
        }
    }

    public static void onOutlineRefresh(FolderLayerFragment inst, CoursesServiceSdk$OutlineObjectResponse response, long requestId)
    {
        inst.applyOutlineRefresh(response, requestId);
    }

    private void applyOutlineRefresh(CoursesServiceSdk$OutlineObjectResponse response, long requestId)
    {
        FolderBean result = (FolderBean) response.getOutlineObjectBean();

        // The loading view slides out only on the refresh response, not on the first get response.
        mLoadingView.slideOut(true);

        updateFolderHeader(result);
    }

    private void showFolderContent(FolderBean bean)
    {
        contentFragment = new FolderContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        // The child is told to hide the course outline header and is given an empty section name.
        bundle.putBoolean("extra_course_outline_header_visibility", false);
        bundle.putString("extra_section_name", "");
        bundle.putBoolean("extra_is_discussion_folder", isDiscussionFolder);
        // The whole folder bean travels in the arguments, where FolderContentFragment reads it
        // under the same key.
        BundleUtil.saveIntoBundle(bundle, "extra_folder_bean", bean);
        contentFragment.setArguments(bundle);

        // Added through the child fragment manager into folder_content_container of this layer's
        // layout.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.folder_content_container, contentFragment);
        transaction.commit();
    }

    /**
     * A null bean leaves everything unchanged; otherwise contentFragment must already exist, and
     * the title changes only once the header view has been populated.
     */
    private void updateFolderHeader(FolderBean folderBean)
    {
        if(folderBean != null)
        {
            contentFragment.updateFolder(folderBean);

            if (headerTitleView != null)
            {
                title = folderBean.getTitle();
                headerTitleView.setText(title);
            }
        }
    }

    /**
     * A deleted thread changes the folder's list, so the folder is refreshed rather than edited
     * locally.
     */
    @Subscribe
    public void onEventMainThread(ThreadDeletedEvent event)
    {
        Logr.debug(getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());
        refreshFolder();
    }

    /**
     * A newly started thread is picked up the same way, through a refresh of the folder.
     */
    @Subscribe
    public void onEventMainThread(StartNewThreadEvent event)
    {
        Logr.debug(getClass().getSimpleName() + " on event: " + event.getClass().getSimpleName());
        refreshFolder();
    }

}
