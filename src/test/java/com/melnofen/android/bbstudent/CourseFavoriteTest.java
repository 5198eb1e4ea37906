package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a course's overview (opened from the stream) of an Ultra institution, the sample student taps the bottom
 * bar's course item and, on the course timeline, the favourite icon of the Introduction to Marine Biology card (no course of the sample
 * data is a favourite: the card offers "add to favorites"). The core keeps the choice: after going back and
 * opening the timeline again, the card shows as a favourite (it offers "remove from favorites"), and Maritime
 * History, left alone, is still no favourite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseFavoriteTest {

    private static final String MARINE = "Introduction to Marine Biology";
    private static final String MARITIME = "Maritime History";

    @Test
    public void aFavouriteCourseStaysAFavouriteAfterAReload() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-favorite"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        // the cards offer the favourite icon on an Ultra instance only: the institution becomes one (the feature
        // ULTRA_ENABLED_INSTANCE on in the core's store, as SettingsTest.openSettings does; the sample school has it
        // off, and turning it on in the sample data would change other tests' course timeline and course list)
        File store = new File(overview.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("INSERT OR REPLACE INTO features (name, enabled) VALUES (?, ?)", new Object[] {"ULTRA_ENABLED_INSTANCE", 1});
        }

        Activity timeline = openTimeline(driver, overview);
        View favorite = favoriteOf(driver, timeline, MARINE);
        assertEquals("the card offers no favourite", add(timeline, MARINE), String.valueOf(favorite.getContentDescription()));
        driver.tap(favorite);
        driver.settle(3000);
        driver.screenshot(timeline, "tapped");

        // back to the overview, and the course item again: the timeline loads the courses from the core anew
        timeline.finish();
        driver.settle(1000);
        Activity reloaded = openTimeline(driver, overview);
        driver.screenshot(reloaded, "reloaded");
        assertEquals(remove(reloaded, MARINE), String.valueOf(favoriteOf(driver, reloaded, MARINE).getContentDescription()));
        assertEquals(add(reloaded, MARITIME), String.valueOf(favoriteOf(driver, reloaded, MARITIME).getContentDescription()));
    }

    private static Activity openTimeline(AppDriver driver, Activity overview) throws Exception {
        BbKitBottomNavigationView bar = overview.findViewById(com.melnofen.android.appkit.R.id.bottom_nav);
        View course = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (AppDriver.textUnder(bar.getChildAt(i)).toLowerCase().contains("course")) {
                course = bar.getChildAt(i);
            }
        }
        assertNotNull("no course item in the bottom bar:\n" + AppDriver.textUnder(bar), course);
        driver.tap(course);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("the course item started nothing", opened);
        Activity timeline = driver.start(opened);
        driver.settle(3000);
        driver.drawFrames(timeline, 2000);
        return timeline;
    }

    /** The favourite icon's container of the shown card of that course. */
    private static View favoriteOf(AppDriver driver, Activity timeline, String title) {
        Fragment fragment = AppDriver.find(((FragmentActivity) timeline).getSupportFragmentManager(), CourseTimelineComponentFragment.class);
        assertNotNull("no course timeline", fragment);
        View card = null;
        for (RecyclerView list : AppDriver.viewsOf(fragment.getView(), RecyclerView.class)) {
            if (card == null && list.isShown()) {
                card = AppDriver.rowShowing(driver, list, title);
            }
        }
        assertNotNull("no card of " + title + ":\n" + AppDriver.textUnder(fragment.getView()), card);
        return card.findViewById(R.id.ll_course_favorite);
    }

    private static String add(Activity activity, String title) {
        return activity.getString(com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_add_to_favorites_ax, title);
    }

    private static String remove(Activity activity, String title) {
        return activity.getString(com.melnofen.mobile.android.bbfoundation.R.string.bbfoundation_remove_from_favorites_ax, title);
    }
}
