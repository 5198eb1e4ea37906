/*
 * Dialog click listener that sends a developer report by email. It builds a multiple-send intent
 * whose recipients, subject and body come from the report context. It then waits for each
 * attachment task to produce a file, attaches the files it gets and opens a chooser. Finally it
 * dismisses the dialog and disposes the held resource.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pl.brightinventions.slf4android.MessageValueSupplier;
import pl.brightinventions.slf4android.NotifyDeveloperDialogDisplayActivity;

public final class SendEmailClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ReportContext email;
    public final DisposableResource subscription;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        MessageValueSupplier messageValueSupplier = NotifyDeveloperDialogDisplayActivity.e;
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("message/rfc822");
        final ReportContext reportContext = this.email;
        // The dependencies list supplies the recipient addresses and version supplies the subject.
        // The body is url followed directly by name, with no separator between them.
        intent.putExtra("android.intent.extra.EMAIL", (String[]) reportContext.dependencies.toArray(new String[reportContext.dependencies.size()]));
        intent.putExtra("android.intent.extra.SUBJECT", reportContext.version);
        intent.putExtra("android.intent.extra.TEXT", reportContext.url + reportContext.name);
        final ArrayList arrayList = new ArrayList();
        // Each entry is an AsyncTask cast to a File result, so a task that returns anything other
        // than a File throws ClassCastException, which is not caught here.
        Iterator<AsyncTask> iterator = ((ArrayList<AsyncTask>) reportContext.entries).iterator();
        while (iterator.hasNext()) {
            AsyncTask next = iterator.next();
            Uri uri = null;
            try {
                // The tasks are waited on one after another, each for up to five seconds, so three
                // slow tasks can hold this click for up to fifteen seconds.
                File file = (File) next.get(5L, TimeUnit.SECONDS);
                if (file != null) {
                    uri = Uri.fromFile(file);
                } else {
                    ReportContext.LOGGER.warn("Attachment task {} returned null", next.getClass().getSimpleName());
                }
            } catch (InterruptedException e) {
                ReportContext.LOGGER.warn("Interrupted while waiting for attachment", e);
            } catch (ExecutionException e2) {
                ReportContext.LOGGER.warn("Error while waiting for attachment", e2);
            } catch (TimeoutException e3) {
                ReportContext.LOGGER.warn("Timed out while waiting for attachment", e3);
            }
            // A task that returns null, is interrupted, fails or times out is logged and skipped.
            // The email still goes out with the remaining attachments, possibly with none.
            if (!(uri == null)) {
                arrayList.add(uri);
            }
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        try {
            // If no app can handle the intent, the chooser cannot start, and a short toast reports
            // this instead.
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e4) {
            Toast.makeText(context, "There are no email clients installed.", 0).show();
        }
        // The dialog is dismissed and the resource disposed whether or not an email client was
        // found; a null resource is skipped.
        dialogInterface.dismiss();
        DisposableResource disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public SendEmailClickListener(Context context, ReportContext email, DisposableResource subscription) {
        this.context = context;
        this.email = email;
        this.subscription = subscription;
    }
}
