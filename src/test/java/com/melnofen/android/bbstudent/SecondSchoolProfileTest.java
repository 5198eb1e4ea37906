package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A student of the second school, Bayview Community College (casey.morgan of the sample data), opens the profile
 * from the overview of the course on the stream: it shows Casey, and no password row, since Bayview has no password
 * policy letting users change theirs (the first school, Harbor State, has one). Casey has no profile_fields rows: the
 * profile shows no gender and no education level.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondSchoolProfileTest {

    @Test
    public void theProfileFollowsTheChosenSchool() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/second-school-profile"));
        Activity home = driver.logInAs("Bayview", "casey.morgan", "Seawall#31");
        assertNotNull(home);
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        View[] header = {null};
        driver.waitFor(() -> (header[0] = essayHeader(driver, stream)) != null, 20000);
        assertNotNull(AppDriver.textShown(home), header[0]);
        driver.tap(header[0]);
        driver.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity overview = driver.start(AppDriver.nextStarted(home));
        driver.settle(3000);

        Activity profile = ProfileTest.openProfile(driver, overview);
        driver.screenshot(profile, "profile");
        String shown = AppDriver.textShown(profile);
        assertTrue(shown, shown.contains("Casey") && shown.contains("casey.morgan@bayview-cc.example"));
        assertFalse(shown, shown.contains(profile.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_male)));
        assertFalse(shown, shown.contains(profile.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_k8)));
        View password = profile.findViewById(com.melnofen.android.profile.R.id.profile_component_password);
        assertFalse("a password row for a school without a password policy", password != null && password.isShown());
    }

    /** The course name heading the stream row of Casey's essay, scrolled on screen, or null. */
    static View essayHeader(AppDriver driver, RecyclerView list) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.textUnder(holder.itemView).contains("Essay draft: A place I know")) {
                return holder.itemView.findViewById(com.melnofen.android.bblearnstream.R.id.stream_list_item_header);
            }
        }
        return null;
    }
}
