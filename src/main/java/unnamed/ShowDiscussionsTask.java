package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The values of one showDiscussions call, held until CourseDiscussionThreadRunnable draws them on
 * the UI thread. The field names follow the runnable; they carry, in order, the seed post, the
 * thread data, the replies, the grade details, the score and the feedback.
 */
public final class ShowDiscussionsTask {
    public final CourseDiscussionResponseThreadFragment fragment;
    public final CourseDiscussionThread thread;
    public final JSONObject title;
    public final JSONObject body;
    public final JSONArray footer;
    public final JSONArray author;
    public final JSONObject dateText;
    public final JSONObject avatarUrl;
    /** True while replies are allowed, so the compose container shows. */
    public final boolean isDraftPending;

    public ShowDiscussionsTask(CourseDiscussionResponseThreadFragment fragment, CourseDiscussionThread thread, JSONObject title,
                               JSONObject body, JSONArray footer, JSONArray author, JSONObject dateText, JSONObject avatarUrl,
                               boolean isDraftPending) {
        this.fragment = fragment;
        this.thread = thread;
        this.title = title;
        this.body = body;
        this.footer = footer;
        this.author = author;
        this.dateText = dateText;
        this.avatarUrl = avatarUrl;
        this.isDraftPending = isDraftPending;
    }
}
