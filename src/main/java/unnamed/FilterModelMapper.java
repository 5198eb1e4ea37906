package unnamed;

import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbfileview.data.CallbackPermissionMenuItem;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;

import java.util.function.Function;

/**
 * Merged class chosen by a case number: turns an item into the label a list or popup shows.
 * 20: an instructor of a course card, by name.
 * 21: a term of the course timeline, by title.
 * 22: a filter, by its title.
 * 25: an options menu item of the RWD file view, by its name (its filter id).
 */
public final class FilterModelMapper implements Function<Object, String> {
    public final int kind;

    public FilterModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        switch (kind) {
            case 20:
                return ((Instructor) item).getUserName();
            case 21:
                return ((Term) item).getTitle();
            case 22:
                return ((BbKitFilterModel) item).getFilterTitle();
            case 25:
                return ((CallbackPermissionMenuItem) item).name();
            default:
                throw new IllegalStateException("No mapping for case " + kind);
        }
    }
}
