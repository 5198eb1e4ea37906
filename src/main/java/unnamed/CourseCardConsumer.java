/*
 * Consumer that copies visibility state between each accepted CourseCard and the stored card.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

import java.util.function.Consumer;

public final class CourseCardConsumer implements Consumer
{
    public final CourseCard card;
    public final int kind;

    /**
     * The fragment argument is not stored; only the card and the kind are kept.
     */
    public CourseCardConsumer(CourseTimelineComponentFragment courseTimelineComponentFragment, CourseCard courseCard, int kind)
    {
        this.kind = kind;
        card = courseCard;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj)
    {
        // Both branches make the same static call, so kind does not change the result.
        switch (kind) {
            case 0: {
                // The accepted object goes first and the stored card second; anything that is not
                // a CourseCard makes the cast throw ClassCastException.
                CourseTimelineComponentFragment.copyCourseVisibilityState((CourseCard) obj, card);
                return;
            }
            default: {
                CourseTimelineComponentFragment.copyCourseVisibilityState((CourseCard) obj, card);
                return;
            }
        }

    }
}
