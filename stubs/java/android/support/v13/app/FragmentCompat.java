// Stand-in for the support library's support-v13 (android.support.v13), which no registry here serves (only androidx.legacy, under another package): only what the app calls.
package android.support.v13.app;

import android.app.Fragment;

/** Helpers for platform (android.app) fragments. */
public class FragmentCompat {
    /** Asks for the permissions; the result comes to the fragment's onRequestPermissionsResult. */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
