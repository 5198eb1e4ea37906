/*
 * Backs a vertical pager of instructor grade pages, with one page per Term held in `terms`.
 * dataUpdated replaces that list and triggers a rebuild, and getItemImpl creates each page's
 * fragment from the term found by getTermAt. appendToTerm and updateTermCourses change the card
 * lists of matching terms in place, then pass each changed term and its list index to
 * pagerFragment.updateChildItem. setPrimaryItem records the visible fragment, and
 * getFragmentByTermId searches the weakly held fragments kept by the base class.
 */
package com.melnofen.android.bbgrades.instructor;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bbgrades.instructor.base.InstGradesItemFragment;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InstGradesViewPagerAdapter
  extends VerticalViewPagerAdapter<List<? extends Term>, InstGradesItemFragment>
{
  public final InstGradesViewPagerFragment pagerFragment;
  public InstGradesItemFragment currentFragment = null;
  /**
   * Term list behind every page; its list index is the real position that getTermAt and the
   * updateChildItem calls use.
   */
  public final ArrayList<Term> terms = new ArrayList();


  public InstGradesViewPagerAdapter(FragmentManager manager, InstGradesViewPagerFragment pagerFragment)
  {
    super(manager, pagerFragment);
    this.pagerFragment = pagerFragment;
  }


  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {}

  /**
   * Maps the pager position to a list index through getRealPosition and returns null when that
   * index falls outside `terms`.
   */
  public final Term getTermAt(int position)
  {
    int realIndex = getRealPosition(position);
    return (realIndex >= 0) && (realIndex < this.terms.size()) ? this.terms.get(realIndex) : null;
  }

  /**
   * Every term whose id matches gets the update, so duplicate ids update each of them. When
   * `courses` is null or empty, the cards stay unchanged and clearCource has no effect, but
   * updateChildItem is still called.
   */
  public void appendToTerm(String termId, List<CourseCard> courses, boolean clearCource, boolean forceUpdade)
  {
    for (int i = 0; i < this.terms.size(); i++) {
      Term term = this.terms.get(i);
      if ((term != null) && (!StringUtil.isEmpty(termId)) && (termId.equals(term.getTermId())))
      {
        // Gives the term an empty card list first, so the clear and addAll below never run on
        // null.
        if (term.getCards() == null) {
          term.setCards(new ArrayList());
        }
        if (CollectionUtil.isNotEmpty(courses)) {
          if (clearCource) {
            term.getCards().clear();
          }
          term.getCards().addAll(courses);
        }
        this.pagerFragment.updateChildItem(i, term, forceUpdade);
      }
    }
  }

  public void dataUpdated(@NonNull List<? extends Term> data)
  {
    this.terms.clear();
    if (CollectionUtil.isNotEmpty(data)) {
      this.terms.addAll(data);
    } else {
      // Keep a single empty term so the pager always has a page
      this.terms.add(new Term());
    }
    notifyDataSetChanged();
  }

  public InstGradesItemFragment getCurrentFragment() {
    return this.currentFragment;
  }

  public InstGradesItemFragment getFragmentByTermId(String termId) {
    if (StringUtil.isEmpty(termId)) return null;
    // The base class keeps fragments as weak references, so a cleared reference is skipped instead
    // of matched.
    SparseArray<WeakReference<InstGradesItemFragment>> fragments = getFragments();
    if ((fragments != null) && (fragments.size() != 0)) {
      for (int i = 0; i < fragments.size(); i++) {
        WeakReference<InstGradesItemFragment> value = (WeakReference)fragments.valueAt(i);
        if ((value.get() != null) && (termId.equals(value.get().getTerm().getTermId()))) {
          return value.get();
        }
      }
    }
    return null;
  }

  /**
   * -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after notifyDataSetChanged in
   * dataUpdated.
   */
  public int getItemPosition(@NonNull Object object) {
    return -2;
  }

  /**
   * Returns "" for an out-of-range position, and the term's id, possibly null, otherwise.
   */
  public String getPageTermId(int position) {
    Term term = getTermAt(position);
    if (term == null) {
      return "";
    }
    return term.getTermId();
  }

  public CharSequence getPageTitle(int position) {
    Term term = getTermAt(position);
    if (term == null) {
      return "";
    }
    return term.getTitle();
  }

  public int getRealCount()
  {
    return this.terms.size();
  }

  public InstGradesItemFragment getItemImpl(int position) {
    InstGradesItemFragment fragment = InstGradesItemFragment.createFragment(getTermAt(position), this.pagerFragment);


    return fragment;
  }

  public VerticalScrollableChildComponent getVerticalScrollableChildComponent(int position)
  {
    // Converts to the real position before the base lookup, just as getTermAt does.
    return super.getVerticalScrollableChildComponent(getRealPosition(position));
  }

  public void scrollToHeader(String termId) {
    InstGradesItemFragment fragment = getFragmentByTermId(termId);
    if (fragment != null) {
      fragment.scrollToHeader();
    }
  }


  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object)
  {
    // Stored before the base call, so getCurrentFragment reflects the page now shown.
    this.currentFragment = ((InstGradesItemFragment)object);
    super.setPrimaryItem(container, position, object);
  }

  /**
   * Only replaces cards that already exist; incoming courses with no match are dropped. For
   * example, cards [A, B] with courses [B', C] become [A, B'].
   */
  public void updateTermCourses(String termId, List<CourseCard> courses, boolean force)
  {
    for (int i = 0; i < this.terms.size(); i++) {
      Term term = this.terms.get(i);
      if ((term != null) && (!StringUtil.isEmpty(termId)) && (termId.equals(term.getTermId())))
      {
        if (term.getCards() == null) {
          term.setCards(new ArrayList());
        }
        if (CollectionUtil.isNotEmpty(courses)) {
          // Replace existing cards that share a course id with the updated ones
          for (CourseCard course : courses) {
            for (int index = 0; index < term.getCards().size(); index++) {
              CourseCard termCourseCard = term.getCards().get(index);
              // A null course id on either side never matches, so those cards are kept as they
              // are.
              if ((course.getCourseId() != null) && (termCourseCard.getCourseId() != null))
              {
                if (termCourseCard.getCourseId().equals(course.getCourseId())) {
                  term.getCards().set(index, course);
                }
              }
            } }
        }
        this.pagerFragment.updateChildItem(i, term, force);
      }
    }
  }

  public void restoreStateDelegate(InstGradesItemFragment fragment, Parcelable state, ClassLoader loader) {
    super.restoreStateDelegate(fragment, state, loader);
    // Once the base restore is done, the pager fragment is set as the restored fragment's mode
    // switcher.
    fragment.setModeSwitcher(this.pagerFragment);
  }
}
