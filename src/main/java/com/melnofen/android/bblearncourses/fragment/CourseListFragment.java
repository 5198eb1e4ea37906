/*
 * Shows a course timeline's courses in a list with footers, where tapping a course either opens it
 * through an animated popup and then a course outline layer, or, in show/hide mode, toggles that
 * course's pending visibility. onViewCreated reads everything from the fragment arguments, records
 * footers in footerViews, builds the adapter and then calls applyListMode, which attaches or
 * detaches those footers for the mode. Pending toggles live in visibilityChanges, which is passed
 * to the adapter, until getEditCourses writes them into the beans. When show/hide is on, a layout
 * listener defers the FTUE dialog check until the list has laid out and any running FTUE has
 * ended. Results reach the host through OnShowHideEditStatusEnableListener.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseListAdapter;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum;
import com.melnofen.android.bblearncourses.view.CourseListItemOpenAnimationPopup;
import com.melnofen.android.bblearnshared.fragment.SiblingListFragment;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CourseArrangementDisplayListType;

public class CourseListFragment extends SiblingListFragment implements CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener {
    private CourseListAdapter adapter;
    private CourseTimelineBean courseTimeline;
    private List<View> footerViews;
    private View.OnLayoutChangeListener layoutChangeListener;
    private Bundle openDialogArguments;
    private CourseListItemOpenAnimationPopup openAnimationPopup;
    /**
     * Optional host callback; every call site checks it for null first.
     */
    private CourseListFragment.OnShowHideEditStatusEnableListener editStatusListener;
    private View showHideFooter;
    private boolean showHideOn = false;
    /**
     * Created only when show/hide is on. A key is present only after an odd number of taps on that
     * course, and its value is the visibility the user wants.
     */
    private HashMap<CourseBean, Boolean> visibilityChanges;
    private LayerConductor.ConductorState conductorState = LayerConductor.ConductorState.EXPANDED;
    /**
     * Count of hidden timeline entries; it drives the hidden-content footer text.
     */
    private int hiddenTimeLineCount;

    public void setOnShowHideEditStatusEnableListener(CourseListFragment.OnShowHideEditStatusEnableListener listener) {
        this.editStatusListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments bundle must be present, since getInt and getBoolean are called on it
        // directly.
        Bundle args = getArguments();
        courseTimeline= BundleUtil.getFromBundle(args, "extra_course_time_line",
                                                CourseTimelineBean.class);
        hiddenTimeLineCount = args.getInt("extra_course_hidden_time_line_count");
        showHideOn = args.getBoolean("extra_course_show_hide_on");
        CourseConstantEnum.CourseListMode listMode = CourseConstantEnum.CourseListMode.getTypeFromValue(
                args.getInt("extra_course_list_mode"));
        footerViews = new ArrayList<>(4);
        if(showHideOn) {
            visibilityChanges = new HashMap<CourseBean, Boolean>();
            // Runs on every layout until the FTUE check is run or deferred, so the FTUE check
            // happens once the list has real rows and positions.
            layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    waitForFtueThenShow();
                }
            };
            // Registered on the list view so the FTUE check waits until rows have positions; it is
            // removed again in waitForFtueThenShow or showFtueDialogIfNeeded.
            mListView.addOnLayoutChangeListener(layoutChangeListener);
        }

        // Footers are built only when the list carries none. This keeps a second show/hide or
        // empty-data footer off a list that already has footers; the timeline's course list must
        // be non-null here.
        if(mListView.getFooterViewsCount() == 0) {
            updateFooterForCourses(courseTimeline.getCourses());
        }
        // Runs on every call, because addHiddenContentFooter removes any earlier hidden-content
        // footer itself.
        addHiddenContentFooter();
        ArrayList arrangementDisplay = (ArrayList) BundleUtil.getFromBundle(args, "extra_course_arrangement_display_list", new CourseArrangementDisplayListType(this).getType());
        adapter = new CourseListAdapter(getActivity(), R.layout.course_list_item, courseTimeline, visibilityChanges);
        adapter.setCourseArrangementDisplayResults(arrangementDisplay);
        adapter.setCourseListMode(listMode);
        setListAdapter(adapter);
        // Footers collected above are only recorded at this point; this call is what attaches them
        // in DEFAULT mode.
        applyListMode(listMode);
    }

    /**
     * Builds the show/hide footer only when show/hide is on; it reports how many courses are
     * hidden and opens edit mode on tap.
     */
    private void addShowHideFooter() {
        if(showHideOn) {
            showHideFooter = getActivity().getLayoutInflater().inflate(R.layout.course_list_show_hide_footer, null);
            int hiddenCount = 0;
            if(CollectionUtil.isNotEmpty(courseTimeline.getCourses())) {
                for(CourseBean courseBean : courseTimeline.getCourses()) {
                    // Adds one for each course that is not visible; with three courses of which
                    // two are hidden, the count ends at 2.
                    hiddenCount = courseBean.isVisible() ?  hiddenCount : ++hiddenCount;
                }
            }
            // Zero gets its own string and the course_show icon. Any other count goes through the
            // plurals resource, so 2 selects the quantity form for 2 and is also the format
            // argument.
            String hiddenCountString = hiddenCount == 0 ? getString(R.string.course_show_item_msg_hidden_count_0) : getResources().getQuantityString(R.plurals.course_show_item_msg_hidden_count, hiddenCount, hiddenCount);
            ((TextView)showHideFooter.findViewById(R.id.hidden_count)).setText(hiddenCountString);
            ((ImageView)showHideFooter.findViewById(R.id.show_hide_icon)).setImageResource(hiddenCount == 0 ? R.drawable.course_show : R.drawable.course_hide);
            // Only recorded here; the footer is attached later by applyListMode.
            trackFooterView(showHideFooter);
            showHideFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(editStatusListener != null) {
                        editStatusListener.onShowHideEditStatusEnable();
                    }
                }
            });
        }
    }

    private void addHiddenContentFooter() {
        // Looks for an earlier hidden-content footer among the list's views so it can be replaced
        // rather than duplicated.
        View existedFooterView = mListView.findViewById(R.id.course_hidden_content);
        if (existedFooterView != null) {
            mListView.removeFooterView(existedFooterView);
        }
        // The footer appears only with at least one hidden timeline entry and when the timeline's
        // local period equals the ordinal of CURRENT_TERM_MOST_RECENT.
        if(hiddenTimeLineCount >= 1 && courseTimeline.getLocalPeriod() == CourseConstantEnum.CourseLocalPeriod.CURRENT_TERM_MOST_RECENT.ordinal()) {
            View hiddenContentFooter = getActivity().getLayoutInflater().inflate(R.layout.course_hidden_content_footer, null);
            TextView textView = (TextView) hiddenContentFooter.findViewById(R.id.course_hidden_content_textview);
            String hiddenContentPrefix = getResources().getQuantityString(R.plurals.course_timeline_hidden_content_prefix, hiddenTimeLineCount, hiddenTimeLineCount);
            // The plural prefix, such as the form for 3 entries, is inserted into the
            // course_timeline_hidden_content format string.
            String hiddenContentPrefixWithFormat = String.format(getString(R.string.course_timeline_hidden_content), hiddenContentPrefix);
            textView.setText(hiddenContentPrefixWithFormat);
            trackFooterView(hiddenContentFooter);
        }
    }

    private void updateFooterForCourses(ArrayList<CourseBean> courses) {
        LayoutInflater inflater =  getActivity().getLayoutInflater();
        // A non-empty list gets the show/hide footer, but only if show/hide is on. An empty list
        // gets the no-data footer instead, so both are never added together.
        if(courses.size() > 0) {
            addShowHideFooter();
        }
        else {
            //currently no data,show nodata view
            View noDataView = inflater.inflate(R.layout.course_list_empty_item, null);
            trackFooterView(noDataView);
        }
    }

    private void trackFooterView(View view) {
        // Skips a view that is already recorded, so applyListMode never sees it twice.
        if(!footerViews.contains(view)) {
            footerViews.add(view);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View itemView, int position, long id) {
        // Positions include header rows, so course indexes are position minus headerCount.
        int headerCount = mListView.getHeaderViewsCount();
        // With 1 header and 5 courses, positions 6 and above are footers and are ignored.
        if (position >= headerCount + courseTimeline.getCourses().size()) {
            // click footer view
            return;
        }
        // A tap is ignored while an open animation is still on screen.
        if (openAnimationPopup != null && openAnimationPopup.isShowing()) {
            return;
        }
        // Guards against the adapter holding fewer rows than the timeline's course list.
        if (position - headerCount >= adapter.getCount()) {
            return;
        }
        CourseBean item = adapter.getItem(position - headerCount);
        if(showHideOn && adapter.getCourseListMode() == CourseConstantEnum.CourseListMode.SHOW_HIDE ) {
            // The first tap records the opposite of the bean's visibility, and a second tap
            // removes the entry, which restores the original state.
            if(visibilityChanges.containsKey(item)) {
                visibilityChanges.remove(item);
            } else {
                visibilityChanges.put(item, !item.isVisible());
            }
            // This is the effective visibility: the pending value if the course has one, otherwise
            // the bean's own value.
            boolean currentVisible = visibilityChanges.containsKey(item) ? visibilityChanges.get(item) : item.isVisible();
            adapter.setEditItemChecked(currentVisible, itemView, item);
            if (editStatusListener != null) {
                // Tells the host whether any pending change remains, for example to enable a save
                // action.
                editStatusListener.onCoursesVisibilityChanged(!CollectionUtil.isEmpty(visibilityChanges));
            }
            return;
        }
        int courseColor = getResources().getColor(R.color.light_grey);
        // Kept in a field so onDialogShown can open the outline after the popup has appeared.
        openDialogArguments = new Bundle();
        openDialogArguments.putString("extra_course_id", item.getId());
        openDialogArguments.putString("EXTRA_TITLE", item.getName());
        if (adapter != null) {
            courseColor = adapter.getCourseColor(item);
            openDialogArguments.putInt("extra_course_color", courseColor);
        }
        openAnimationPopup = new CourseListItemOpenAnimationPopup(getActivity());
        openAnimationPopup.setICourseListItemOpenDialogListener(this);
        View courseNameView = itemView.findViewById(R.id.course_content_root_container);
        if (courseNameView == null) {
            Logr.error("Course List Item Content Is Null !!!");
            return;
        }

        View courseImageView = itemView.findViewById(R.id.instructor_avatar);

        // The rectangle is in list coordinates. Top and bottom are offset by the layer header
        // height, but left and right are not. With an item top of 200, a content top of 10 and a
        // header of 56, the top is 266.
        int left = itemView.getLeft() + courseImageView.getLeft();
        int courseContentTop = courseNameView.getTop() + itemView.getTop();
        int top = courseContentTop + getResources().getDimensionPixelSize(R.dimen.layer_header_height);
        int bottom = itemView.getBottom() + getResources().getDimensionPixelSize(R.dimen.layer_header_height);
        int right = courseNameView.getRight();

        RectF boundInList = new RectF(left, top, right, bottom);

        openAnimationPopup.show(mListView, boundInList, item.getName(), courseColor, getActivity().getWindow());
    }


    /**
     * Opens the course as a new layer that receives the course id, title and color chosen in
     * onListItemClick.
     */
    private void openCourseOutline(Bundle dialogArguments) {
        LayerConductor layerConductor = NavigationActivityBase.getLayerConductor();
        CourseOutlineViewPagerFragmentWithLoading courseOutlineViewPagerFragment = new CourseOutlineViewPagerFragmentWithLoading();
        courseOutlineViewPagerFragment.setArguments(dialogArguments);
        layerConductor.addLayer(courseOutlineViewPagerFragment);
    }

    @Override
    public boolean onBackKey() {
        boolean handled = false;
        // Back first closes an open popup. In show/hide mode back is consumed without leaving the
        // mode, and otherwise it is left unhandled.
        if ((openAnimationPopup != null && openAnimationPopup.isShowing())) {
            openAnimationPopup.dismiss();
            openAnimationPopup = null;
            handled = true;
        } else if(showHideOn && adapter.getCourseListMode() == CourseConstantEnum.CourseListMode.SHOW_HIDE) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDialogShown() {
        if (null != openDialogArguments) {
            openCourseOutline(openDialogArguments);
        }
    }

    public void resetToTop() {
        smoothScrollBy(Integer.MIN_VALUE);
    }

    public void setShowHideEditStatus(CourseConstantEnum.CourseListMode mode) {
        // Switching mode discards pending toggles. Asking for the current mode changes nothing, so
        // pending toggles survive.
        if(mode != adapter.getCourseListMode()) {
            visibilityChanges.clear();
            adapter.setCourseListMode(mode);
            applyListMode(mode);
        }
    }

    /**
     * Writes each pending visibility into its bean and returns only the beans that changed, or
     * null when nothing is pending. The map is not cleared, so a second call finds every entry
     * already applied and returns an empty list.
     */
    public ArrayList<CourseBean> getEditCourses() {
        if(CollectionUtil.isNotEmpty(visibilityChanges)) {
            ArrayList<CourseBean> returnValue = new ArrayList<>();
            for(CourseBean course : visibilityChanges.keySet()) {
                boolean visible = visibilityChanges.get(course);
                if(course.isVisible() != visible) {
                    course.setIsVisible(visible);
                    returnValue.add(course);
                }
            }
            return returnValue;
        } else {
            return null;
        }
    }

    private void applyListMode(CourseConstantEnum.CourseListMode mode) {
        if(mListView != null) {
            switch (mode) {
                case DEFAULT:
                    for (View view : footerViews) {
                        // The parent check keeps a footer that is already attached from being
                        // added a second time.
                        if(view.getParent() == null) {
                            mListView.addFooterView(view);
                        }
                    }
                    // DEFAULT mode shows the footers and adds divider-height bottom padding.
                    // SHOW_HIDE mode removes every tracked footer and the padding.
                    mListView.setPadding(0,0,0, getResources().getDimensionPixelOffset(R.dimen.shared_sibling_list_view_divider_height));
                    break;
                case SHOW_HIDE:
                    for (View view : footerViews) {
                        mListView.removeFooterView(view);
                    }
                    mListView.setPadding(0,0,0,0);
                    break;
            }
        }
    }

    private void waitForFtueThenShow() {
        // While an FTUE is showing, layout callbacks stop and the check waits for the FTUE end
        // callback; otherwise the check runs right away.
        if(FtueManager.getInstance().isShowing()) {
            if(layoutChangeListener != null) {
                mListView.removeOnLayoutChangeListener(layoutChangeListener);
            }
            FtueManager.getInstance().addOnFtueStateChangedListener(new FtueManager.OnFtueStateChangedListener() {
                @Override
                public void onFtueShow() {
                }

                @Override
                public void onFtueEnd() {
                    showFtueDialogIfNeeded();
                }
            });
        } else {
            if(mListView != null) {
               showFtueDialogIfNeeded();
            }
        }
    }

    private void showFtueDialogIfNeeded() {
        // Removing the listener makes the check run once rather than on every layout.
        if(layoutChangeListener != null) {
            mListView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        // Needs the host listener, at least one course row among the laid-out children, and a
        // show/hide footer.
        if(editStatusListener != null && mListView.getChildCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount() > 0 && showHideFooter != null) {
            int last = mListView.getLastVisiblePosition();
            int footerPosition = mListView.getPositionForView(showHideFooter);
            boolean connectedCorrectly = showHideFooter.getParent() == mListView;
            // The footer counts as visible only when it is attached to this list and within the
            // visible range. With the footer at position 8 and the last visible position at 6,
            // this gives false.
            editStatusListener.showFtueDialog(connectedCorrectly && last >= footerPosition, isOnTheTop());
        }
    }

    /**
     * Host callbacks for pending-change state, entering edit mode and showing the FTUE dialog.
     */
    public interface OnShowHideEditStatusEnableListener {
        public abstract void onCoursesVisibilityChanged(boolean isChanged);

        public abstract void onShowHideEditStatusEnable();

        public abstract void showFtueDialog(boolean isFooterVisible, boolean isAtTopOfList);
    }
}
