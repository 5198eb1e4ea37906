package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.adapter.StreamAdapter;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.service.BBStreamService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student's overdue discussion "Discussion: Protecting coral reefs" (BIO-101,
 * the stream's attention section in stubs/bbmobile/sample-data.sql) shows the dismiss button; tapping it
 * sends the dismissal to the core and the row leaves the stream, and it stays gone after a pull to
 * refresh loads the stream from the core again. The rows mark what is unread: the sample student has 4
 * unread stream items (the overdue discussion, the two upcoming assignments, the graded quiz), 3 once the
 * discussion is dismissed, on the stream and in the unread count the core answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreamDismissTest {
    static final String OVERDUE = "Discussion: Protecting coral reefs";
    static final String LAB_REPORT = "Lab report 1: Plankton sampling";

    /** The stream row on screen that shows the text, or null. */
    static View rowShowing(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView text : AppDriver.viewsOf(list.getChildAt(i), TextView.class)) {
                if (text.isShown() && text.getText().toString().contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The stream's row that shows the text, scrolled on screen; null if no row of the stream shows it. */
    static View findRow(AppDriver driver, RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(150);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " not laid out", holder);
            for (TextView text : AppDriver.viewsOf(holder.itemView, TextView.class)) {
                if (text.isShown() && text.getText().toString().contains(title)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** How many of the stream's rows show their unread marker, each row brought on screen in turn. */
    static int unreadShown(AppDriver driver, RecyclerView list) {
        int unread = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(150);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " not laid out", holder);
            // the item rows mark what is unread (headers and the review prompt have no marker)
            if (holder instanceof StreamAdapter.ViewHolderItem
                    && ((StreamAdapter.ViewHolderItem<?>) holder).mIvUnread.getVisibility() == View.VISIBLE) {
                unread++;
            }
        }
        list.scrollToPosition(0);
        driver.settle(150);
        return unread;
    }

    /** The stream's unread count that the core answers, read as the app's stream service reads it (UnreadCountTask). */
    static int coreUnreadCount() {
        StreamResponse response = new BBStreamService().refreshUnreadCount(false);
        assertEquals(response.GetErrorMessage(), 0, response.GetErrorCode());
        return response.getUnreadCount();
    }

    /** Pulls the stream down from its top with a finger, as a user asks for a refresh. */
    static void pullDown(AppDriver driver, View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = 20;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 30; step++) {
            y += 25;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, MotionEvent.ACTION_MOVE, x, y, 0));
            driver.settle(16);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 31 * 16L, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dismissingAStreamItemRemovesItForGood() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/stream-dismiss"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        // the stream's rows come from the core on the app's own threads; the attention section comes first
        driver.waitFor(() -> rowShowing(list, OVERDUE) != null, 20000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "stream");
        assertNotNull("no stream row for the overdue discussion:\n" + AppDriver.textShown(home), rowShowing(list, OVERDUE));
        assertEquals("unread stream items shown", 4, unreadShown(driver, list));
        assertEquals("the core's unread count", 4, coreUnreadCount());

        assertNotNull("no attention section", findRow(driver, list, home.getString(R.string.stream_section_attention)));

        // the attention row offers the dismiss button; the other rows do not
        View other = findRow(driver, list, LAB_REPORT);
        assertNotNull("no stream row for the assignment", other);
        assertTrue("a row outside the attention section offers dismiss", !other.findViewById(R.id.stream_list_item_button).isShown());
        View row = findRow(driver, list, OVERDUE);
        TextView dismiss = row.findViewById(R.id.stream_list_item_button);
        driver.screenshot(home, "attention-row");
        assertTrue("the attention row shows no dismiss button", dismiss.isShown());
        assertEquals(home.getString(R.string.stream_dismiss), dismiss.getText().toString());

        driver.tap(dismiss);
        driver.settle(2000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "dismissed");
        assertNull("the dismissed row is still on the stream", findRow(driver, list, OVERDUE));
        assertNull("the emptied attention section keeps its header", findRow(driver, list, home.getString(R.string.stream_section_attention)));
        assertNotNull("the other rows left the stream too", findRow(driver, list, LAB_REPORT));

        // pull to refresh: the stream comes from the core again, without the dismissed item
        list.scrollToPosition(0);
        driver.settle(500);
        BbKitPullToRefreshLayout pull = home.findViewById(R.id.stream_view);
        pullDown(driver, pull);
        assertTrue("pulling the stream down started no refresh", driver.waitFor(pull::isPullToRefreshInProgress, 3000));
        assertTrue("the refresh did not finish", driver.waitFor(() -> !pull.isPullToRefreshInProgress(), 20000));
        driver.settle(2000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "refreshed");
        assertNotNull("the stream lost its rows on refresh", findRow(driver, list, LAB_REPORT));
        assertNull("the dismissed row came back on refresh", findRow(driver, list, OVERDUE));
        assertEquals("unread stream items shown after the dismissal", 3, unreadShown(driver, list));

        // the core keeps the dismissal: its unread count, as the stream service reads it, is down by one
        assertEquals("the core's unread count after the dismissal", 3, coreUnreadCount());
    }
}
