/*
 * Describes five kinds of host to accessibility services by adding to the default handling of the
 * base delegate. Kind 0 orders its host before a content fragment's view, kind 1 lets a bottom bar
 * be dismissed, kind 4 reports a checkable button's state, and kinds 5 and 6 present the course
 * timeline and instructor grades pagers as scrollable pagers with page counts and forward and
 * backward scroll actions. The node info, event and action methods of a kind agree, so each action
 * added to node info is one that performAccessibilityAction carries out.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerAdapter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.fragment.BaseContentFragment;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * One delegate class serves ten unrelated hosts. The kind field picks the branch, and target must
 * be of the type that branch casts to, or a ClassCastException is thrown the first time that
 * branch runs. Any kind outside 0 to 9 gets only the default behaviour. (Kinds 2, 3, 7 to 9
 * reached only Material's and ViewPager's internals, and no project code created them: they were
 * taken out.)
 */
public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * The host that the branches cast and query. Its required type depends on kind:
     * BaseContentFragment for 0, BaseTransientBottomBar for 1, CheckableImageButton for 4,
     * CourseTimelineComponentFragment for 5 and InstGradesViewPagerFragment for 6.
     */
    public final Object target;
    // Selects which kind of host the target is and how it is described to accessibility services.
    public final int kind;

    public ViewAccessibilityDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Each branch calls the super method first, so the fields set by the kind-specific code
        // override or add to the default event contents.
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityEvent(host, event);
                return;
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                return;
            case 4:
                super.onInitializeAccessibilityEvent(host, event);
                // Copies the button's current checked state into the event so that services
                // announce it along with the event.
                event.setChecked(((CheckableImageButton) ViewAccessibilityDelegate.this.target).isChecked());
                return;
            case 5:
                Object obj = ViewAccessibilityDelegate.this.target;
                super.onInitializeAccessibilityEvent(host, event);
                // Labels the host as a ViewPager, matching the class name its node info gets in
                // onInitializeAccessibilityNodeInfo.
                event.setClassName(ViewPager.class.getName());
                // Scrollable only when an adapter exists and its getCount is above 1; with no
                // adapter, or with getCount 1, it stays false.
                boolean z = true;
                if (CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)) == null || CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)).getCount() <= 1) {
                    z = false;
                }
                event.setScrollable(z);
                // Count and indices come from getRealCount and getRealPosition, not the raw count
                // and pager index, so they agree with each other. From and to are the same index:
                // the single current page.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)) != null) {
                    // Counts and indices are set only for scroll events and only when there is an
                    // adapter; any other event keeps what the super method set.
                    event.setItemCount(CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)).getRealCount());
                    event.setFromIndex(CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)).getRealPosition(CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).getCurrentItem()));
                    event.setToIndex(CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj)).getRealPosition(CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).getCurrentItem()));
                    return;
                }
                return;
            case 6:
                // Kind 6 repeats kind 5 for the grades pager, labelled CustomViewPager and written
                // through an AccessibilityRecordCompat view of the event.
                Object obj2 = ViewAccessibilityDelegate.this.target;
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(CustomViewPager.class.getName());
                AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
                // The adapter is looked up through the fragment's content view on every check, so
                // a null pager or a null adapter makes this false.
                record.setScrollable(gradesAdapterOf(((InstGradesViewPagerFragment) obj2)) != null && gradesAdapterOf(((InstGradesViewPagerFragment) obj2)).getCount() > 1);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && gradesAdapterOf(((InstGradesViewPagerFragment) obj2)) != null) {
                    // As in kind 5, the real count and real position are used, and from and to are
                    // both the current page.
                    record.setItemCount(gradesAdapterOf(((InstGradesViewPagerFragment) obj2)).getRealCount());
                    record.setFromIndex(gradesAdapterOf(((InstGradesViewPagerFragment) obj2)).getRealPosition(gradesViewPagerOf(((InstGradesViewPagerFragment) obj2)).getCurrentItem()));
                    record.setToIndex(gradesAdapterOf(((InstGradesViewPagerFragment) obj2)).getRealPosition(gradesViewPagerOf(((InstGradesViewPagerFragment) obj2)).getCurrentItem()));
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Puts this host before the fragment's content view in accessibility traversal
                // order, so that services reach it first.
                info.setTraversalBefore(((BaseContentFragment) ViewAccessibilityDelegate.this.target).getContentView());
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // This bar always offers ACTION_DISMISS, matching case 1 of
                // performAccessibilityAction.
                info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                // Marks the node dismissable, matching the ACTION_DISMISS just added.
                info.setDismissable(true);
                return;
            case 4:
                Object obj = ViewAccessibilityDelegate.this.target;
                super.onInitializeAccessibilityNodeInfo(host, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Both the checkable and the checked flags are read from the button each time the
                // node is built, so they follow later toggles.
                info.setCheckable(checkableImageButton.isCheckable());
                info.setChecked(checkableImageButton.isChecked());
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Labels the node ViewPager, matching the class name given to events in
                // onInitializeAccessibilityEvent.
                info.setClassName(ViewPager.class.getName());
                Object obj2 = ViewAccessibilityDelegate.this.target;
                // Uses the same scrollable rule as the event path: an adapter whose getCount is
                // above 1.
                info.setScrollable(CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj2)) != null && CourseTimelineComponentFragment.adapterOf(((CourseTimelineComponentFragment) obj2)).getCount() > 1);
                // Each scroll action is added only if the pager can move that way, so the first page
                // offers no backward action and the last page no forward action.
                if (CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj2)).canScrollHorizontally(1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
                if (CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj2)).canScrollHorizontally(-1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                    return;
                }
                return;
            case 6:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Kind 6 mirrors kind 5 for the grades pager: scrollable from the adapter's
                // getCount, and each scroll action offered only in a direction the pager can move.
                info.setClassName(CustomViewPager.class.getName());
                Object obj3 = ViewAccessibilityDelegate.this.target;
                info.setScrollable(gradesAdapterOf(((InstGradesViewPagerFragment) obj3)) != null && gradesAdapterOf(((InstGradesViewPagerFragment) obj3)).getCount() > 1);
                if (gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).canScrollHorizontally(1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
                if (gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).canScrollHorizontally(-1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Every kind, the default included, hands off to the super method unchanged.
        switch (this.kind) {
            case 0:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            case 1:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            case 4:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            case 5:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            case 6:
                super.onPopulateAccessibilityEvent(host, event);
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.kind) {
            case 0:
                return super.performAccessibilityAction(host, action, args);
            case 1:
                // Only ACTION_DISMISS is handled here: it dismisses the bar and reports true. Any
                // other action goes to the super method.
                if (action != AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    return super.performAccessibilityAction(host, action, args);
                }
                ((BaseTransientBottomBar) ViewAccessibilityDelegate.this.target).dismiss();
                return true;
            case 4:
                return super.performAccessibilityAction(host, action, args);
            case 5:
                Object obj = ViewAccessibilityDelegate.this.target;
                // The super method is tried first; this code handles scrolling itself only when
                // the super method returns false.
                boolean performAccessibilityAction = super.performAccessibilityAction(host, action, args);
                if (!performAccessibilityAction) {
                    // Forward selects currentItem + 1 and backward currentItem - 1, each only if
                    // canScrollHorizontally allows that direction; e.g. with current item 2,
                    // forward selects item 3 and returns true.
                    if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
                        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).canScrollHorizontally(-1)) {
                            CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).setCurrentItem(CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).getCurrentItem() - 1);
                            return true;
                        }
                    } else if (CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).canScrollHorizontally(1)) {
                        CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).setCurrentItem(CourseTimelineComponentFragment.viewPagerOf(((CourseTimelineComponentFragment) obj)).getCurrentItem() + 1);
                        return true;
                    }
                    // Reached for a scroll the pager refuses or for any other action the super
                    // method did not take, reporting it as not performed.
                    return false;
                }
                return true;
            case 6:
                Object obj3 = ViewAccessibilityDelegate.this.target;
                // Kind 6 runs the same logic as kind 5 on the pager that gradesViewPagerOf
                // returns.
                boolean performAccessibilityAction3 = super.performAccessibilityAction(host, action, args);
                if (!performAccessibilityAction3) {
                    if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
                        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).canScrollHorizontally(-1)) {
                            gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).setCurrentItem(gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).getCurrentItem() - 1);
                            return true;
                        }
                    } else if (gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).canScrollHorizontally(1)) {
                        gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).setCurrentItem(gradesViewPagerOf(((InstGradesViewPagerFragment) obj3)).getCurrentItem() + 1);
                        return true;
                    }
                    return false;
                }
                return true;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    // The grades pager and its adapter, read through the fragment's public content view (the
    // pager it built, which holds the adapter set on it).
    private static CustomViewPager gradesViewPagerOf(InstGradesViewPagerFragment fragment) {
        // The cast requires the fragment's content view to be a CustomViewPager; any other view
        // type throws ClassCastException.
        return (CustomViewPager) fragment.getContentView();
    }

    /**
     * Returns null when either the pager or its adapter is missing, which the scrollable and
     * scroll-event checks treat as having no pages.
     */
    private static InstGradesViewPagerAdapter gradesAdapterOf(InstGradesViewPagerFragment fragment) {
        CustomViewPager viewPager = gradesViewPagerOf(fragment);
        return viewPager != null ? (InstGradesViewPagerAdapter) viewPager.getAdapter() : null;
    }
}
