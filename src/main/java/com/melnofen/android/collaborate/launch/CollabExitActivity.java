/*
 * Plays a short frame-by-frame clapperboard animation, then relaunches the app and finishes
 * itself. onCreate only builds the animation container and registers a stop listener. Playback
 * starts in onWindowFocusChanged, once the window has focus. When playback stops, a runnable
 * posted half a second later starts the package's launch intent and finishes this activity. The
 * back key is ignored the whole time, so this screen always ends through the relaunch path.
 */
package com.melnofen.android.collaborate.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitFasterAnimationsContainer;

/**
 * This is a simple activity to be shown when user is a non learn one.
 * It shows an exit animation and then relaunches the app.
 */
public class CollabExitActivity extends Activity {
    /**
     * Created in onCreate; the focus handler checks for null so it never starts a container that
     * was not built.
     */
    private BbKitFasterAnimationsContainer animationContainer;

    /**
     * Holds 21 entries with the first image listed twice, so that image stays on screen for two
     * frame slots (about 66 ms) before the sequence moves on.
     */
    private int[] clapperboardFrames = {
            R.drawable.collab_clapperboard_0001,
            R.drawable.collab_clapperboard_0001,
            R.drawable.collab_clapperboard_0002,
            R.drawable.collab_clapperboard_0003,
            R.drawable.collab_clapperboard_0004,
            R.drawable.collab_clapperboard_0005,
            R.drawable.collab_clapperboard_0006,
            R.drawable.collab_clapperboard_0007,
            R.drawable.collab_clapperboard_0008,
            R.drawable.collab_clapperboard_0009,
            R.drawable.collab_clapperboard_0010,
            R.drawable.collab_clapperboard_0011,
            R.drawable.collab_clapperboard_0012,
            R.drawable.collab_clapperboard_0013,
            R.drawable.collab_clapperboard_0014,
            R.drawable.collab_clapperboard_0015,
            R.drawable.collab_clapperboard_0016,
            R.drawable.collab_clapperboard_0017,
            R.drawable.collab_clapperboard_0018,
            R.drawable.collab_clapperboard_0019,
            R.drawable.collab_clapperboard_0020};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.collab_non_learn_user_exit_activity_layout);

        final ImageView clapperboard = (ImageView) findViewById(R.id.image_view_clapperboard);
        animationContainer = new BbKitFasterAnimationsContainer(clapperboard);
        // 1000/30 is integer division and gives 33 ms per frame, so 21 frames play in about 693
        // ms.
        animationContainer.setFrames(clapperboardFrames, 1000/30); // 30 frames per second
        animationContainer.setOnAnimationStoppedListener(new BbKitFasterAnimationsContainer.OnAnimationStoppedListener() {
            @Override
            public void onAnimationStopped() {

                // The delay of 500 ms runs on the main thread through the image view's handler,
                // which leaves the last frame on screen for a moment before the app restarts.
                clapperboard.postDelayed(new Runnable() {
                    public void run() {
                        // ------  relaunch the app ------//
                        Intent collabIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());

                        // Gives the launch intent a data URI that is unique to this moment, so it
                        // does not compare equal to an earlier launch intent.
                        collabIntent.setData(Uri.parse("timestamp:" + System.currentTimeMillis()));
                        startActivity(collabIntent);

                        // Removes the exit screen so the relaunched app is what the user sees.
                        finish();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every gain of focus, so start is called again each time the window comes back
        // into focus.
        if (hasFocus && animationContainer != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animationContainer.start();
                }
            });
        }
    }

    /**
     * Because super is not called, the activity stays until the delayed runnable finishes it.
     */
    @Override
    public void onBackPressed() {
        // There should be no way to exit by back key for non Learn user.
    }
}
