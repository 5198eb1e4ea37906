/*
 * Edit-mode screen that lists a term's course cards and lets the user toggle each course's hidden
 * state. createFragment wraps the term in a data provider and stores header height, edit
 * permission and organisation flag in the arguments, from which the presenter is built. A
 * permitted click goes to the presenter, which calls back notifyCheckedDataChanged to flip the
 * card in the adapter and report edited ids to the mode switcher. Edited ids and allowEdit survive
 * recreation through saved state, and allowEdit also follows CourseBaseItemEditEvent posts on the
 * EventBus.
 */
package com.melnofen.android.bbcourse.list.edit;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBaseFragment;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.event.CourseBaseItemEditEvent;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.OrganizationUtil;
import com.melnofen.android.bbcourse.util.TermUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CourseListProvider;

public class CourseListEditFragment extends CourseListBaseFragment<CourseListEditPresenterImpl, CourseListEditAdapter> implements CourseListEditViewer, CourseListBaseAdapter.OnRecyclerViewItemClickListener {

    /**
     * Gates clicks in onItemClick; starts true in onCreate and is then replaced by saved state or
     * by edit events.
     */
    public boolean allowEdit;

    public Term term;

    public static CourseListEditFragment createFragment(Term term, ModeSwitcher modeSwitcher, int headerHeight, boolean organisation) {
        CourseListEditFragment fragment = new CourseListEditFragment();
        fragment.setModeSwitcher(modeSwitcher);
        if (term != null) fragment.term = TermUtil.cloneTerm(term);
        Term clonedTerm = fragment.getTerm();
        // createPresenter hands mCourseListDataProvider to the presenter, so a provider is set
        // here before the fragment is shown.
        fragment.setCourseListDataProvider(new CourseListProvider(clonedTerm, 1));
        Bundle arguments = new Bundle();
        arguments.putInt("extra_header_view_height", headerHeight);
        // The argument is always true here; onCreate reads the saved-state value under the same
        // key instead.
        arguments.putBoolean("list_allow_edit", true);
        OrganizationUtil.putOrganization(arguments, organisation);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public CourseListEditAdapter createAdapter() {
        CourseListEditAdapter adapter = new CourseListEditAdapter(getActivity(), (CourseListBasePresenter) mPresenter);
        // The decoration already exists at this point because the adapter constructor builds it.
        getContentView().addItemDecoration(adapter.getItemDecoration());
        return adapter;
    }

    @NonNull
    @Override
    public CourseListEditPresenterImpl createPresenter() {
        return new CourseListEditPresenterImpl(this, mCourseListDataProvider, OrganizationUtil.isOrganization(getArguments()));
    }

    @Override
    public Term getTerm() {
        return term;
    }

    @Subscribe
    public void handleItemClickEvent(CourseBaseItemEditEvent event) {
        if (event != null) allowEdit = event.isAllowClick();
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        setHeaderView(R.layout.course_list_header_layout , R.id.course_timeline_header_text);
        // The height passed to createFragment is applied only when a header view exists and
        // arguments are present.
        if (hasHeader() && getArguments() != null) {
            ViewGroup.LayoutParams params = getHeaderView().getLayoutParams();
            params.height = getArguments().getInt("extra_header_view_height");
        }
        getContentView().setBackgroundColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_bg_grey));
        // Padding follows the orientation at creation; onConfigurationChanged updates it
        // afterwards.
        setUpPadding(!DeviceUtil.isPortrait(getContentView().getContext()));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void notifyCheckedDataChanged(List<String> editedCourseIds) {
        // The adapter flips the hidden flag at its recorded position before the mode switcher
        // receives the edited ids.
        mAdapter.updateSeletedItems();
        mModeSwitcher.notifyItemSelected(editedCourseIds);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // Values 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT; any
        // other value leaves the padding unchanged.
        if (orientation == 2 || orientation == 1) setUpPadding(orientation == 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allowEdit = true;
        if (savedInstanceState != null) {
            allowEdit = savedInstanceState.getBoolean("list_allow_edit");
            // Puts the saved edited ids back into the presenter, so restore() can later reapply
            // them to a fresh term.
            CourseListEditPresenterImpl presenter = (CourseListEditPresenterImpl) getPresenter();
            presenter.restoreEditList(savedInstanceState.getStringArrayList("edited_course_list"));
        }

        // Paired with unregister in onDestroy, so handleItemClickEvent receives events for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFavoriteItemClick(HashMap<String, Boolean> favoriteMap) {
    }

    @Override
    public void onItemClick(View view, int position) {
        if (allowEdit) {
            ((CourseListEditPresenterImpl) mPresenter).updateItemStatusChanged(position);
        }
    }

    @Override
    public void onMoreItemClick(String courseId, CourseCard card) {
    }

    @Override
    public void onMoreItemTabletClick(String courseId, View view, CourseCard card) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        CourseListEditPresenterImpl presenter = (CourseListEditPresenterImpl) getPresenter();
        outState.putStringArrayList("edited_course_list", presenter.getEditedCoursesIdList());
        outState.putBoolean("list_allow_edit", allowEdit);
    }

    /**
     * Reapplies pending edits to a new term: the term is stored, cards named in the edited id list
     * have their hidden flag flipped, the provider is updated if needed, and init pushes the list
     * and title to the view. Flipping comes before init so the list is first drawn with the edits
     * in place.
     */
    public void restore(@NonNull Term term) {
        if (term != null) this.term = TermUtil.cloneTerm(term);
        if (getPresenter() != null) {
            ((CourseListEditPresenterImpl) getPresenter()).restoreHiddenState(this.term);
            ((CourseListEditPresenterImpl) getPresenter()).restoreDataProviderIfNeed(this.term);
            ((CourseListEditPresenterImpl) getPresenter()).init();
        }
    }

    public void setUpPadding(boolean isLandscape) {
        int padding;
        if (isLandscape) padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_landscape_viewpager_padding);
        else padding = getResources().getDimensionPixelSize(R.dimen.courses_time_line_portrait_viewpager_padding);

        // Turning off clip-to-padding lets rows draw into the side padding rather than being cut
        // at its edge.
        getContentView().setClipToPadding(false);
        getContentView().setPadding(padding, 0, padding, 0);
    }

    @Override
    public void updateCourseList(@NonNull Term term) {
        mAdapter.refreshCourseCardList(term);
    }

    @Override
    public void updateTitle(String title) {
        updateHeaderText(title);
    }
}
