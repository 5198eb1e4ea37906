/*
 * Handles a filter tap on a course card by passing the tapped position, the stored card list, card
 * and filter key to CourseListNormalFragment.handleFilterSelection, along with the presenter's
 * fragment.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

import java.util.ArrayList;

public final class CourseFilterClickListener
  implements BbKitClickListener
{
    public final CourseListItemClickListener presenter;
    public final ArrayList cards;
    public final CourseCard card;
    public final String filterKey;
    /**
     * Kept from construction, but every value leads to the same call in onFilterClick.
     */
    public final int type;


    public CourseFilterClickListener(CourseListItemClickListener courselistitemclicklistener, ArrayList arraylist, CourseCard coursecard, String s, int type)
    {
        this.type = type;
        presenter = courselistitemclicklistener;
        cards = arraylist;
        card = coursecard;
        filterKey = s;
    }

    @Override
    public final void onFilterClick(int cardPos)
    {
        switch (type) {
            case 0:
                // presenter.fragment is read at tap time, not at construction, so the fragment the
                // presenter holds at that moment gets the selection.
                CourseListNormalFragment.handleFilterSelection(presenter.fragment, cardPos, cards, card, filterKey);
                break;
            default:
                CourseListNormalFragment.handleFilterSelection(presenter.fragment, cardPos, cards, card, filterKey);
                break;
        }
    }
}
