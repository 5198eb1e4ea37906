/*
 * A student navigation activity on top of the shared navigation base. It reads a target type from
 * the launch intent; on a later intent of notification or deep-link type it replaces the whole
 * layer stack with layers built from that intent. Deep links are also passed to a helper on both
 * the first and later intents. It builds the student navigation menu without adding a duplicate
 * after recreation. In debug builds a shake opens a screenshot drawing layer.
 */
package com.melnofen.android.bbstudentshared.navigation.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.navigation.fragment.NavigationMenuFragmentBase;
import com.melnofen.android.bbstudentshared.fragment.BbDrawOnScreenshotFragment;
import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;
import com.melnofen.android.bbstudent.submissiondetail.service.UploadServiceManager;
import com.melnofen.android.bbstudentshared.util.BbDeepLinkingHelper;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent$TargetType;
import com.melnofen.android.bbstudentshared.util.ShakerUtil;
import com.melnofen.android.bbstudentshared.util.ShakerUtil$ShakerCallback;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivityStudent extends NavigationActivityBase implements ShakerUtil$ShakerCallback {
    private ShakerUtil shakerUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // shakerUtil stays null outside debug builds, which is why every later use repeats this
        // check.
        if (BbLearnApplication.getInstance().isDebug())
            shakerUtil = ShakerUtil.getInstance();

        final Intent launchIntent = getIntent();
        handleLaunchIntent(launchIntent, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // Stores false under the first-launch key, so any state restored from this bundle carries
        // that flag as false.
        outstate.putBoolean("navigation_first_time_launch", false);
    }

    @Override
    protected void onNewIntent(final Intent data) {
        super.onNewIntent(data);
        handleLaunchIntent(data, true);
    }

    /**
     * update is false for the intent that created the activity and true for intents passed to
     * onNewIntent. Only the update path rebuilds layers. Intents without extras, or without a
     * matching target type, are ignored.
     */
    private void handleLaunchIntent(final Intent launchIntent, boolean update) {
        final Bundle extras = launchIntent.getExtras();
        if (extras != null) {
            final Object targetType = extras.get("INTENT_LAUNCH_TARGET_TYPE");
            if (targetType instanceof LaunchTargetUtilStudent$TargetType) {
                if (update) {
                    final ArrayList<Layer> layers = LaunchTargetUtilStudent.getLaunchTargetLayers(launchIntent);
                    // The stack is replaced only when the new intent yields layers and its type is
                    // NOTIFICATION or DEEP_LINKING; other types leave the current layers as they
                    // are.
                    if (CollectionUtil.isNotEmpty(layers)
                            && ((LaunchTargetUtilStudent$TargetType) targetType == LaunchTargetUtilStudent$TargetType.NOTIFICATION
                            || (LaunchTargetUtilStudent$TargetType) targetType == LaunchTargetUtilStudent$TargetType.DEEP_LINKING)) {
                        final List<Layer> oldLayers = mLayerConductor.getLayers();

                        // Dismisses from the top layer down to the first; a null list starts at -1
                        // and skips the loop. For three layers the indices 2, 1 and 0 are
                        // dismissed in that order.
                        for (int i = oldLayers == null ? -1 : oldLayers.size() - 1; i >= 0; i--) {
                            mLayerConductor.dismissLayerQuiet(oldLayers.get(i));
                        }
                        LayerConductor.setupInstance(this, layers);
                    }
                }

                if ((LaunchTargetUtilStudent$TargetType) targetType == LaunchTargetUtilStudent$TargetType.DEEP_LINKING) {
                    BbDeepLinkingHelper.handleActivityType(this, launchIntent);
                }
            }
        }
    }

    @Override
    public NavigationMenuFragmentBase getNavigationMenu() {
        // Creates the student menu lazily and keeps it in the inherited field for later calls.
        if (mNavigationMenu == null) {
            mNavigationMenu = new NavigationMenuFragmentStudent();
        }
        return mNavigationMenu;
    }

    @Override
    public ArrayList<Layer> getLaunchLayers() {
        final Intent launchIntent = getIntent();
        return LaunchTargetUtilStudent.getLaunchTargetLayers(launchIntent);
    }

    @Override
    public void initMenu() {
        final FragmentManager fmgr = getFragmentManager();
        String menuTag = NavigationMenuFragmentStudent.class.getCanonicalName();
        // After recreation the fragment manager may already hold the menu under its canonical
        // class name; reusing it avoids adding a second menu to the container.
        mNavigationMenu = (NavigationMenuFragmentStudent) fmgr.findFragmentByTag(menuTag);
        if (mNavigationMenu == null) {
            mNavigationMenu = getNavigationMenu();
            FragmentTransaction transaction = fmgr.beginTransaction();
            transaction.replace(MENU_CONTAINER_ID, mNavigationMenu, menuTag);
            transaction.commit();
        }
    }

    @Override
    public void onShaking() {
        // Skips the new layer when the screenshot layer is already on top, so repeated shakes do
        // not stack copies.
        if (!isScreenshotLayerOnTop()) {
            getLayerConductor().addLayer(new BbDrawOnScreenshotFragment());
        }
    }

    @Override
    public void onResume() {
        // The watcher starts before the base class resumes and stops before it pauses, so it runs
        // only while the activity is in the foreground.
        if (BbLearnApplication.getInstance().isDebug())
            shakerUtil.startShakerWatcher(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (BbLearnApplication.getInstance().isDebug())
            shakerUtil.stopShakerWatcher();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the upload service before the base class tears down the activity.
        UploadServiceManager.getInstance(this).unbindService();
        super.onDestroy();
    }

    private boolean isScreenshotLayerOnTop() {
        List<Layer> layerList = getLayerConductor().getLayers();
        // False for an empty stack; otherwise it compares the top layer's tag with the screenshot
        // fragment's canonical class name.
        return !CollectionUtil.isEmpty(layerList) && StringUtil.equals(layerList.get(layerList.size() - 1).getLayerTag(), BbDrawOnScreenshotFragment.class.getCanonicalName());
    }
}
