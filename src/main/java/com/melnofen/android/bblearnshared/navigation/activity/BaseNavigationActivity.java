/*
 * Base activity that ties the navigation screen to a shared layer conductor, the first-time-use
 * overlay and a one-shot loading animation. When the activity is created it checks the overlay on
 * the content view, pauses and resumes the overlay's video with the activity lifecycle, and saves
 * conductor state before the framework saves its own. The back key is offered first to a subclass
 * opt-out, then to the overlay, then to the conductor. Layer load events drive the animator until
 * one of them ends the animation.
 */
package com.melnofen.android.bblearnshared.navigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.login.util.IActivityExpiry;
import com.melnofen.android.bblearnshared.navigation.animation.NavigationActivityLoadingAnimator;

public class BaseNavigationActivity extends NavigationActivity implements LayerFragmentWithLoading.LayerLoadEventListener, IActivityExpiry {
    private NavigationActivityLoadingAnimator loadingAnimator;

    /**
     * Static, so every instance of this activity shares one conductor. When it is null, state
     * saving and back handling skip it.
     */
    protected static LayerConductor mLayerConductor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        // Runs after super.onCreate so the content container already exists when the overlay is
        // attached.
        FtueManager.getInstance().checkAndShow(container, true);
    }

    /**
     * Allows {@link com.melnofen.android.bblearnshared.layer.Layer} to get access to {@link LayerConductor}
     *
     * @return {@link LayerConductor} instance
     */
    public static LayerConductor getLayerConductor () {
        return mLayerConductor;
    }

    @Override
    public void onLayerLoadEvent (final LayerFragmentWithLoading.LayerLoadEvent event) {
        // Once an event ends the animation, the field is null and later events do nothing. For
        // example, STARTED_NO_CACHE then FINISHED_FULL_REFRESH plays the progress start, then the
        // progress finish, and then drops the animator.
        if (loadingAnimator != null) {
            switch (event) {
                case STARTED_NO_CACHE:
                    // The animator is kept here so that a later finish event can complete the
                    // progress animation.
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.PROGRESS_LOAD_START);
                    break;

                case STARTED_WITH_CACHE:
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.NORMAL_LOAD_IMMEDIATE);
                    loadingAnimator = null;
                    break;

                case FINISHED_FULL_REFRESH:
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.PROGRESS_LOAD_FINISH);
                    loadingAnimator = null;
                    break;

                // Any other event is logged and ends the load at once, like a cached start.
                default:
                    Logr.error("Unknown or error stream load event = " + event.name());
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.NORMAL_LOAD_IMMEDIATE);
                    loadingAnimator = null;
                    break;
            }
        }
    }

    public ViewGroup getNavigationContainerView () {
        return (ViewGroup) findViewById(android.R.id.content);
    }

	/**
     * override this method to set menu item status
     */
    public void setMenuListItemChecked(Layer layer) {
        // By default, we don't do anything. The inheriting classes will need to
        // override to set the correct behavior.
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		// Conductor state goes into the bundle before the superclass writes its own state.
		if (mLayerConductor != null) {
			mLayerConductor.saveConductorState(outState);
		}

		// A NullPointerException from the superclass save is caught and dropped, so the conductor
		// state already written stays in the bundle.
		try {
			super.onSaveInstanceState(outState);
		}
		catch (NullPointerException doNothing) {
			// ignored
		}

	}

    @Override
    protected void onPause() {
        // The video pauses before super.onPause runs, and on resume it restarts only after
        // super.onResume.
        if (FtueManager.getInstance().getVideoPresentation() != null){
            FtueManager.getInstance().getVideoPresentation().videoPause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (FtueManager.getInstance().getVideoPresentation() != null){
            FtueManager.getInstance().getVideoPresentation().videoResume();
        }
    }

    /**
     * Give subclasses a chance to decide to intervene or not
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A subclass that returns true sends back presses straight to the default handling and
            // skips the overlay and the conductor.
            if (this.dispatchKeyDownEventToSystem()) {
                handled = super.onKeyDown(keyCode, event);
            }
            else if (FtueManager.getInstance().isShowing() || (mLayerConductor != null && mLayerConductor.onBackButton())) {
               handled = true;
            }
            else {
                handled = super.onKeyDown(keyCode, event);
            }
        }
        else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

	/**
	 * Hook for subclasses. By default back presses go through the overlay and conductor checks.
	 */
	protected boolean dispatchKeyDownEventToSystem() {
		return false;
	}


    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finish when the alert response request returns RESULT_CANCELED
    	if (requestCode == REQUEST_CODE_LOGIN_FOR_AUTHORIZATION_ERROR && resultCode == RESULT_CANCELED) {
    		finish();
    	}
    }

}
