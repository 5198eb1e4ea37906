package unnamed;

import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.function.Consumer;

/**
 * Debug trail of the course timeline as it is built. 1: one line per term (title and card
 * count); 2: one line per timeline filter (id, title and course count).
 */
public final class FilterModelLogConsumer implements Consumer<Object> {
    public final int type;

    public FilterModelLogConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 1: {
                Term term = (Term) value;
                Logr.debug("CourseTimelineDataProviderImpl", "Term: " + term.getTitle()
                        + " - cards: " + (term.getCards() != null ? term.getCards().size() : 0));
                break;
            }
            default: {
                FilterModel model = (FilterModel) value;
                Logr.debug("CourseTimelineDataUtil", "Filter: " + model.getFilterId() + " - " + model.getFilterTitle()
                        + " - courses: " + (model.getCourseFilterModel() != null ? model.getCourseFilterModel().size() : 0));
                break;
            }
        }
    }
}
