/*
 * ViewPager adapter that shows one CourseListNormalFragment page per term, kept in the terms list.
 * Each page is built in getItemImpl from its term, the mode switcher and the presenter's
 * organization flag and event filter id. dataUpdated replaces the term list and passes each
 * matching term to the already attached fragments through restore. It then notifies the pager.
 * Because getItemPosition reports every page as gone, each notify recreates all pages.
 * restoreStateDelegate sets the mode switcher and filter id again on fragments that were restored
 * from saved state.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseTimelineAdapter extends VerticalViewPagerAdapter<List<? extends Term>, CourseListNormalFragment> {
  /**
   * The position in this list is the page index. It holds exactly the list from the latest
   * dataUpdated call.
   */
  public final ArrayList terms = new ArrayList();
  public final CourseTimelineComponentFragmentPresenter presenter;
  public final ModeSwitcher modeSwitcher;

  public void dataUpdated(@NonNull List<? extends Term> list) {
    // The list is cleared before copying, so getRealCount and getPageTitle reflect only the new
    // list.
    this.terms.clear();
    this.terms.addAll(list);
    List verticalScrollableChildComponents = this.getVerticalScrollableChildComponents();
    if (verticalScrollableChildComponents != null && verticalScrollableChildComponents.size() > 0) {
      int i = 0;

      for(int count = verticalScrollableChildComponents.size(); i < count; ++i) {
        VerticalScrollableChildComponent component = (VerticalScrollableChildComponent)verticalScrollableChildComponents.get(i);
        if (component instanceof CourseListNormalFragment) {
          CourseListNormalFragment fragment = (CourseListNormalFragment)component;
          Iterator iterator = list.iterator();

          while(iterator.hasNext()) {
            Term term = (Term)iterator.next();
            // Fragments are matched to terms by term id, and only fragments that are added and not
            // detached are updated. If two terms share an id, restore runs once for each.
            if (term != null && StringUtil.equals(term.getTermId(), fragment.getTermId()) && fragment.isAdded() && !fragment.isDetached()) {
              fragment.restore(term);
            }
          }
        }
      }
    }

    this.notifyDataSetChanged();
  }

  public CourseTimelineAdapter(FragmentManager manager, VerticalScrollableParentComponent parentComponent, ModeSwitcher modeSwitcher, CourseTimelineComponentFragmentPresenter presenter) {
    super(manager, parentComponent);
    this.modeSwitcher = modeSwitcher;
    this.presenter = presenter;
  }

  public int getItemPosition(@NonNull Object object) {
    // -2 is PagerAdapter.POSITION_NONE, so the pager discards and rebuilds every page on
    // notifyDataSetChanged.
    return -2;
  }

  public CharSequence getPageTitle(int position) {
    // A position past the end of the list, or a null term, yields a null title.
    if (this.terms != null && this.terms.size() > position) {
      Term term = (Term)this.terms.get(position);
      if (term != null) {
        return term.getTitle();
      }
    }

    return null;
  }

  public int getRealCount() {
    return this.terms.size();
  }

  public CourseListNormalFragment getItemImpl(int position) {
    // There is no bounds check, so position must be below terms.size().
    Term term = (Term)this.terms.get(position);
    return CourseListNormalFragment.createFragment(term, this.modeSwitcher, this.presenter.isOrganization(), this.presenter.getEventFilterId());
  }

  public void restoreStateDelegate(CourseListNormalFragment fragment, Parcelable state, ClassLoader loader) {
    // The mode switcher and filter id are applied after the super call has restored the fragment's
    // state.
    super.restoreStateDelegate(fragment, state, loader);
    fragment.setModeSwitcher(this.modeSwitcher);
    fragment.setEventFilterId(this.presenter.getEventFilterId());
  }
}
