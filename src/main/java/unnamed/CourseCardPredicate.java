/*
 * Predicate that matches course cards whose course id equals the course id of a reference card.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;

import java.util.function.Predicate;

public final class CourseCardPredicate implements Predicate {
    public final int mode;
    public final CourseCard card;

    public CourseCardPredicate(CourseCard courseCard, int mode) {
        this.mode = mode;
        this.card = courseCard;
    }

    @Override
    public final boolean test(Object obj) {
        // The input must be a CourseCard or the cast throws ClassCastException. Both mode branches
        // compare with equals, so a null course id on the tested card throws NullPointerException.
        CourseCard courseCard = (CourseCard) obj;
        switch (this.mode) {
            case 0:
                return courseCard.getCourseId().equals(this.card.getCourseId());
            default:
                return courseCard.getCourseId().equals(this.card.getCourseId());
        }
    }
}
