/*
 * Once a screenshot is saved, shows its path in a short toast, stores the path in
 * BugReporterDataProvider.sFilePath, and opens the bug_reporter component through BridgeActivity.
 */
package com.melnofen.android.bbstudent.tools;

import android.net.Uri;
import android.widget.Toast;

import com.melnofen.android.appkit.navigation.BridgeActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbstudent.bugreporter.BugReporterDataProvider;
import com.melnofen.android.feature.shake.ScreenshotActivity;

public class ScreenshotActivityImpl extends ScreenshotActivity {

    @Override
    public void onImageSaved(String file) {
        Toast.makeText(this, "File saved to " + file, Toast.LENGTH_SHORT).show();
        // The path is stored before the activity starts, so it is already set when the bug
        // reporter opens.
        BugReporterDataProvider.sFilePath.set(file);

        Uri uri = Uri.parse(ComponentURI.obtain()
                .append(ComponentURI.PathSegment.obtain("bug_reporter").build())
                .build());
        startActivity(BridgeActivity.newIntent(this, uri));
    }

}
