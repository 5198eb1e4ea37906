/*
 * Lists a document's attachments, taking the document and course beans from the fragment
 * arguments. If the document needs its details loaded, fetchData first refreshes it through
 * CourseOutlineObjectRefreshHelper, with this fragment as the listener. Otherwise the adapter is
 * built at once. The refresh callbacks share the error fields: onRefreshFailed stores them, and a
 * null result in onRefreshFinished reports them. Resume, pause and destroy are passed on to the
 * adapter and its web view.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.adapter.ContentAttachmentAdapter;
import com.melnofen.android.bbstudentshared.service.CourseOutlineObjectRefreshHelper;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

/**
 * Fragment used to display attachment list of document
 */
public class ContentViewerAttachmentFragment extends LayerFragmentWithLoading implements CourseOutlineObjectRefreshHelper.OnRefreshListener{

    /**
     * Read from the arguments; onRefreshFinished replaces it when the refresh returns a
     * DocumentBean.
     */
    private DocumentBean document;

    private RecyclerView attachmentList;

    private TextView headerTitle;

    private ContentAttachmentAdapter attachmentAdapter;

    private ViewGroup contentContainer;

    private CourseBean course;

    /**
     * Stays the unknown-error code unless onRefreshFailed stores a specific one.
     */
    private int errorCode = ResponseStatusEnum.SC_UNKNOWN_ERROR.value();

    private String errorMessage;

    private CourseOutlineObjectRefreshHelper refreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shared_content_viewer_attachment_fragment_layout,
                container, false);


        attachmentList = (RecyclerView) rootView.findViewById(R.id.content_attachment_list);
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        attachmentList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        attachmentList.setLayoutManager(layoutManager);

        // Without arguments, document and course stay null, but fetchData and populateHeaderView
        // read document.
        Bundle bundle = getArguments();
        if (bundle != null) {
            document = BundleUtil.getFromBundle(bundle,
                    "extra_document_bean", DocumentBean.class);

            course = BundleUtil.getFromBundle(bundle,
                    "extra_course_bean", CourseBean.class);
        }

        return rootView;
    }

    @Override
    public void fetchData() {
        // A stale document also needs course, since its id selects what to refresh.
        if(document.isNeedLoadDetail()) {
            String courseId = course.getId();
            Logr.debug("DocumentBean is stale, refresh with courseId <" + courseId + ">");
            // The adapter is built later, in onRefreshFinished.
            refreshHelper = new CourseOutlineObjectRefreshHelper(this);
            refreshHelper.refreshCourseOutlineObjectRefreshed(courseId, document);
        } else {
            Logr.debug("DocumentBean is fresh");
            setUpAdapter();
            this.setSilence(true);
        }
        // Runs on both paths; on the refresh path the list has no adapter yet.
        super.fetchData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same view id as attachmentList, so getContentView returns the list itself.
        contentContainer = (ViewGroup) view.findViewById(R.id.content_attachment_list);

        mLayerHeader.initialize();
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);

        this.headerTitle = (TextView) headerView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_title);
        // Shows the argument title first; onRefreshFinished updates it if a refreshed document
        // arrives.
        headerTitle.setText(document.getTitle());
    }

    @Override
    public void onRefreshFinished(CourseOutlineObjectBean courseOutlineObjectBean) {
        // A null result reports the error stored by onRefreshFailed, or the unknown code with a
        // null message if none was stored.
        if(courseOutlineObjectBean == null) {
            this.onResponseError(errorCode, errorMessage);
            return;
        }

        // Only a DocumentBean replaces the document; any other type keeps the current one, but the
        // adapter is still rebuilt.
        if(courseOutlineObjectBean != null && courseOutlineObjectBean instanceof DocumentBean) {
            this.document = (DocumentBean) courseOutlineObjectBean;
            this.headerTitle.setText(document.getTitle());
        }

        setUpAdapter();
        this.hideLoadingView(true);
        this.setSilence(true);
    }

    @Override
    public boolean onRefreshFailed(int error, String errorMessage) {
        errorCode = error;
        // The stored values are used only if onRefreshFinished later receives null.
        this.errorMessage = errorMessage;
        return false;
    }

    private void setUpAdapter() {
        // A new adapter is built from the current course and document, so after a refresh it shows
        // the refreshed bean.
        attachmentAdapter = new ContentAttachmentAdapter(getActivity(), course, document);

        attachmentList.setAdapter(attachmentAdapter);
    }

    @Override
    public View getContentView() {
        return contentContainer;
    }

    @Override
    public boolean isWithoutCacheData() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter stays null until setUpAdapter runs, for example while a refresh is pending.
        if (attachmentAdapter != null) {
            attachmentAdapter.getContentWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (attachmentAdapter != null) {
            attachmentAdapter.getContentWebView().onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is destroyed before super.onDestroy.
        if (attachmentAdapter != null) {
            attachmentAdapter.destroy();
        }
        super.onDestroy();
    }
}
