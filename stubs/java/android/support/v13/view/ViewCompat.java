// Stand-in for the support library's support-v13 (android.support.v13), which no registry here serves (only androidx.legacy, under another package): only what the app calls.
package android.support.v13.view;

/** The v13 ViewCompat adds nothing the app uses to the v4 one, whose helpers it inherits. */
public class ViewCompat extends android.support.v4.view.ViewCompat {
    protected ViewCompat() {
    }
}
