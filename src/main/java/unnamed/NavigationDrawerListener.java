/*
 * Drawer listener that ties a NavigationView's back handling to the drawer's state. It acts only
 * when the drawer that opened or closed is that navigation view.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        NavigationView navigationView = this.navigationView;
        if (drawerView == navigationView) {
            // On close, back callbacks stop. If the corner-size back animation is enabled and the
            // corner size is not already 0, it is reset to 0 and the drawer layout's corners are
            // recomputed from the view's current width and height.
            navigationView.backOrchestrator.stopListeningForBackCallbacks();
            if (navigationView.drawerLayoutCornerSizeBackAnimationEnabled) {
                if (navigationView.drawerLayoutCornerSize != 0) {
                    navigationView.drawerLayoutCornerSize = 0;
                    navigationView.maybeUpdateCornerSizeForDrawerLayout(navigationView.getWidth(), navigationView.getHeight());
                }
            }
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        NavigationView navigationView = this.navigationView;
        if (drawerView == navigationView) {
            MaterialBackOrchestrator materialBackOrchestrator = navigationView.backOrchestrator;
            // On open, a task holding the back orchestrator is posted to the view's queue instead
            // of being run during this callback.
            drawerView.post(new TaskRunnable3(29, materialBackOrchestrator));
        }
    }
}
