// Stand-in for slf4android (pl.brightinventions.slf4android), which no registry here serves: only what the app calls.
package pl.brightinventions.slf4android;

import android.app.Activity;

/**
 * The screen on which the "notify developer" dialog (mail a report with the log and a screen shot)
 * is shown; the field e gives the message part of the report's lines.
 */
public class NotifyDeveloperDialogDisplayActivity extends Activity {
    public static final MessageValueSupplier e = new MessageValueSupplier();
}
