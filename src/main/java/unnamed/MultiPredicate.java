package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.HashSet;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * Each kind's test needs a target of its own type, listed in the field note. (Kind 0 reached only
 * New Relic's internals, and no project code created it: it was taken out.)
 */
public final class MultiPredicate implements Predicate {
    public final int kind;
    public final Object target; // Set / CourseBean / HashSet / Class

    public MultiPredicate(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean test(Object element) {
        switch (kind) {
            case 1:
                // A null course id on the card throws here.
                CourseCard courseCard = (CourseCard) element;
                return courseCard.getCourseId().equals(((CourseBean) target).getId());
            case 2:
                // Has a side effect: add returns true only the first time an element is seen, so
                // this passes each distinct element once.
                return ((HashSet) target).add((Element) element);
            default:
                return ((Class) target).isInstance((Node) element);
        }
    }
}
