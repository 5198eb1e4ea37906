/*
 * Messages are handled on the main looper, so the list swap and the redraw happen on the UI
 * thread. Other threads pass updated beans in msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnofen.android.bblearncourses.adapter.CourseOutlineObjectAdapter;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.List;

/**
 * Main-thread handler of a course outline list: a message carrying an outline object replaces the
 * row with the same id, and the rows are redrawn.
 */
public final class CourseOutlineObjectHandler extends Handler {
    public final CourseOutlineObjectAdapter adapter;

    public CourseOutlineObjectHandler(CourseOutlineObjectAdapter adapter) {
        // Bound to the main looper no matter which thread builds the handler.
        super(Looper.getMainLooper());
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj instanceof CourseOutlineObjectBean) {
            CourseOutlineObjectBean updated = (CourseOutlineObjectBean) msg.obj;
            List items = CourseOutlineObjectAdapter.getItems(adapter);
            // Without a list or an id nothing is replaced, but the redraw below still runs.
            if (items != null && updated.getId() != null) {
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof CourseOutlineObjectBean && updated.getId().equals(((CourseOutlineObjectBean) item).getId())) {
                        items.set(i, updated);
                        // Only the first row with a matching id is replaced. An id that is not
                        // found leaves the list as it was.
                        break;
                    }
                }
            }
        }
        // Runs for every message, including those whose obj is not an outline bean.
        adapter.notifyDataSetChanged();
    }
}
