/*
 * Hosts the course-detail screen: it resolves the course id from the launching activity's extras
 * or from saved state, builds its presenter and asks it to load that course. The presenter calls
 * back into the view methods, which show and dismiss a loading bar over the root frame. From stubs
 * inflated on first use, they show either a section list with an optional color bar or an empty
 * page. rootFrame and loadingBar must be set before the presenter starts, because
 * showLoadingProcess uses both.
 */
package com.melnofen.android.bbcourse.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailCommonContentViewHolder;
import com.melnofen.android.bbcourse.detail.view.holder.CourseDetailDescriptionViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.SectionDividerGroupAdapter;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.SectionDividerItemDecoration;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.jetbrains.annotations.NotNull;

public class CourseDetailsComponentFragment extends ComponentFragment implements CourseDetailContract.Viewer {

    public static final String COURSE_ID = "course_id";
    public FrameLayout rootFrame;
    public BbKitLoadingBar loadingBar;

    public ViewStub emptyPageStub;

    public ViewStub contentPageStub;

    public View colorBarView;

    public CourseDetailContract.Presenter presenter;

    /**
     * Stored URL-decoded when decoding succeeds; saved in onSaveInstanceState and restored on
     * recreation instead of being read again from the intent.
     */
    public String courseId;

    public RecyclerView courseDetailList;
    public SectionDividerGroupAdapter adapter;

    @Override
    public CourseDetailPresenter createPresenter() {
        // The data provider from getDataProvider is cast to CourseDetailsDataProvider, so the
        // screen relies on that provider type.
        return new CourseDetailPresenter(this, (CourseDetailsDataProvider) getDataProvider());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_detail_fragment_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        getToolbar().removeBackgroundShadow();
        rootFrame = (FrameLayout) view.findViewById(R.id.fl_root);
        loadingBar = new BbKitLoadingBar();
        setTitle(getResources().getString(R.string.bbcourse_detail_title));

        if (savedInstanceState == null) {
            // Extras come from the host activity's intent, not from fragment arguments.
            Bundle args = requireActivity().getIntent().getExtras();
            // The assignment inside the condition stores the raw id first, so if decoding fails
            // below, the undecoded value is kept; with no extras or an empty id the field stays as
            // it was.
            if (args != null && !StringUtil.isEmpty(courseId = args.getString(COURSE_ID))) {
                try {
                    // Decodes percent escapes and plus signs; for example, an extra of course%201
                    // becomes course 1.
                    courseId = URLDecoder.decode(args.getString(COURSE_ID), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logr.error("CourseDetailsComponentFragment", "Exception caught", e);
                }
            }
        } else {
            // 页面被系统回收后重新创建时才会走到这里
            courseId = savedInstanceState.getString(COURSE_ID);
        }
        presenter = (CourseDetailContract.Presenter) getPresenter();
        presenter.onViewCreated(courseId);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(COURSE_ID, courseId);
    }

    @Override
    public void showLoadingProcess() {
        loadingBar.showInTargetView(rootFrame);
    }

    @Override
    public void endLoadingProcess() {
        // Posts a runnable that delegates to the two-argument form, which defaults to showing the
        // container with an empty tip.
        rootFrame.post(new Runnable() {
            @Override
            public void run() {
                endLoadingProcess(true, "");
            }
        });
    }

    @Override
    public void endLoadingProcess(final boolean showContainer, String errorTip) {
        rootFrame.post(new Runnable() {
            @Override
            public void run() {
                // A posted runnable can run after teardown, so view changes are skipped once the
                // activity is gone or destroyed.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    Logr.error("CourseDetailsComponentFragment", "Activity has Destroyed");
                    return;
                }

                if (showContainer) {
                    rootFrame.setVisibility(View.VISIBLE);

                } else {
                    rootFrame.setVisibility(View.GONE);
                }
                // The loading bar is dismissed in both branches; only the frame visibility depends
                // on showContainer.
                loadingBar.dismiss();
            }
        });
    }

    @Override
    public void showCourseDetail(@NonNull Section rootSection, @Nullable String colorBarString) {
        // A ViewStub can be inflated only once, so this null check makes later calls reuse the
        // list and color bar found on the first call.
        if (contentPageStub == null) {
            contentPageStub = (ViewStub) rootFrame.findViewById(R.id.content_page_stub);
            View content = contentPageStub.inflate();
            courseDetailList = (RecyclerView) content.findViewById(R.id.rv_course_detail);
            courseDetailList.setLayoutManager(new LinearLayoutManager(getActivity()));
            colorBarView = content.findViewById(R.id.color_bar_view);
        }

        if (colorBarView != null) {
            // -1 marks no usable color: a null or empty string, or one that Color.parseColor
            // rejects, leaves it at -1 and the bar is hidden.
            int color = -1;
            if (!StringUtil.isEmpty(colorBarString)) {
                try {
                    color = Color.parseColor(colorBarString);
                } catch (IllegalArgumentException e) {
                    // An unparsable color hides the color bar
                    color = -1;
                }
            }
            if (color == -1) {
                colorBarView.setVisibility(View.GONE);
            } else {
                colorBarView.setVisibility(View.VISIBLE);
                colorBarView.setBackgroundColor(color);
            }
        }


        // Registers both view holder classes with the builder before build creates the manager
        // that the adapter uses.
        ViewHolderManager.Builder vhBuilder = new ViewHolderManager.Builder();
        vhBuilder.appendViewHolder(CourseDetailDescriptionViewHolder.class);
        vhBuilder.appendViewHolder(CourseDetailCommonContentViewHolder.class);

        adapter = new SectionDividerGroupAdapter(vhBuilder.build());
        adapter.add(rootSection);
        courseDetailList.setAdapter(adapter);
        SectionDividerItemDecoration decoration = new SectionDividerItemDecoration(getResources());
        courseDetailList.addItemDecoration(decoration);
    }


    @Override
    public void showEmptyPage() {
        // Inflates the empty page only on the first call; inflating the same stub again would
        // fail, because the stub leaves the hierarchy once inflated.
        if (emptyPageStub == null) {
            emptyPageStub = (ViewStub) rootFrame.findViewById(R.id.empty_page_stub);
            emptyPageStub.inflate();
        }
    }

}
