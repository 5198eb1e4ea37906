/*
 * Consumer that finds the entry matching a course card and hands it to the timeline fragment. Mode
 * 0 takes a FilterModel and searches its course filter list. Any other mode takes a Term, searches
 * its cards, and then runs a mode 0 consumer over each of the term's timeline filter models. Only
 * the first match in each list is used, and nothing happens when no entry matches.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.function.Consumer;

public final class CourseFilterConsumer implements Consumer {
    public final int mode;
    public final CourseTimelineComponentFragment fragment;
    public final CourseCard card;

    public CourseFilterConsumer(CourseTimelineComponentFragment courseTimelineComponentFragment, CourseCard courseCard, int mode) {
        this.mode = mode;
        this.fragment = courseTimelineComponentFragment;
        this.card = courseCard;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        CourseCard courseCard = this.card;
        CourseTimelineComponentFragment courseTimelineComponentFragment = this.fragment;
        switch (i) {
            case 0:
                ((FilterModel) obj).getCourseFilterModel().stream().filter(new CourseCardPredicate(courseCard, i)).findFirst().ifPresent(new CourseCardConsumer(courseTimelineComponentFragment, courseCard, i));
                return;
            default:
                Term term = (Term) obj;
                term.getCards().stream().filter(new CourseCardPredicate(courseCard, 1)).findFirst().ifPresent(new CourseCardConsumer(courseTimelineComponentFragment, courseCard, 1));
                // Each filter model gets a fresh mode 0 consumer that shares this fragment and
                // card.
                term.getTimelineFilterModels().forEach(new CourseFilterConsumer(courseTimelineComponentFragment, courseCard, 0));
                return;
        }
    }
}
